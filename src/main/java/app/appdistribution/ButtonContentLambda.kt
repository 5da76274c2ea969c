/*
 * Renders the fixed label text used inside a button's content slot.
 */
package app.appdistribution

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ButtonContentLambda {
    @Composable
    fun Content() {
        Text(text = "Action Button")
    }
}
