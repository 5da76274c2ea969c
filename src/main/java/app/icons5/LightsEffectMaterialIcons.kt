/*
 * Lends four light effects icons from the Material filled set as extension getters on
 * Icons.IconHostItem; each read returns the library icon, so nothing is built or cached here.
 */
package app.icons5

import androidx.compose.material.icons.filled.Air
import androidx.compose.material.icons.filled.Flare
import androidx.compose.material.icons.filled.KeyboardDoubleArrowDown
import androidx.compose.material.icons.filled.Water
import androidx.compose.ui.graphics.vector.ImageVector
import app.icons4.Icons
import androidx.compose.material.icons.Icons as MaterialIcons

// Light effects whose own vectors are absent: the nearest Material icons.

val Icons.IconHostItem.cascadeIcon: ImageVector get() = MaterialIcons.Filled.KeyboardDoubleArrowDown

val Icons.IconHostItem.flowIcon: ImageVector get() = MaterialIcons.Filled.Air

val Icons.IconHostItem.haloIcon: ImageVector get() = MaterialIcons.Filled.Flare

/**
 * Callers import each getter by name from app.icons5.
 */
val Icons.IconHostItem.lightsEffectWaterfall: ImageVector get() = MaterialIcons.Filled.Water
