/*
 * Renders the alarm screen from a HomeZensaBexState and passes every button tap to the caller's
 * actionHandler as a HomeZensaBexAction. Apart from remembered scroll, timer and animation values,
 * it keeps no state of its own. The top level switches between a shimmer skeleton while loading
 * and the loaded layout. The loaded layout stacks a header, a countdown area chosen by the
 * CountdownContent subtype, and action buttons pinned at the bottom. Countdown visuals come from
 * clock-based helpers fed with Instant values from the state, so they keep moving between state
 * updates.
 */
package app.zensabex

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.notification.AddressGps
import countdown.rememberCountdownProgress
import countdown.rememberCountdownTimer
import actionbutton.LargeOutlinedActionButton
import actionbutton.LargeFilledActionButton
import app.ui.effect.shimmerPlaceholder
import app.extension.formatMinutesSeconds
import ui.common.singletons.ScaffoldWithBrandedToolbar
import app.zensabex.HomeZensaBexState.ContentState
import app.zensabex.HomeZensaBexState.CountdownContent
import app.theme.AppTheme
import app.toolbar.NavigationBackButtonIcon
import java.time.Instant

/**
 * Entry point for the screen. The inner AnimatedContent keys on the class of contentState, so it
 * animates only when the screen moves between Loading and Loaded. A new Loaded value with
 * different data recomposes in place without a transition. The back icon is composed only when
 * showBack is true.
 */
@Composable
fun HomeZensaBexScreenContent(
    state: HomeZensaBexState,
    actionHandler: (HomeZensaBexAction) -> Unit,
    showBack: Boolean,
    modifier: Modifier = Modifier,
) {
    // The scaffold padding is split in two. paddingWithoutWave goes on the animated container.
    // wavePadding is applied by each state: as an outer modifier while loading, and inside the
    // scrolling column once loaded.
    ScaffoldWithBrandedToolbar(
        modifier = modifier,
        title = "",
        navigationIcon = {
            if (showBack) {
                NavigationBackButtonIcon(onClick = { actionHandler(HomeZensaBexAction.Disable) })
            }
        },
    ) { padding ->
        AnimatedContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding.paddingWithoutWave),
            targetState = state.contentState,
            label = "HomeZensaBexContent",
            contentKey = { it::class.java },
        ) { targetState ->
            when (targetState) {
                is ContentState.Loading ->
                    HomeZensaBexLoadingStateContent(
                        Modifier
                            .fillMaxSize()
                            .padding(padding.wavePadding),
                    )

                is ContentState.Loaded ->
                    HomeZensaBexLoadedStateContent(
                        targetState,
                        actionHandler,
                        padding.wavePadding,
                        Modifier.fillMaxSize(),
                    )
            }
        }
    }
}

/**
 * Skeleton whose blocks follow the loaded layout: title text, two text-line bars, a pill where the
 * map button sits, a large rounded card for the countdown, and two full-width button pills.
 */
@Composable
private fun HomeZensaBexLoadingStateContent(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        // weight(1f) gives this scrolling part all the height the bottom button column leaves
        // free, so the placeholder buttons stay pinned at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.home_zensabex_title),
                color = AppTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headlineMedium,
            )
            Spacer(
                modifier =
                    Modifier
                        .padding(top = 8.dp)
                        .width(280.dp)
                        .height(24.dp)
                        .shimmerPlaceholder(),
            )
            // clip comes before shimmerPlaceholder, so the shimmer is drawn inside the circle
            // shape. The unclipped bars above and below stay rectangular.
            Spacer(
                modifier =
                    Modifier
                        .padding(top = 16.dp)
                        .height(48.dp)
                        .width(120.dp)
                        .clip(CircleShape)
                        .shimmerPlaceholder(),
            )
            Spacer(
                modifier =
                    Modifier
                        .padding(top = 16.dp)
                        .width(200.dp)
                        .height(24.dp)
                        .shimmerPlaceholder(),
            )
            // A 200dp block with 48dp rounded corners stands in for the countdown area.
            Spacer(
                modifier =
                    Modifier
                        .padding(top = 32.dp)
                        .fillMaxWidth()
                        .height(200.dp)
                        .clip(RoundedCornerShape(48.dp))
                        .shimmerPlaceholder(),
            )
        }
        // Fixed-height footer matching ZensaBexAlarmActionButtons: two 48dp pills 8dp apart.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            Spacer(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .clip(CircleShape)
                        .shimmerPlaceholder(),
            )
            Spacer(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .height(48.dp)
                        .clip(CircleShape)
                        .shimmerPlaceholder(),
            )
        }
    }
}

