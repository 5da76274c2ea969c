/*
 * Shows a device discovery screen driven by one EvreRoSearchState value collected from
 * EvreRoSetupViewModel. DiscoverEvreRoScreen collects that state, records a tracking effect and
 * turns each EvreRoScreenEvent raised lower down into a ViewModel call (scan, retry) or a caller
 * navigation callback. The private composables below are stateless: the animated header, the body
 * text and the footer button each choose their output from the same state. Because of this, one
 * state change updates all three in the same recomposition, and the ViewModel is only reachable
 * through the event mapping.
 */
package discover.evrero

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ui.common.singletons.ScaffoldWithBrandedToolbar
import app.toolbar.NavigationBackButtonIcon
import app.ui.component2.OnboardingBottomSection
import app.ui.component2.ContentWithDynamicHeader
import app.ui.effect.FadeDirection
import app.ui.effect.fadeOutBackground
import actionbutton.ActionButtonDefaults
import actionbutton.ButtonState
import actionbutton.SmallTextActionButton
import analytics.events2.DiscoverScreen
import analytics.events2.EvreRoCarina
import app.soothing.mode.ProductSlug
import family.DorraRixId
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.pelrano.selterix.feature.evrero.impl.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import theme.AppTheme
import tracking3.TrackingEffect
import discover.evrero.EvreRoSearchState.FoundState
import discover.evrero.EvreRoSearchState.IdleState
import discover.evrero.EvreRoSearchState.MultipleFoundState
import discover.evrero.EvreRoSearchState.NotFoundState
import discover.evrero.EvreRoSearchState.RemoteRequestFailedState
import discover.evrero.EvreRoSearchState.ScanningState

/**
 * Stateful entry point that owns the ViewModel. dorraRixId arrives as a raw String and is wrapped
 * in DorraRixId inside DiscoverEvreRoParameters. productSlug is used only for tracking.
 */
@Composable
internal fun DiscoverEvreRoScreen(
    dorraRixId: String,
    productSlug: String,
    onBackPress: () -> Unit,
    onContinue: () -> Unit,
    openHelp: () -> Unit,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: EvreRoSetupViewModel = koinViewModel {
        // Koin uses these parameters only when the ViewModel is first created for this owner; a
        // later dorraRixId on recomposition does not rebuild it.
        parametersOf(DiscoverEvreRoParameters(DorraRixId(dorraRixId)))
    },
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // screen keeps showing the last received state until it is visible again.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // The tracked screen is built from productSlug wrapped in ProductSlug plus the fixed
    // EvreRoCarina.SOOTHING_HANDLE value, so only productSlug varies between callers.
    TrackingEffect(
        DiscoverScreen(ProductSlug(productSlug), EvreRoCarina.SOOTHING_HANDLE),
    )

    DiscoverEvreRoScreenContent(
        state = state,
        onEvent = {
            when (it) {
                EvreRoScreenEvent.Scan -> {
                    // The footer sends Scan from IdleState, ScanningState, MultipleFoundState and
                    // NotFoundState. Whether a second call during an active scan does anything is
                    // decided by scanForSoothingHandles.
                    viewModel.scanForSoothingHandles()
                }

                EvreRoScreenEvent.Continue -> {
                    // Continue is sent only from FoundState. This screen does nothing else on
                    // continue and leaves navigation to the caller.
                    onContinue()
                }

                EvreRoScreenEvent.Retry -> {
                    // Retry is sent only while the state is RemoteRequestFailedState. It re-runs
                    // the remote request instead of starting a new scan.
                    viewModel.retryRemoteRequest()
                }

                EvreRoScreenEvent.GoBack -> {
                    // Only the toolbar back icon raises GoBack here. System back handling is not
                    // set up in this file.
                    onBackPress()
                }

                EvreRoScreenEvent.NavigateHelp -> {
                    openHelp()
                }

                is EvreRoScreenEvent.Link -> {
                    // The url is whatever OnboardingBottomSection passes to its onLinkClick. It is
                    // forwarded unchanged.
                    onLinkClick(it.url)
                }
            }
        },
        modifier = modifier,
    )
}

