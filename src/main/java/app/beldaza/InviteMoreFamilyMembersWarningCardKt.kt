/*
 * Shows a dashboard card with a title, a subtitle and one primary button, all taken from string
 * resources. Warning colours are used by default, and a button tap is passed to the caller's
 * onActionClick.
 */
package app.beldaza

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.card.InfoCardColors
import app.ui.card.InfoCardDefaults
import app.ui.card.InfoCardTextStyles
import banner.InfoCardWithContent
import banner.primaryActionButton
import com.pelrano.selterix.common.ui.R

/**
 * Only onActionClick is required. Colours and text styles fall back to the info-card defaults, and
 * either can be overridden per call.
 */
@Composable
fun InviteMoreFamilyMembersWarningCard(
    modifier: Modifier = Modifier,
    colors: InfoCardColors = InfoCardDefaults.warningCardColors(),
    textStyles: InfoCardTextStyles = InfoCardDefaults.infoCardTextStyles(),
    onActionClick: () -> Unit
) {
    // The content lambda's argument is passed unchanged as the first argument of
    // primaryActionButton.
    InfoCardWithContent(
        title = stringResource(R.string.invite_member_banner_dashboard_title),
        description = stringResource(R.string.invite_member_banner_dashboard_subtitle),
        textStyles = textStyles,
        colors = colors,
        modifier = modifier,
        content = {
            primaryActionButton(
                it,
                text = stringResource(R.string.invite_member_banner_dashboard_button),
                onClick = onActionClick
            )
        }
    )
}