/**
 * Lays out the loaded state. A weighted, scrollable column holds the header and the countdown
 * area. The action buttons sit below it, outside the scroll, so they stay visible while the
 * content scrolls.
 */
@Composable
private fun HomeZensaBexLoadedStateContent(
    state: ContentState.Loaded,
    actionHandler: (HomeZensaBexAction) -> Unit,
    padding: PaddingValues,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // padding(padding) runs after verticalScroll, so the wave inset is part of the scrolled
        // content rather than a fixed frame around it.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(padding)
                .padding(16.dp),
        ) {
            ZensaBexAlarmHeader(
                childrenNames = state.childrenNames,
                gps = state.addressGps,
                actionHandler = actionHandler,
                modifier = Modifier.fillMaxWidth(),
            )
            // Like the outer switch, contentKey is the subtype's class, so the fade runs only when
            // the countdown phase changes, not on every new Instant inside the same phase.
            AnimatedContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                targetState = state.countdownContent,
                label = "HomeZensaBexContentDetails",
                transitionSpec = {
                    fadeIn() togetherWith fadeOut()
                },
                contentKey = { it::class.java },
            ) { details ->
                when (details) {
                    is CountdownContent.CountdownToNotifyUser ->
                        AnimatedCountdownCircle(
                            details.triggeredAt,
                            details.userNotificationAt,
                            R.raw.animation_countdown_minor,
                        )

                    is CountdownContent.CountdownToNotifyFamily ->
                        HomeZensaBexCountdown(
                            stringResource(R.string.home_zensabex_countdown_title),
                            details.userNotificationAt,
                            details.familyNotificationAt,
                            R.raw.animation_countdown_minor,
                        )

                    is CountdownContent.FamilyNotified ->
                        Column(
                            modifier = Modifier.padding(16.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // The final phase has no timer, only the static message and
                            // illustration.
                            HomeZensaBexAlarmFamilyNotifiedStateContent()
                        }
                }
            }
        }
        // Receives the whole Loaded state because its button visibility depends on the current
        // countdown phase.
        ZensaBexAlarmActionButtons(
            state,
            actionHandler,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp,
                    ),
        )
    }
}

/**
 * Shows the title, then one of two text variants depending on whether a location is available.
 */
@Composable
private fun ZensaBexAlarmHeader(
    childrenNames: List<String>,
    gps: AddressGps?,
    actionHandler: (HomeZensaBexAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.home_zensabex_title),
            color = AppTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headlineMedium,
        )
        // remember(childrenNames) redoes the join only when the list changes. For example, ["x",
        // "y"] becomes "x, y", and an empty list gives an empty string for the format argument.
        val childrenNamesText = remember(childrenNames) { childrenNames.joinToString(", ") }
        // The let block ends with a button call that returns Unit, which is never null. The elvis
        // Text therefore renders only when gps is null, never alongside the location branch.
        gps?.let {
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text =
                    stringResource(
                        id = R.string.home_zensabex_text_with_location,
                        childrenNamesText,
                    ),
                color = AppTheme.colorScheme.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bodyLarge,
            )
            // Falls back to raw coordinates when there is no formatted address. For example, lat
            // 52.1 and lon 4.3 print as "(52.1, 4.3)".
            Text(
                text = gps.formattedAddress ?: "(${gps.gpsLat}, ${gps.gpsLon})",
                color = AppTheme.colorScheme.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bodyLarge,
            )
            LargeOutlinedActionButton(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(R.string.home_zensabex_show_map),
                onClick = { actionHandler(HomeZensaBexAction.ChangeDuration(it)) },
            )
        } ?: Text(
            text =
                stringResource(
                    id = R.string.home_zensabex_text,
                    childrenNamesText,
                ),
            color = AppTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyLarge,
        )
    }
}

/**
 * The filled button is always present. The outlined button joins it only in the two later phases.
 */