@Composable
private fun DiscoverEvreRoScreenContent(
    state: EvreRoSearchState,
    onEvent: (EvreRoScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The empty title leaves the branded toolbar with only the back icon. The header's
    // AnimatedContent sets no contentKey, so any unequal state, Idle to Scanning included, starts
    // a header transition even though both show the same animation.
    ScaffoldWithBrandedToolbar(
        title = "",
        navigationIcon = {
            NavigationBackButtonIcon(
                onClick = {
                    onEvent(EvreRoScreenEvent.GoBack)
                },
            )
        },
    ) { contentPadding ->
        ContentWithDynamicHeader(
            dynamicHeader = {
                AnimatedContent(
                    targetState = state,
                    label = "DiscoverEvreRoHeader",
                ) { targetState ->
                    Header(state = targetState)
                }
            },
            modifier = modifier
                .fillMaxSize()
                .padding(contentPadding.paddingWithoutWave),
            content = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(contentPadding.wavePadding),
                ) {
                    // Content's top padding of 48dp places the text below the 24dp fade strip, so
                    // the fade covers only empty space.
                    Content(
                        state = state,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 16.dp, top = 48.dp, end = 16.dp),
                        onHelp = {
                            onEvent(EvreRoScreenEvent.NavigateHelp)
                        },
                    )
                    // Declared after Content inside the same Box, so it is drawn on top of
                    // Content, aligned to the Box's top edge and 24dp tall.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(24.dp)
                            .fadeOutBackground(
                                AppTheme.colors.background,
                                FadeDirection.BottomTop,
                            ),
                    )
                }
            },
            footer = {
                Footer(
                    state = state,
                    onEvent = onEvent,
                    modifier = Modifier.fillMaxWidth(),
                )
            },
        )
    }
}

/**
 * Picks the button label, its loading look and the event it sends, all from state alone. Only
 * FoundState and IdleState use the continue label, yet IdleState still sends Scan.
 */
@Composable
private fun Footer(
    state: EvreRoSearchState,
    onEvent: (EvreRoScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // No else branch: adding a new EvreRoSearchState subtype fails to compile until it is
    // given a label here.
    val buttonText = when (state) {
        is IdleState,
        is FoundState,
        -> R.string.discover_soothing_handle_continue_button
        is MultipleFoundState,
        is NotFoundState,
        is RemoteRequestFailedState,
        is ScanningState,
        -> R.string.discover_soothing_handle_try_again_button
    }
    // Loading appears only during a scan or a retry in progress. For example,
    // RemoteRequestFailedState with isRetryInProgress = true gives the try-again label with
    // ButtonState.LOADING; when the flag drops to false, the same label returns to NORMAL.
    val footerState = when (state) {
        is ScanningState -> ButtonState.LOADING

        is RemoteRequestFailedState -> {
            if (state.isRetryInProgress) {
                ButtonState.LOADING
            } else {
                ButtonState.NORMAL
            }
        }

        else -> ButtonState.NORMAL
    }
    // The press lambda reads the state captured in this composition, so a press maps to the event
    // for the state currently on screen.
    OnboardingBottomSection(
        modifier = modifier,
        buttonText = stringResource(buttonText),
        buttonType = footerState,
        onButtonPress = {
            onEvent(
                when (state) {
                    is RemoteRequestFailedState -> {
                        // Matches the footer's loading rule: only this branch can show loading
                        // driven by a flag rather than by the state type.
                        EvreRoScreenEvent.Retry
                    }

                    is MultipleFoundState,
                    is NotFoundState,
                    -> {
                        // Both failure-to-identify outcomes start a fresh scan, which matches
                        // their try-again label.
                        EvreRoScreenEvent.Scan
                    }

                    is IdleState -> {
                        // IdleState shows the continue label but still sends Scan, so the first
                        // press starts the search.
                        EvreRoScreenEvent.Scan
                    }

                    is ScanningState -> {
                        // While scanning, the button is LOADING; if it is pressed anyway, Scan is
                        // sent again.
                        EvreRoScreenEvent.Scan
                    }

                    is FoundState -> {
                        // The only path to Continue: the button advances only after a single
                        // match.
                        EvreRoScreenEvent.Continue
                    }
                },
            )
        },
        onLinkClick = {
            onEvent(EvreRoScreenEvent.Link(it))
        },
    )
}

/**
 * Chooses header artwork by state. Idle and scanning share a looping animation, and each outcome
 * state gets a static image.
 */
@Composable
private fun Header(
    state: EvreRoSearchState,
    modifier: Modifier = Modifier,
) {
    when (state) {
        is IdleState,
        is ScanningState,
        -> {
            // The composition loads asynchronously and is null until ready; LottieAnimation draws
            // nothing until then.
            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(R.raw.connecting_soothing_handle),
            )
            // IterateForever keeps the animation looping for as long as the state stays idle or
            // scanning.
            LottieAnimation(
                composition = composition,
                modifier = modifier,
                iterations = LottieConstants.IterateForever,
            )
        }

        is FoundState -> {
            // contentDescription is null because the title text below carries the meaning of each
            // image.
            Image(
                painter = painterResource(R.drawable.device_scan_success),
                contentDescription = null,
                modifier = modifier,
            )
        }

        is MultipleFoundState,
        is RemoteRequestFailedState,
        -> {
            // Multiple matches and a failed remote request share the exclamation mark image, and
            // only the body text tells them apart.
            Image(
                painter = painterResource(R.drawable.device_scan_error_exclamation_mark),
                contentDescription = null,
                modifier = modifier,
            )
        }

        is NotFoundState,
        -> {
            // Only NotFoundState uses the question mark image.
            Image(
                painter = painterResource(R.drawable.device_scan_error_question_mark),
                contentDescription = null,
                modifier = modifier,
            )
        }
    }
}

