/*
 * Draws a loading indicator as a progress bar stacked over a centred text label in a column.
 * Colours and text style come from AntennaGain defaults unless the caller passes its own.
 */
package app.ui.placeholder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.component2.ProgressBar

@Composable
internal fun renderLoadingPlaceholder(
    label: String,
    modifier: Modifier = Modifier,
    colors: LoadingPlaceholderColors = AntennaGain.colors(),
    textStyle: TextStyle = AntennaGain.textStyle()
) {
    // Items sit 14 dp apart and are centred horizontally, and the caller's modifier applies only
    // to the column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This minimum lets the bar grow but never shrink below 48 by 12 dp.
        ProgressBar(
            modifier = Modifier
                .defaultMinSize(
                    minWidth = 48.dp,
                    minHeight = 12.dp
                ),
            color = colors.progressBarColor
        )
        Text(
            text = label,
            color = colors.textColor,
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }
}
