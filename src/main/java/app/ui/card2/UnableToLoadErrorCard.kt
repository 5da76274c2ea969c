/*
 * Shows an error card for content that failed to load. Its title and action label default to
 * string resources, and its colours default to the error palette from InfoCardDefaults.
 */
package app.ui.card2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.card.InfoCardColors
import app.ui.card.InfoCardDefaults
import app.ui.card.InfoCardTextStyles
import banner.InfoCardWithContent
import banner.primaryActionButton
import com.pelrano.selterix.common.ui.R

@Composable
fun UnableToLoadErrorCard(
    description: String,
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.network_error),
    actionText: String = stringResource(R.string.try_again),
    colors: InfoCardColors = InfoCardDefaults.errorCardColors(),
    textStyles: InfoCardTextStyles = InfoCardDefaults.infoCardTextStyles(),
    onActionClick: () -> Unit
) {
    // Title, modifier and description are passed by position in that order, which differs from
    // this function's own parameter order.
    InfoCardWithContent(
        title,
        modifier,
        description,
        textStyles = textStyles,
        colors = colors
    ) { infoCardColors ->
        primaryActionButton(
            infoCardColors,
            actionText,
            onActionClick
        )
    }
}
