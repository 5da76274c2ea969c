/*
 * Kinds of home product; SoothingStatusHandler keys tutorials by them.
 */
package app.soothing.mode

enum class ProductClass {
    SWING,
    SEAT,
    BASSINET,
    PLAYARD,
    ROCKER,
}