@Composable
private fun ZensaBexAlarmActionButtons(
    state: ContentState.Loaded,
    actionHandler: (HomeZensaBexAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // This condition is repeated in the filled button's modifier below. Both must change
        // together, or the 8dp gap will appear or disappear out of step with the outlined button.
        AnimatedVisibility(
            visible =
                state.countdownContent is CountdownContent.CountdownToNotifyFamily ||
                    state.countdownContent is CountdownContent.FamilyNotified,
        ) {
            LargeOutlinedActionButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.home_zensabex_disable_button_title),
                onClick = { actionHandler(HomeZensaBexAction.Refresh) },
            )
        }
        LargeFilledActionButton(
            modifier =
                if (state.countdownContent is CountdownContent.CountdownToNotifyFamily ||
                    state.countdownContent is CountdownContent.FamilyNotified
                ) {
                    // Adds the 8dp gap only when the outlined button is shown above.
                    Modifier.fillMaxWidth().padding(top = 8.dp)
                } else {
                    // Alone in the column, the filled button needs no top spacing.
                    Modifier.fillMaxWidth()
                },
            text = stringResource(R.string.acknowledge),
            onClick = { actionHandler(HomeZensaBexAction.Dismiss) },
        )
    }
}

/**
 * Static content for the final phase: message text plus a decorative image. contentDescription is
 * null, so screen readers skip the image.
 */
@Composable
private fun HomeZensaBexAlarmFamilyNotifiedStateContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(R.string.home_zensabex_alert_text_final),
            color = AppTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyLarge,
        )
        Image(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(44.dp),
            painter = painterResource(id = R.drawable.ic_alert_left_in_car),
            contentDescription = null,
        )
    }
}

/**
 * Combines a text countdown with the animated circle. The timer ticks every 500 ms toward endTime,
 * while the circle's progress runs from startTime to endTime.
 */
@Composable
private fun HomeZensaBexCountdown(
    label: String,
    startTime: Instant,
    endTime: Instant,
    animationId: Int,
    modifier: Modifier = Modifier,
) {
    // Ticking at 500 ms, twice per second, keeps the seconds display from lagging a full second
    // behind the clock.
    val remainingMillis by rememberCountdownTimer(
        endMillis = endTime.toEpochMilli(),
        intervalMillis = 500,
    )

    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        val maxWidth = this.maxWidth
        val maxHeight = this.maxHeight
        // The countdown circle is only drawn when there is room for it
        val hasEnoughSpace = maxWidth >= 200.dp && maxHeight >= 200.dp
        // With room for the circle, the text column is narrowed so it sits in the middle of the
        // full-size animation. For example, a 300dp-wide box gives a 210dp column, while a 180dp
        // box skips the circle and uses all 180dp.
        val contentWidth =
            if (hasEnoughSpace) {
                maxWidth * 0.7f
            } else {
                maxWidth
            }

        if (hasEnoughSpace) {
            // Drawn first, so the text column composed after it paints on top of the animation.
            AnimatedCountdownCircle(
                startTime = startTime,
                endTime = endTime,
                animationId = animationId,
                modifier = Modifier.fillMaxSize(),
            )
        }

        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(contentWidth),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = label,
                color = AppTheme.colorScheme.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.titleMedium,
            )

            // Divides the remaining milliseconds by 1000 so the formatter receives seconds. For
            // example, 90000 ms is passed as 90.
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = (remainingMillis / 1000).formatMinutesSeconds(),
                color = AppTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.displayLarge,
            )

            Text(
                text = stringResource(id = R.string.home_zensabex_countdown_minutes),
                color = AppTheme.colorScheme.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.titleMedium,
            )
        }
    }
}

/**
 * Plays a Lottie animation from a raw resource, with progress tied to wall-clock time between the
 * two Instants rather than to the animation's own timeline.
 */
@Composable
private fun AnimatedCountdownCircle(
    startTime: Instant,
    endTime: Instant,
    animationId: Int,
    modifier: Modifier = Modifier,
) {
    // composition is null until the raw resource has been parsed.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animationId))
    // A 16 ms interval updates progress about 60 times a second, smooth enough to follow the
    // display refresh.
    val progress by rememberCountdownProgress(
        startMillis = startTime.toEpochMilli(),
        endMillis = endTime.toEpochMilli(),
        intervalMillis = 16,
    )

    // Reading progress inside the lambda lets LottieAnimation fetch the latest value when it
    // draws, not only when it is composed. The value is converted to Float because that is the
    // type the progress lambda must return.
    LottieAnimation(
        composition = composition,
        progress = { progress.toFloat() },
        modifier = modifier,
    )
}
