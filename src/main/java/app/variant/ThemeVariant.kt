/*
 * Closed set of six theme options as singleton PermissionStatus objects, tagged Kind1, Kind2 or
 * Kind3, except for one.
 */
package app.variant

sealed class ThemeVariant : PermissionStatus {

    object ThemeOptionA : ThemeVariant(), PermissionStatus.Kind1

    object ThemeOptionB : ThemeVariant(), PermissionStatus.Kind1

    object ThemeOptionC : ThemeVariant(), PermissionStatus.Kind2

    /**
     * The only theme option that implements just the base PermissionStatus.
     */
    object ThemeOptionD : ThemeVariant(), PermissionStatus

    object ThemeOptionE : ThemeVariant(), PermissionStatus.Kind2

    object ThemeOptionF : ThemeVariant(), PermissionStatus.Kind3
}
