/*
 * Draws the toolbar Save action as plain clickable text in the button typography and primary theme
 * color. Each tap sends ObdDetailEvent.Save.
 */
package com.pelrano.selterix.ui.device.detail.obd

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.pelrano.selterix.R

internal class SaveButtonLambda(
  private val onEvent: (ObdDetailEvent) -> Unit,
) {

  @Composable
  fun content(scaffoldScope: RowScope) {
    // Because clickable comes after padding in the modifier chain, the 24dp end padding lies
    // outside the tappable area. The text colour overrides only the colour of the theme's button
    // style.
    BasicText(
      modifier = Modifier
        .padding(end = 24.dp)
        .clickable { onEvent(ObdDetailEvent.Save) },
      text = AnnotatedString(stringResource(R.string.save)),
      style = AppTheme.typography.button.copy(color = AppTheme.colors.primary),
    )
  }
}
