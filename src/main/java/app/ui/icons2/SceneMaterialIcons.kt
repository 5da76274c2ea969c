/*
 * Adds three read-only extension properties on Icons.SceneIcons, each getter returning a filled
 * Material icon; the library's Icons is imported as MaterialIcons so it does not clash with
 * app.icons4.Icons.
 */
package app.ui.icons2

import androidx.compose.material.icons.filled.BlurOn
import androidx.compose.material.icons.filled.Snooze
import androidx.compose.material.icons.filled.Waves
import androidx.compose.ui.graphics.vector.ImageVector
import app.icons4.Icons
import androidx.compose.material.icons.Icons as MaterialIcons

// Scene pictures whose own vectors are absent: the nearest Material icons.

val Icons.SceneIcons.wavesIcon: ImageVector get() = MaterialIcons.Filled.Waves

val Icons.SceneIcons.zzzIcon: ImageVector get() = MaterialIcons.Filled.Snooze

val Icons.SceneIcons.staticIcon: ImageVector get() = MaterialIcons.Filled.BlurOn
