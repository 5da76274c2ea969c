/*
 * Shows a device scan screen whose header image, texts and bottom button all follow one ScanState
 * value collected from the view model. User taps go up as Action values to
 * DiscoverObsaRiaProductScreen, which turns each into one view model call. Screen changes come
 * back separately as ObsaRiaProductAction events, which NavigationEffect maps onto the caller's
 * callbacks. The scan is started from a LaunchedEffect keyed on the view model. Strings, buttons
 * and the scanning animation come from a DiscoverObsaRiaProductResources set chosen by the product
 * class, and the screen view is tracked with that class.
 */
package app.obsaria

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.discover.resources.DiscoverObsaRiaProductResources
import app.navigation.core.NavigationEffect
import app.defaults.AppTheme
import app.soothing.mode.ProductClass
import analytics.events2.EvreRoCarina
import analytics.events2.DiscoverScreen
import actionbutton.ActionButtonDefaults
import actionbutton.ButtonState
import actionbutton.LargeFilledActionButton
import app.ui.component2.ContentWithDynamicHeader
import app.ui.component2.OnboardingBottomSection
import app.toolbar.NavigationBackButtonIcon
import ui.common.singletons.ScaffoldWithBrandedToolbar
import tracking3.TrackingEffect
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.pelrano.selterix.feature.evrero.impl.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Connects the view model to the stateless content and to navigation; the view model comes from
 * Koin with the parameters passed in, and a caller or test can supply its own instance through the
 * default argument.
 */
@Composable
fun DiscoverObsaRiaProductScreen(
    parameters: ObsaRiaProductParameters,
    onBackPress: () -> Unit,
    onContinue: () -> Unit,
    openHelp: () -> Unit,
    onLinkClick: (String) -> Unit,
    openTutorial: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ObsaRiaProductViewModel = koinViewModel { parametersOf(parameters) },
) {
    // Collects only while the lifecycle is at least started, and each new value recomposes the
    // content with the new ScanState.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Keyed on the product class, so recompositions caused by new scan states reuse the same
    // resource set instead of looking it up again.
    val resources = remember(parameters.productClass) {
        DiscoverObsaRiaProductResources.forProductClass(parameters.productClass)
    }
    // Reports the screen view with the product slug and the type from byProductClass, which can be
    // null.
    TrackingEffect(
        DiscoverScreen(parameters.productSlug, byProductClass(parameters.productClass)),
        parameters.productClass,
    )
    // Each UI action maps to exactly one view model call; no callback here navigates directly, so
    // leaving the screen happens only through the events handled in NavigationEffect below.
    DiscoverObsaRiaProductContent(
        state = state,
        resources = resources,
        onAction = { action ->
            when (action) {
                // The help tap does not call openHelp itself; openHelp runs only from the
                // AddProductClicked branch below.
                Action.OnHelp -> viewModel.onAddSoothingProductClicked()
                // Continue does not navigate here; the TutorialCompleted and TutorialNotCompleted
                // branches below choose between onContinue and openTutorial.
                Action.OnContinue -> viewModel.checkTutorialCompleted()
                Action.OnTryAgain -> viewModel.retryRemoteRequest()
                Action.OnBack -> viewModel.onDismiss()
                // OnDismiss is sent by the in-content button that productContent shows for every
                // state except Found.
                Action.OnDismiss -> viewModel.refreshDevices()
                is Action.OpenUrl -> viewModel.onDeviceSelected(action.url)
            }
        },
        modifier = modifier
    )
    // Keyed on the view model, so recompositions and state changes do not restart the scan; it
    // runs again only if the effect leaves and re-enters composition or a different view model
    // instance is passed.
    LaunchedEffect(viewModel) {
        viewModel.scanDevices()
    }
    // Each one-off event from the view model maps to one caller callback; DeviceSelected forwards
    // its url to onLinkClick.
    NavigationEffect(viewModel) { action ->
            when (action) {
                ObsaRiaProductAction.TutorialCompleted -> onContinue()
                ObsaRiaProductAction.Dismiss -> onBackPress()
                ObsaRiaProductAction.AddProductClicked -> openHelp()
                is ObsaRiaProductAction.DeviceSelected -> onLinkClick(action.url)
                ObsaRiaProductAction.TutorialNotCompleted -> openTutorial()
            }
    }
}

