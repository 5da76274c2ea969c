package app.version

/**
 * Immutable snapshot of the app version.
 *
 * @property versionCode The app version code.
 * @property versionName The app user-facing version name.
 */
data class AppVersionInfo(
    val versionCode: Int,
    val versionName: String,
)
