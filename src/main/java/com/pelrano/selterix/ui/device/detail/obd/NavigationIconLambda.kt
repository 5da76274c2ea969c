/*
 * Supplies the toolbar back button, which sends a Back event through onEvent when clicked.
 */
package com.pelrano.selterix.ui.device.detail.obd

import androidx.compose.runtime.Composable
import app.toolbar.NavigationBackButtonIcon

internal class NavigationIconLambda(
  private val onEvent: (ObdDetailEvent) -> Unit,
) {

  @Composable
  fun content() {
    NavigationBackButtonIcon(
      onClick = { onEvent(ObdDetailEvent.Back) }
    )
  }
}
