/*
 * A palette matches only if its length and colour order equal the hardware triples once each
 * channel is widened to Int.
 */
package app.device

import evrero.RgbColor

fun List<RgbColor>.matchesHwColors(hwColors: List<Triple<UByte, UByte, UByte>>): Boolean =
    this == hwColors.map { it.toRgbColor() }

fun Triple<UByte, UByte, UByte>.toRgbColor() = RgbColor(first.toInt(), second.toInt(), third.toInt())