@Composable
private fun Content(
    state: EvreRoSearchState,
    modifier: Modifier = Modifier,
    onHelp: () -> Unit,
) {
    // Because animation follows the key, a state change within one key updates in place without a
    // transition. Examples are Idle to Scanning, or a RemoteRequestFailedState whose
    // isRetryInProgress changes.
    AnimatedContent(
        targetState = state,
        label = "DiscoverEvreRoContent",
        modifier = modifier,
        // Idle and scanning share one key so switching between them does not animate
        contentKey = {
            when (it) {
                is FoundState -> "found"
                is MultipleFoundState -> "multiple-found"
                is NotFoundState -> "not-found"
                is RemoteRequestFailedState -> "remote-request-failed"
                is IdleState,
                is ScanningState,
                -> "idle-or-scanning"
            }
        },
    ) { searchState ->
        when (searchState) {
            is FoundState -> {
                // FoundState is the only body without a subtitle or a help button.
                DiscoverEvreRoContent(
                    title = stringResource(R.string.discover_soothing_handle_found_title),
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            is MultipleFoundState -> {
                // Each state other than FoundState passes showHelp = true with the same onHelp, so
                // every one of them offers the NavigateHelp event.
                DiscoverEvreRoContent(
                    title = stringResource(
                        R.string.discover_soothing_handle_found_multiple_title,
                    ),
                    subtitle = stringResource(
                        R.string.discover_soothing_handle_found_multiple_subtitle_with_nightlight,
                    ),
                    showHelp = true,
                    onHelp = onHelp,
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            is NotFoundState -> {
                DiscoverEvreRoContent(
                    title = stringResource(
                        R.string.discover_soothing_handle_not_found_title,
                    ),
                    subtitle = stringResource(
                        R.string.discover_soothing_handle_not_found_subtitle_with_nightlight,
                    ),
                    showHelp = true,
                    onHelp = onHelp,
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            is RemoteRequestFailedState -> {
                DiscoverEvreRoContent(
                    title = stringResource(
                        R.string.discover_soothing_handle_remote_request_failed_title_android,
                    ),
                    subtitle = stringResource(
                        R.string.discover_soothing_handle_remote_request_failed_subtitle_android,
                    ),
                    showHelp = true,
                    onHelp = onHelp,
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            is IdleState,
            is ScanningState,
            -> {
                // Idle and scanning show identical text, which fits their shared contentKey.
                DiscoverEvreRoContent(
                    title = stringResource(R.string.discover_soothing_handle_scanning_title_with_nightlight),
                    subtitle = stringResource(R.string.discover_soothing_handle_scanning_subtitle_with_nightlight),
                    showHelp = true,
                    onHelp = onHelp,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * Title always renders; the subtitle renders only when non-null, and the help button only when
 * showHelp is true. onHelp defaults to a no-op, so showHelp without a handler gives a button that
 * does nothing.
 */
@Composable
private fun DiscoverEvreRoContent(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    showHelp: Boolean = false,
    onHelp: () -> Unit = {},
) {
    // The Column keeps its default start alignment. Both texts fill the width and center their
    // text, and only the help button is centered through align.
    Column(modifier = modifier) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title,
        )
        // A null subtitle removes the second Text and its 8dp top gap entirely, so the help button
        // sits directly below the title.
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body,
            )
        }
        if (showHelp) {
            // The button is added with no padding of its own, so its spacing from the text above
            // depends on SmallTextActionButton.
            SmallTextActionButton(
                text = stringResource(R.string.discover_soothing_handle_help_button),
                onClick = onHelp,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                colors = ActionButtonDefaults.textButtonColors(AppTheme.colors.textAccent),
            )
        }
    }
}