/**
 * Stateless layout: the header and the body each animate between ScanState values with
 * AnimatedContent, while the footer swaps its label and button state without animation.
 */
@Composable
private fun DiscoverObsaRiaProductContent(
    state: ScanState,
    modifier: Modifier = Modifier,
    resources: DiscoverObsaRiaProductResources,
    onAction: (Action) -> Unit,
) {
    ScaffoldWithBrandedToolbar(
        title = "",
        navigationIcon = { NavigationBackButtonIcon { onAction(Action.OnBack) } }
    ) { padding ->
        ContentWithDynamicHeader(
            dynamicHeader = {
                AnimatedContent(
                    targetState = state,
                    label = "DiscoverObsaRiaProductHeader"
                ) {
                    // Uses AnimatedContent's own target state rather than the outer state, so
                    // during a transition the outgoing header keeps drawing the state it was built
                    // for.
                    headerContent(
                        state = it,
                        resources = resources,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 40.dp, end = 16.dp)
                    )
                }
            },
            modifier = modifier
                .fillMaxSize()
                .padding(padding.paddingWithoutWave),
            footer = {
                footerContent(
                    state = state,
                    resources = resources,
                    onAction = onAction,
                    modifier = Modifier.fillMaxWidth()
                )
            },
            contentPadding = padding.wavePadding,
            content = {
                AnimatedContent(
                    targetState = state,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 48.dp, end = 16.dp),
                    label = "DiscoverObsaRiaProductContent"
                ) {
                    // Same reasoning as the header: the body is built from the animated target
                    // state, and its in-content button sends Action.OnDismiss.
                    productContent(
                        state = it,
                        resources = resources,
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { onAction(Action.OnDismiss) }
                    )
                }
            },
        )
    }
}

/**
 * One visual per state: a success image for Found, a shared exclamation image for MultipleFound
 * and RemoteRequestFailed, a question mark image for NotFound, and a looping animation while
 * scanning. The images have no content description, so the title text carries the meaning for
 * accessibility.
 */
@Composable
private fun headerContent(
    state: ScanState,
    resources: DiscoverObsaRiaProductResources,
    modifier: Modifier = Modifier
) {
    when (state) {
        is ScanState.Found -> Image(
            painter = painterResource(R.drawable.device_scan_success),
            contentDescription = null,
            modifier = modifier
        )

        is ScanState.MultipleFound, is ScanState.RemoteRequestFailed -> Image(
            painter = painterResource(R.drawable.device_scan_error_exclamation_mark),
            contentDescription = null,
            modifier = modifier
        )

        is ScanState.NotFound -> Image(
            painter = painterResource(R.drawable.device_scan_error_question_mark),
            contentDescription = null,
            modifier = modifier
        )

        is ScanState.Scanning -> {
            // The composition loads asynchronously and is null until ready, so nothing is drawn at
            // first; IterateForever keeps it looping for as long as the state stays Scanning.
            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(resources.scanningAnimation)
            )
            LottieAnimation(
                composition = composition,
                modifier = modifier,
                iterations = LottieConstants.IterateForever
            )
        }
    }
}

