/*
 * Closed set of four layout options, each a singleton PermissionStatus object.
 */
package app.variant

sealed class LayoutVariant : PermissionStatus {

    object LayoutOptionA : LayoutVariant(), PermissionStatus.Kind2

    object LayoutOptionB : LayoutVariant(), PermissionStatus.Kind1

    object LayoutOptionC : LayoutVariant(), PermissionStatus.Kind3

    /**
     * Implements only the base PermissionStatus, with no Kind subtype.
     */
    object LayoutOptionD : LayoutVariant(), PermissionStatus
}
