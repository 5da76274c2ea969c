/*
 * Draws the intro screen inside a wave scaffold: a tinted brand logo, a full-width button that
 * calls toSignUp, and a centered line of text whose trailing part is a link that calls toLogIn.
 * The link text is built first as an annotated string, then placed last in a column padded by the
 * scaffold's padding without the wave.
 */
package app.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import actionbutton.LargeFilledActionButton
import ui.common.singletons.ScaffoldWithWave
import com.pelrano.selterix.R

@Composable
fun IntroScreenContent(
    modifier: Modifier = Modifier,
    toLogIn: () -> Unit,
    toSignUp: () -> Unit
) {
    // Both strings are read during composition. The first is plain lead-in text and the second
    // becomes the clickable part.
    val logInAction = stringResource(R.string.already_have_an_account)
    val logInWhitespace = stringResource(R.string.login_whitespace)
    // Link text uses bodyMedium in the primary color, which sets it apart from the textPrimary
    // color given to the whole line below.
    val linkStyles = TextLinkStyles(
        style = ThemeColors.typography.bodyMedium.copy(color = ThemeColors.colors.primary).toSpanStyle()
    )
    val annotated = buildAnnotatedString {
        // The space is appended before pushLink, so it stays outside the clickable range.
        append(logInAction + " ")
        // Clicking the annotated span calls toLogIn; the tag only labels the annotation.
        pushLink(
            LinkAnnotation.Clickable(
                tag = "login",
                styles = linkStyles
            ) { toLogIn() }
        )
        append(logInWhitespace)
        // pop closes the link opened by pushLink, ending the clickable range right after
        // logInWhitespace.
        pop()
    }
    ScaffoldWithWave(
        modifier = modifier
    ) { contentPadding ->
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(contentPadding.paddingWithoutWave)
                .consumeWindowInsets(contentPadding.paddingWithoutWave),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // The 0.4 and 0.6 weights split the column's leftover height, so 40 percent of the
            // free space lies above the logo and 60 percent below it.
            Spacer(modifier = Modifier.weight(0.4f))
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                painter = painterResource(R.drawable.brand_logo_large),
                contentDescription = null,
                colorFilter = ColorFilter.tint(ThemeColors.colors.primary),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.weight(0.6f))
            // The 60 dp bottom padding leaves a fixed gap between the sign-up button and the login
            // line beneath it.
            LargeFilledActionButton(
                text = stringResource(R.string.create_account),
                onClick = toSignUp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 60.dp)
                    .padding(horizontal = 16.dp),
            )
            // The line is centered on its own, overriding the column's Start alignment, and
            // textAlign centers any wrapped lines too.
            BasicText(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 16.dp)
                    .padding(horizontal = 16.dp),
                text = annotated,
                style = ThemeColors.typography.bodyMedium.copy(
                    color = ThemeColors.colors.textPrimary,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