@Composable
private fun footerContent(
    state: ScanState,
    resources: DiscoverObsaRiaProductResources,
    modifier: Modifier = Modifier,
    onAction: (Action) -> Unit,
) {
    // Only Found gets the continue label; every other state shows the help label, including
    // RemoteRequestFailed, whose press still sends OnTryAgain.
    val buttonText = if (state is ScanState.Found) {
        resources.continueButton
    } else {
        resources.helpButton
    }

    // The button shows loading during Scanning, and for RemoteRequestFailed only while
    // isRetryInProgress is true. For example, RemoteRequestFailed with isRetryInProgress false is
    // NORMAL and a press sends OnTryAgain, while MultipleFound or NotFound sends OnHelp.
    OnboardingBottomSection(
        buttonText = stringResource(buttonText),
        buttonType = when (state) {
            is ScanState.RemoteRequestFailed -> if (state.isRetryInProgress) ButtonState.LOADING else ButtonState.NORMAL
            is ScanState.Scanning -> ButtonState.LOADING
            else -> ButtonState.NORMAL
        },
        onButtonPress = {
            when (state) {
                is ScanState.Found -> onAction(Action.OnContinue)
                is ScanState.RemoteRequestFailed -> onAction(Action.OnTryAgain)
                else -> onAction(Action.OnHelp)
            }
        },
        onLinkClick = { url -> onAction(Action.OpenUrl(url)) },
        modifier = modifier,
    )
}

/**
 * Chooses the title and subtitle strings for each state; every state except Found also gets the
 * in-content button, whose clicks go to onClick.
 */
@Composable
private fun productContent(
    state: ScanState,
    resources: DiscoverObsaRiaProductResources,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    when (state) {
        is ScanState.Found -> {
            // Found passes only a title, so the subtitle and button stay at their defaults and
            // neither is drawn.
            ProductContent(
                modifier = modifier,
                title = stringResource(resources.foundTitle),
                resources = resources,
            )
        }

        is ScanState.MultipleFound -> {
            ProductContent(
                modifier = modifier,
                title = stringResource(resources.multipleFoundTitle),
                subtitle = stringResource(resources.multipleFoundSubtitle),
                showButton = true,
                resources = resources,
                onContinueClicked = onClick
            )
        }

        is ScanState.NotFound -> {
            ProductContent(
                modifier = modifier,
                title = stringResource(resources.notFoundFoundTitle),
                subtitle = stringResource(resources.notFoundFoundSubtitle),
                showButton = true,
                resources = resources,
                onContinueClicked = onClick
            )
        }

        is ScanState.RemoteRequestFailed -> {
            ProductContent(
                modifier = modifier,
                title = stringResource(resources.requestFailedFoundTitle),
                subtitle = stringResource(resources.requestFailedFoundSubtitle),
                showButton = true,
                resources = resources,
                onContinueClicked = onClick
            )
        }

        is ScanState.Scanning -> {
            ProductContent(
                modifier = modifier,
                title = stringResource(resources.scanningFoundTitle),
                subtitle = stringResource(resources.scanningFoundSubtitle),
                showButton = true,
                resources = resources,
                onContinueClicked = onClick
            )
        }
    }
}

/**
 * Stacks a centred hero title, an optional secondary subtitle 8 dp below it, and an optional
 * centred button. onContinueClicked defaults to a no-op, so callers that leave showButton false
 * need not pass it.
 */
@Composable
private fun ProductContent(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    showButton: Boolean = false,
    resources: DiscoverObsaRiaProductResources,
    onContinueClicked: () -> Unit = {}
) {
    Column(modifier) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headlineHero,
        )

        // A null subtitle leaves the text out entirely rather than reserving blank space under the
        // title.
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bodyLarge,
            )
        }

        if (showButton) {
            // The label is always tryAgainButton whatever the state, and align centres the button
            // within the Column.
            LargeFilledActionButton(
                text = stringResource(resources.tryAgainButton),
                onClick = onContinueClicked,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                colors = ActionButtonDefaults.filledButtonColors(containerColor = AppTheme.colors.buttonPrimary),
            )
        }
    }
}

// Seat products have no counterpart in the analytics product types.
private fun byProductClass(productClass: ProductClass): EvreRoCarina? = when (productClass) {
    // This when has no else branch, so adding a ProductClass value stops compilation here until it
    // is mapped.
    ProductClass.SWING -> EvreRoCarina.SWING
    ProductClass.SEAT -> null
    ProductClass.BASSINET -> EvreRoCarina.CARINA
    ProductClass.PLAYARD -> EvreRoCarina.PHOENIX
    ProductClass.ROCKER -> EvreRoCarina.LYRA
}
