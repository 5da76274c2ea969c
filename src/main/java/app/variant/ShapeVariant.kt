/*
 * Closed set of five shape options as singletons: two are Kind1, two are Kind2 and one is Kind3
 * PermissionStatus.
 */
package app.variant

sealed class ShapeVariant : PermissionStatus {

    object ShapeOptionA : ShapeVariant(), PermissionStatus.Kind1

    object ShapeOptionB : ShapeVariant(), PermissionStatus.Kind1

    object ShapeOptionC : ShapeVariant(), PermissionStatus.Kind2

    object ShapeOptionD : ShapeVariant(), PermissionStatus.Kind2

    object ShapeOptionE : ShapeVariant(), PermissionStatus.Kind3
}
