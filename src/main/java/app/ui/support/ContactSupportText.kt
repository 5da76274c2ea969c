/*
 * Builds a composable support message whose text is picked by the ambient country code and may
 * carry an app version label. Taps on URL links are forwarded to the caller as plain strings. The
 * function reads LocalCountryCode and LocalAppVersionInfo and chooses a resource through
 * supportTextResId. It passes the message, link style, click handler and optional label to
 * linkedAnnotatedString, then draws the result with BasicText.
 */
package app.ui.support

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.defaults.ThemeColors
import app.ui.text.asDefaultLinkStyle
import app.ui.text.linkedAnnotatedString
import app.version.LocalAppVersionInfo
import app.version.LocalCountryCode
import com.pelrano.selterix.common.ui.R

@Composable
fun renderContactSupportText(
    modifier: Modifier = Modifier,
    isCentered: Boolean = true,
    style: TextStyle = ThemeColors.typography.bodyMedium.copy(
        color = ThemeColors.colors.onSurfaceVariant,
        textAlign = if (isCentered) TextAlign.Center else TextAlign.Start,
    ),
    showAppVersion: Boolean = true,
    onLinkClick: (url: String) -> Unit,
) {
    // Lowercasing lets a code such as "SE" match the "se" branch, and a null code falls through to
    // the default text.
    val country = LocalCountryCode.current?.lowercase()
    val version = LocalAppVersionInfo.current
    val message = stringResource(supportTextResId(country))
    // The label is null when the caller hides it or no version info is provided; for example,
    // showAppVersion true with a null LocalAppVersionInfo gives null.
    val versionLabel = if (showAppVersion && version != null) {
        stringResource(R.string.settings_app_version, version.versionName, version.versionCode)
    } else {
        null
    }

    // Only LinkAnnotation.Url events reach onLinkClick, and any other annotation kind is ignored.
    val handleLinkClick: (LinkAnnotation) -> Unit = { event ->
        (event as? LinkAnnotation.Url)?.url?.let { onLinkClick(it) }
    }
    val linkedText = linkedAnnotatedString(
        message,
        style.asDefaultLinkStyle(),
        handleLinkClick,
        versionLabel,
    )

    BasicText(
        text = linkedText,
        modifier = modifier,
        style = style,
    )
}

/**
 * Any unlisted or null code, such as "es", yields support_text_default.
 */
private fun supportTextResId(country: String?): Int {
    return when (country) {
        "se" -> R.string.support_text_se
        "no" -> R.string.support_text_no
        "dk" -> R.string.support_text_dk
        "fi" -> R.string.support_text_fi
        "is" -> R.string.support_text_is
        "gl" -> R.string.support_text_gl
        "at" -> R.string.support_text_at
        "de" -> R.string.support_text_de
        "fr" -> R.string.support_text_fr
        "it" -> R.string.support_text_it
        "us" -> R.string.support_text_us
        "ca" -> R.string.support_text_ca
        "gb" -> R.string.support_text_gb
        else -> R.string.support_text_default
    }
}
