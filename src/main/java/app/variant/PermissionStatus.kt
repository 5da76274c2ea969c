package app.variant

/**
 * The state of one prerequisite (a permission or a system setting). Each prerequisite's own
 * variant class lists its states; every state is granted, denied, not requested yet, or none of
 * these (the prerequisite does not apply).
 */
interface PermissionStatus {
    interface Granted : PermissionStatus
    interface Denied : PermissionStatus
    interface NotRequested : PermissionStatus

    interface Kind1 : Denied
    interface Kind2 : Granted
    interface Kind3 : NotRequested
}
