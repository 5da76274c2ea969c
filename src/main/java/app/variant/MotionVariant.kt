/*
 * Closed set of four motion options as singleton PermissionStatus objects: two are Kind1, one is
 * Kind2 and one is Kind3.
 */
package app.variant

sealed class MotionVariant : PermissionStatus {

    object BralaTecA : MotionVariant(), PermissionStatus.Kind1

    object BralaTecB : MotionVariant(), PermissionStatus.Kind1

    object BralaTecC : MotionVariant(), PermissionStatus.Kind2

    object BralaTecD : MotionVariant(), PermissionStatus.Kind3
}
