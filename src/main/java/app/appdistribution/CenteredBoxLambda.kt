/*
 * Stacks whatever showTypography emits vertically inside one Column with default spacing.
 */
package app.appdistribution

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

internal object CenteredBoxLambda {
    @Composable
    fun Content() {
        Column {
            showTypography()
        }
    }
}
