/*
 * Shows a centred network-error title, message and retry button inside ContentWithDynamicHeader.
 * The caller's modifier gets extra side and bottom padding before it is passed on, while
 * contentPadding is forwarded unchanged. The column's top padding, the 8 dp gap after the title
 * and the 32 dp above the button space the items from top to bottom.
 */
package ui.common.singletons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import actionbutton.SmallOutlinedActionButton
import app.defaults.ThemeColors
import app.ui.component2.ContentWithDynamicHeader
import com.pelrano.selterix.common.ui.R

@Composable
fun drawNetworkErrorContent(
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
) {
    // This shadows the parameter, so the 16 dp sides and 32 dp bottom are added after whatever the
    // caller already set.
    val modifier = modifier.padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
    // The first argument is an empty lambda, so nothing is supplied for that slot.
    ContentWithDynamicHeader({}, modifier, contentPadding = contentPadding) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(top = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.network_connection_error_title),
                textAlign = TextAlign.Center,
                style = ThemeColors.typography.title
            )
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(R.string.network_error),
                textAlign = TextAlign.Center,
                style = ThemeColors.typography.body
            )
            // The label and click handler are passed by position, so each tap calls onRetry
            // directly.
            SmallOutlinedActionButton(
                stringResource(R.string.try_again),
                onRetry,
                modifier = Modifier.padding(top = 32.dp),
            )
        }
    }
}
