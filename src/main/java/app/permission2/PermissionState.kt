package app.permission2

/** A runtime permission as the system and the app's own record of past requests report it. */
enum class PermissionState {
    GRANTED,
    NOT_ASKED,
    ASKED_NEED_EXPLAIN,
    DENIED_PERMANENTLY,
}
