/*
 * Lends three ambient sounds icons from the Material filled set as extension getters on
 * AmbientIcons; no icon is built or cached here.
 */
package app.icons6

import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.icons.filled.WaterDrop
import androidx.compose.material.icons.filled.Waves
import androidx.compose.ui.graphics.vector.ImageVector
import app.icons4.AmbientIcons
import androidx.compose.material.icons.Icons as MaterialIcons

// Ambient sounds whose own vectors are absent: the nearest Material icons.

val AmbientIcons.AmbientWavesIcon: ImageVector get() = MaterialIcons.Filled.Waves

/**
 * Callers import each getter by name from app.icons6.
 */
val AmbientIcons.windChimeIcon: ImageVector get() = MaterialIcons.Filled.NotificationsActive

val AmbientIcons.soundEffectAmbientStream: ImageVector get() = MaterialIcons.Filled.WaterDrop
