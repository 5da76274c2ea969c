/*
 * Builds the body of an expandable card: one line of text and a button below it, 8 dp apart.
 */
package app.appdistribution

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal object ExpandableCardLambda {
    @Composable
    fun Content() {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = "This is the content of the expandable card.")
            // The button's label comes from ComposableSingletons.buttonContent, which calls
            // ButtonContentLambda.
            Button(onClick = ::onClick, content = ComposableSingletons.buttonContent)
        }
    }

    private fun onClick() {}
}
