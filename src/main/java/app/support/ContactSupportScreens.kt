/*
 * Builds a contact-support screen in Compose that shows either a report form or a success view,
 * depending on `state.processingState`. The caller owns `ContactSupportState`. These composables
 * only read it and report user input back through `handler` as `SupportAction` values:
 * `ChangeUserReport` per edit, `Send` from either send button, and `Close` from the back icon or
 * the success button. `ContactSupportScreenContent` is the entry point. It wraps the two private
 * layouts in a scaffold and fades between them.
 */
package app.support

import actionbutton.ButtonState
import actionbutton.LargeFilledActionButton
import actionbutton.TextActionButton
import actionbutton.TextActionButtonDefaults
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import app.heightpicker.InputFieldState
import app.heightpicker.TextInputField
import ui.common.singletons.BrandedToolbarContentPadding
import ui.common.singletons.ScaffoldWithBrandedToolbar
import app.support.ContactSupportState.ProcessingState
import app.toolbar.NavigationBackButtonIcon
import app.ui.component2.ContentWithDynamicHeader
import com.pelrano.selterix.R
import java.util.Locale

/**
 * Draws the report form. The text field and both buttons derive their enabled, read-only or
 * loading look from the same two inputs: whether `userReport` is blank and the current
 * `processingState`.
 */
@Composable
private fun ContactSupportLayout(
    state: ContactSupportState,
    handler: (SupportAction) -> Unit,
    contentPadding: BrandedToolbarContentPadding,
    modifier: Modifier = Modifier,
) {
    val scrollState = rememberScrollState()
    // Horizontal padding sits outside the scroll, so it stays fixed, while the toolbar padding
    // sits inside and scrolls away with the content. Consuming those insets afterwards keeps
    // `imePadding` on the button from adding space the toolbar padding already covers.
    Column(
        modifier = modifier
            .padding(horizontal = 24.dp)
            .verticalScroll(scrollState)
            .padding(contentPadding.paddingWithoutWave)
            .consumeWindowInsets(contentPadding.paddingWithoutWave),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the title gets `wavePadding` on top of the column's padding, so only the heading is
        // pushed clear of the toolbar's wave.
        Text(
            text = stringResource(R.string.contact_support_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(contentPadding.wavePadding)
                .padding(top = 16.dp),
            color = ThemeColors.colors.primaryText,
            textAlign = TextAlign.Center,
            style = ThemeColors.typography.heading,
        )

        // Every edit is forwarded as `ChangeUserReport`, and the field shows whatever
        // `state.userReport` holds. If the caller does not write the value back into the state,
        // typing has no visible effect.
        TextInputField(
            value = state.userReport,
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 100.dp)
                .padding(vertical = 16.dp),
            state =
                if (state.processingState is ProcessingState.Idle) {
                    // Editing is allowed only in `Idle`. Any other state that reaches this form,
                    // such as `Processing`, locks the text.
                    InputFieldState.NORMAL
                } else {
                    InputFieldState.READ_ONLY
                },
            placeholder = stringResource(R.string.contact_support_report_hint),
            label = stringResource(R.string.contact_support_report_title),
            singleLine = false,
            minLines = 6,
            maxLines = 12,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                autoCorrectEnabled = true,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Default,
            ),
            onValueChange = { handler(SupportAction.ChangeUserReport(it)) },
        )

        Text(
            text = stringResource(R.string.contact_support_info),
            modifier = Modifier.fillMaxWidth(),
            color = ThemeColors.colors.secondaryText,
            textAlign = TextAlign.Center,
            style = ThemeColors.typography.body,
        )

        // Order matters here. A blank report wins over `Processing`, so a report of only spaces
        // shows `DISABLED` even mid-send. A non-blank report shows `LOADING` while processing, and
        // `NORMAL` in every other state.
        val buttonState =
            when {
                state.userReport.isBlank() -> ButtonState.DISABLED
                state.processingState is ProcessingState.Processing -> ButtonState.LOADING
                else -> ButtonState.NORMAL
            }

        LargeFilledActionButton(
            text = stringResource(R.string.feedback_dialog_send),
            onClick = { handler(SupportAction.Send) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
                .imePadding(),
            state = buttonState,
        )
    }
}

/**
 * Entry point for the screen. The toolbar send button mirrors the form button's rules but has no
 * loading look: it is enabled only for a non-blank report that is not processing, and it is hidden
 * once `Success` is reached.
 */
@Composable
fun ContactSupportScreenContent(
    state: ContactSupportState,
    modifier: Modifier = Modifier,
    handler: (SupportAction) -> Unit,
) {
    // The toolbar title is left empty because the heading is drawn inside the form itself.
    ScaffoldWithBrandedToolbar(
        title = "",
        modifier = modifier,
        navigationIcon = { NavigationBackButtonIcon(onClick = { handler(SupportAction.Close) }) },
        actions = {
            if (state.processingState !is ProcessingState.Success) {
                // The label is uppercased with `Locale.ROOT`, so the result does not change with
                // the device language's casing rules.
                TextActionButton(
                    text = stringResource(R.string.feedback_dialog_send).uppercase(Locale.ROOT),
                    onClick = { handler(SupportAction.Send) },
                    modifier = Modifier.padding(end = 24.dp),
                    enabled = state.userReport.isNotBlank() && state.processingState !is ProcessingState.Processing,
                    colors = TextActionButtonDefaults.colors(contentColor = ThemeColors.colors.toolbarAction),
                )
            }
        },
    ) { contentPadding ->
        AnimatedContent(
            targetState = state.processingState,
            modifier = Modifier.fillMaxSize(),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            // Every state but success shares one key, so only the switch to success animates
            contentKey = { if (it !is ProcessingState.Success) "loadingOrLoaded" else it::class },
        ) { processingState ->
            if (processingState is ProcessingState.Success) {
                ContactSupportSuccessLayout(
                    modifier = Modifier.fillMaxSize(),
                    handler = handler,
                    contentPadding = contentPadding,
                )
            } else {
                // The form receives the outer `state`, not the animated `processingState`. It
                // always reads the latest report, even while a fade is running.
                ContactSupportLayout(
                    state = state,
                    handler = handler,
                    contentPadding = contentPadding,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}

/**
 * Success view: a `Close` button in the footer below the header and body content. It applies the
 * same toolbar padding split as the form, with `wavePadding` passed on to
 * `ContentWithDynamicHeader`.
 */
@Composable
private fun ContactSupportSuccessLayout(
    modifier: Modifier = Modifier,
    handler: (SupportAction) -> Unit,
    contentPadding: BrandedToolbarContentPadding,
) {
    // Uses `fillMaxWidth` here, although the caller already passes `fillMaxSize`, and adds 16 dp
    // of inner padding after the toolbar padding is consumed.
    ContentWithDynamicHeader(
        dynamicHeader = ComposableSingletons.lambda1,
        modifier = modifier
            .fillMaxWidth()
            .padding(contentPadding.paddingWithoutWave)
            .consumeWindowInsets(contentPadding.paddingWithoutWave)
            .padding(16.dp),
        footer = {
            LargeFilledActionButton(
                text = stringResource(R.string.contact_support_success_back_button_title),
                onClick = { handler(SupportAction.Close) },
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            )
        },
        contentPadding = contentPadding.wavePadding,
        content = ComposableSingletons.lambda2,
    )
}
