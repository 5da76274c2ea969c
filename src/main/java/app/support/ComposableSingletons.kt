/*
 * Holds two fixed composable blocks for a support success screen. The first is a full-width
 * illustration. The second is a centred title and info text styled with the theme's colours and
 * typography. Because they are vals on an object, each lambda is created once and the same
 * instance is reused wherever it is placed.
 */
package app.support

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import com.pelrano.selterix.R

object ComposableSingletons {
    /**
     * A null content description marks the image as decorative, so accessibility services skip it.
     */
    val lambda1: @Composable () -> Unit = {
        Image(painter = painterResource(id = R.drawable.onboarding_success), null, Modifier.fillMaxWidth())
    }

    /**
     * The 48dp top padding separates the text from the content above, and there is an 8dp gap
     * between the title and the info line.
     */
    val lambda2: @Composable () -> Unit = {
        val modifier = Modifier.fillMaxWidth().padding(top = 48.dp)
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.contact_support_success_title),
                modifier = Modifier.fillMaxWidth(),
                color = ThemeColors.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = ThemeColors.typography.title,
            )

            // Secondary colour and body style place the info text visually below the title.
            Text(
                text = stringResource(R.string.contact_support_success_info),
                modifier = Modifier.fillMaxWidth(),
                color = ThemeColors.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = ThemeColors.typography.body,
            )
        }
    }
}
