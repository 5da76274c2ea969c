/*
 * Actions the splash screen sends up; retry is the only one.
 */
package splash.migration

public sealed class MigrationAction {
    public data object RetryMigration : MigrationAction()
}
