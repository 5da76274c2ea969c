package app.icons.player

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons4.Icons
import androidx.compose.material.icons.Icons as MaterialIcons
import androidx.compose.material.icons.filled.ChildCare
import androidx.compose.material.icons.filled.Waves
import androidx.compose.material.icons.outlined.ChildCare

// Player icons whose drawings the sources lack, taken from the Material set.
val Icons.Player.getMotionActiveIcon: ImageVector get() = MaterialIcons.Filled.Waves
val Icons.Player.cryBabyOnIcon: ImageVector get() = MaterialIcons.Filled.ChildCare
val Icons.Player.cryBabyOffIcon: ImageVector get() = MaterialIcons.Outlined.ChildCare
