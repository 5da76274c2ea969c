/*
 * Composes the confirmation shown after an email change: a success icon, a centred line with the
 * new address, and a full-width button at the bottom that calls onDone.
 */
package account.changeemailsuccess

import actionbutton.LargeFilledActionButton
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
import app.defaults.ThemeColors
import com.pelrano.selterix.R

/**
 * Shown once the email change went through: names the new address [email] and leads back to the
 * profile menu. [onLinkClicked] is the profile flow's URL opener; this screen shows no link.
 */
@Composable
fun ChangeEmailSuccessScreen(
    email: String,
    modifier: Modifier = Modifier,
    onLinkClicked: (String) -> Unit = {},
    onDone: () -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // contentDescription is null, so screen readers skip the decorative icon and read the text
        // below it.
        Image(painter = painterResource(R.drawable.ic_general_success), contentDescription = null)
        // change_email_success takes the address as its format argument, so the new email appears
        // inside the localized sentence.
        Text(
            text = stringResource(R.string.change_email_success, email),
            modifier = Modifier.padding(top = 32.dp),
            style = ThemeColors.typography.title,
            color = ThemeColors.colors.textPrimary,
            textAlign = TextAlign.Center,
        )
        // The weighted spacer takes all the height the Column has left, which pushes the button to
        // the bottom of whatever height modifier gives the Column.
        Spacer(modifier = Modifier.weight(1f))
        LargeFilledActionButton(
            text = stringResource(R.string.change_email_return_to_profile),
            onClick = onDone,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
