/*
 * Wraps a battery charge level as a whole-number percentage, with no range check.
 */
package app.commands

data class Battery(
    val percentage: Int,
)
