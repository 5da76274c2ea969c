/*
 * Picks one image URL from a resource source by preferring the size whose index is nearest to the
 * requested ImageSize.
 */
package app.image

import identifiers.ImageResourceSource
import identifiers.ImageSize
import kotlin.math.abs

fun ImageResourceSource.pickClosestUrl(preferred: ImageSize): String {
  val urlWithDistance = buildList {
    // Each present URL is paired with its distance from the preferred index. For example, with
    // preferred.index 2, url152 scores 2 and url456 scores 1.
    url152?.let { add(abs(preferred.index - 0) to it) }
    url304?.let { add(abs(preferred.index - 1) to it) }
    url350?.let { add(abs(preferred.index - 2) to it) }
    url456?.let { add(abs(preferred.index - 3) to it) }
    url700?.let { add(abs(preferred.index - 4) to it) }
  }
      .filter { it.second.isNotBlank() }

  // On a tie minByOrNull keeps the first entry, so the smaller size wins. If every URL is null or
  // blank, this throws IllegalStateException.
  return urlWithDistance.minByOrNull { it.first }?.second
    ?: error("List must contain at least one image")
}
