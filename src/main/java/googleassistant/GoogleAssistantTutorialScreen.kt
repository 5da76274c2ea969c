/*
 * Defines the Google Assistant tutorial screen and the step row it shows for each listed item. The
 * screen records a tracking scene for the given product slug. It then hands a shared content
 * lambda to the branded toolbar scaffold, which supplies the padding that lambda reads. The only
 * behavior the caller controls is the back action. StepRow draws a tinted icon in a rounded 32 dp
 * tile beside secondary text.
 */
package googleassistant

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelrano.selterix.feature.evrero.impl.R
import app.toolbar.NavigationBackButtonIcon
import app.soothing.mode.ProductSlug
import ui.common.singletons.ScaffoldWithBrandedToolbar
import theme.AppTheme
import tracking3.TrackingEffect

@Composable
fun GoogleAssistantTutorialScreen(
    productSlug: ProductSlug?,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
) {
    // The scene is keyed on productSlug, and its properties carry the slug's value under product.
    TrackingEffect(
        trackable = Tutorial.GoogleAssistantTutorial(productSlug),
        key = productSlug,
    )

    // The body content is a fixed lambda and does not depend on productSlug; only tracking and the
    // back action vary between calls.
    ScaffoldWithBrandedToolbar(
        title = stringResource(R.string.google_assistant_shortcuts_tutorial_title),
        modifier = modifier,
        navigationIcon = { NavigationBackButtonIcon(onClick = { onBackClick() }) },
        content = ComposableSingletons.lambda1,
    )
}

@Composable
fun StepRow(
    icon: ImageVector,
    text: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier gets a 16 dp top gap, so consecutive rows are spaced apart by it.
    Row(
        modifier = modifier.padding(top = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 24 dp icon plus 4 dp of padding on each side exactly fills the 32 dp tile.
        Surface(
            Modifier.size(32.dp),
            shape = RoundedCornerShape(8.dp),
            color = AppTheme.colors.iconBackground,
        ) {
            // Because contentDescription is null, accessibility services skip the icon and read
            // only the adjacent text.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .padding(4.dp)
                    .size(24.dp),
                tint = AppTheme.colors.iconTint,
            )
        }

        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.bodyMedium,
        )
    }
}
