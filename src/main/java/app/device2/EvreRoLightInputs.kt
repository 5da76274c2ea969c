package app.device2

import input.SoothingHandleColorInput

// GraphQL input types of an EvreRo preset's light and levels, as app.graphql.adapter writes them.

data class Brightness(val rawValue: Int)

data class Gain(val rawValue: Int)

data class Effect(val effectNumber: Int, val speed: Int)

/** uniformColor */
data class ColorInput(val color: SoothingHandleColorInput)

/** colorPattern */
data class ColorPattern(val palette: List<SoothingHandleColorInput>)

/** thickPattern */
data class PaletteOptionInput(val palette: List<SoothingHandleColorInput>)

data class Gradient(val palette: List<SoothingHandleColorInput>)

/** mirrored */
data class Mirrored(val palette: List<SoothingHandleColorInput>)
