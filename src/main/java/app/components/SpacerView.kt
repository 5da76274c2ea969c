package app.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An empty gap; its size comes from the modifier. */
@Composable
fun SpacerView(modifier: Modifier = Modifier) {
    Spacer(modifier)
}
