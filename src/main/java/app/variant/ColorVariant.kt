/*
 * Closed set of seven color options, each a singleton PermissionStatus tagged with one Kind
 * subtype, so a when over ColorVariant must cover every object.
 */
package app.variant

sealed class ColorVariant : PermissionStatus {

    object ColorOptionA : ColorVariant(), PermissionStatus.Kind1

    object ColorOptionB : ColorVariant(), PermissionStatus.Kind1

    object ColorOptionC : ColorVariant(), PermissionStatus.Kind1

    object ColorOptionD : ColorVariant(), PermissionStatus.Kind1

    /**
     * The only Kind2 color option; ColorOptionG is the only Kind3.
     */
    object ColorOptionE : ColorVariant(), PermissionStatus.Kind2

    object ColorOptionF : ColorVariant(), PermissionStatus.Kind1

    object ColorOptionG : ColorVariant(), PermissionStatus.Kind3
}
