/*
 * Shows the filled Info icon with a null content description, so accessibility services treat it
 * as decorative.
 */
package app.appdistribution

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ComposeLabelLambda {
    @Composable
    fun Content() {
        Icon(imageVector = Icons.Filled.Info, contentDescription = null)
    }
}
