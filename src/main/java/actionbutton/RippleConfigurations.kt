package actionbutton

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration
import androidx.compose.ui.graphics.Color

/** A ripple in [color], for buttons whose background the ambient ripple would not contrast with. */
@OptIn(ExperimentalMaterial3Api::class)
fun rippleConfigurationFor(color: Color): RippleConfiguration = RippleConfiguration(color = color)
