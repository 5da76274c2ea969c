/*
 * States the splash screen renders; in-progress is the sole case.
 */
package splash.migration

public sealed class MigrationState {
    public data object InProgress : MigrationState()
}
