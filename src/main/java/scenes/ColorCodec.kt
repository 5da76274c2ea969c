/*
 * Extension functions mapping RgbColor to a Long and back.
 */
package scenes

import e1.I_2
import evrero.RgbColor

public fun RgbColor.packColor(): Long = I_2.e(red, green, blue)

public fun Long.unpackColor(): RgbColor = RgbColor(I_2.j(this))
