/*
 * Closed set of four density options, each a singleton PermissionStatus object.
 */
package app.variant

sealed class DensityVariant : PermissionStatus {

    object DensityOptionA : DensityVariant(), PermissionStatus.Kind1

    object DensityOptionB : DensityVariant(), PermissionStatus.Kind2

    /**
     * Implements only the base PermissionStatus with no Kind subtype, unlike its siblings.
     */
    object DensityOptionC : DensityVariant(), PermissionStatus

    object DensityOptionD : DensityVariant(), PermissionStatus.Kind3
}
