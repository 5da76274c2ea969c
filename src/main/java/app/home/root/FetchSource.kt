package app.home.root

/**
 * Which content the home tab shows; each HomeState names one.
 */
internal enum class FetchSource {
    LOADING,
    DASHBOARD,
    CHILD_ALONE_ALARM,
    DISABLED_CHILD_ALONE_ALARM,
    ERROR,
}
