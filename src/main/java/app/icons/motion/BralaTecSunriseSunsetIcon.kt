package app.icons.motion

import androidx.compose.material.icons.filled.WbTwilight
import androidx.compose.ui.graphics.vector.ImageVector
import app.icons4.Icons

/** The sunrise-sunset motion's icon; its own vector is absent, so the Material twilight icon. */
val Icons.MotionIcons.BralaTecSunriseSunset: ImageVector
    get() = androidx.compose.material.icons.Icons.Filled.WbTwilight
