/*
 * Renders the product detail help block as a column: a one-line section title, up to three link
 * buttons for FAQ, video and manual, a troubleshooting button and, when enabled, a
 * register-product button. Which link buttons appear depends only on which URLs in
 * ProductDetailHelpSectionValues are non-null. The URL strings themselves are never read here, and
 * onManuals receives only the HelpSectionType, not the URL.
 */
package app.productdetail.helpsection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.components.HandleButton
import app.defaults.ThemeColors
import com.pelrano.selterix.R

@Composable
fun ProductDetailHelpSection(
    values: ProductDetailHelpSectionValues,
    enabled: Boolean,
    onManuals: (HelpSectionType) -> Unit,
    onTroubleshooting: () -> Unit,
    onRegisterProductClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            stringResource(R.string.product_detail_help),
            modifier = Modifier.padding(bottom = 16.dp),
            color = ThemeColors.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeColors.typography.sectionTitle,
        )
        // Each link button animates in or out as its URL changes between null and non-null. All
        // three report through the shared onManuals callback with their own type, and none of them
        // is given the enabled flag.
        AnimatedVisibility(
            visible = values.faqUrl != null,
        ) { HandleButton(stringResource(R.string.product_detail_faq), { onManuals(HelpSectionType.FAQ) }, Modifier.fillMaxWidth(), padding = PaddingValues(0.dp)) }
        AnimatedVisibility(
            visible = values.videoUrl != null,
        ) { HandleButton(stringResource(R.string.product_detail_video), { onManuals(HelpSectionType.VIDEO) }, Modifier.fillMaxWidth(), padding = PaddingValues(0.dp)) }
        AnimatedVisibility(
            visible = values.manualUrl != null,
        ) { HandleButton(stringResource(R.string.product_detail_manual), { onManuals(HelpSectionType.MANUAL) }, Modifier.fillMaxWidth(), padding = PaddingValues(0.dp)) }

        HandleButton(
            stringResource(R.string.troubleshooting),
            onTroubleshooting,
            Modifier.fillMaxWidth(),
            enabled,
            padding = PaddingValues(0.dp),
        )

        // The register button is left out entirely when enabled is false, so the enabled value
        // passed to it is always true here.
        if (enabled) {
            HandleButton(
                stringResource(R.string.settings_register_product),
                onRegisterProductClick,
                Modifier.fillMaxWidth(),
                enabled,
                padding = PaddingValues(0.dp)
            )
        }
    }
}
