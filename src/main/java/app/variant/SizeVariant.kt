/*
 * Closed set of four size options, each a singleton PermissionStatus object.
 */
package app.variant

sealed class SizeVariant : PermissionStatus {

    object SizeOptionA : SizeVariant(), PermissionStatus.Kind1

    object SizeOptionB : SizeVariant(), PermissionStatus.Kind2

    /**
     * This option and SizeOptionD have no Kind subtype.
     */
    object SizeOptionC : SizeVariant(), PermissionStatus

    object SizeOptionD : SizeVariant(), PermissionStatus
}
