/*
 * Draws the success screen as a top-aligned, horizontally centred column. It shows an icon, a
 * centred title, a flexible gap and a full-width button that calls onDismiss. When the country
 * code is not blank, it also embeds the view-based support contact.
 */
package changepasswordsuccess

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.viewinterop.AndroidView
import actionbutton.LargeFilledActionButton
import app.defaults.ThemeColors
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.common.support.ContactSupportView

@Composable
fun ChangePasswordSuccessScreenLayout(
    countryCode: String,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // A null contentDescription makes accessibility services treat the icon as decorative.
        Image(painter = painterResource(R.drawable.ic_general_success), contentDescription = null)
        Text(
            text = stringResource(R.string.change_password_success),
            modifier = Modifier.padding(top = 32.dp),
            style = ThemeColors.typography.title,
            color = ThemeColors.colors.textPrimary,
            textAlign = TextAlign.Center
        )
        // weight(1f) takes whatever height the other children leave, which pushes the button and
        // the support view to the column's bottom.
        Spacer(modifier = Modifier.weight(1f))
        LargeFilledActionButton(
            text = stringResource(R.string.change_password_change_return_to_profile),
            onClick = onDismiss,
            modifier = Modifier.fillMaxWidth(),
        )
        // The support contact is shown only once a country code is known
        if (!countryCode.isBlank()) {
            // factory runs only when the view is first created, so setCountryCode gets the code
            // seen at that moment. With no update block, a later change to countryCode does not
            // reach a view that already exists.
            AndroidView(
                factory = { ContactSupportView(it).apply { setCountryCode(countryCode) } },
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
            )
        }
    }
}
