/*
 * Renders one screen in two forms, a loaded view with a live countdown and a shimmer skeleton
 * while data loads. The public composable wraps both in a branded scaffold, and AnimatedContent
 * crossfades between the two private renderers according to the state's class. User input leaves
 * this code only as AlarmAction values passed to actionHandler: GoBack from the toolbar icon and
 * CancelZensaBexAlarm from the bottom button. The skeleton's boxes are sized like the loaded
 * view's image, text lines and button, so both forms fill the same layout.
 */
package app.home.disablechildalone

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import app.toolbar.NavigationBackButtonIcon
import app.ui.effect.shimmerPlaceholder
import actionbutton.LargeFilledActionButton
import countdown.rememberCountdownTimer
import app.extension.formatClock
import ui.common.singletons.ScaffoldWithBrandedToolbar
import com.pelrano.selterix.R

/**
 * Stateless entry point: it renders whatever state it is given and sends every user action back
 * through actionHandler. The modifier goes to the scaffold, not to the inner content.
 */
@Composable
fun HomeDisabledZensaBexScreenContent(
    state: HomeDisabledZensaBexState,
    actionHandler: (AlarmAction) -> Unit,
    showBackButton: Boolean,
    modifier: Modifier = Modifier
) {
    // The scaffold's padding is applied in two parts. paddingWithoutWave sits on the animated
    // container, and wavePadding is passed down so each state applies it inside its own layout.
    ScaffoldWithBrandedToolbar(
        "",
        modifier,
        {
            // When showBackButton is false, the toolbar's navigation slot is left empty, so GoBack
            // can only come from outside this screen.
            if (showBackButton) {
                NavigationBackButtonIcon(onClick = { actionHandler(AlarmAction.GoBack.INSTANCE) })
            }
        }
    ) { contentPadding ->
        AnimatedContent(
            targetState = state,
            modifier = Modifier
                .padding(contentPadding.paddingWithoutWave)
                .fillMaxSize(),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            // Animate only when the kind of state changes, not on every update of its data
            contentKey = { it.javaClass }
        ) { contentState ->
            when (contentState) {
                is HomeDisabledZensaBexState.Loaded -> renderLoadedState(
                    state = contentState,
                    onAction = actionHandler,
                    padding = contentPadding.wavePadding,
                    modifier = Modifier.fillMaxSize()
                )

                // Loading is matched by equality rather than with is, because it is referenced as
                // a single object while Loaded carries data.
                HomeDisabledZensaBexState.Loading -> renderLoadingState(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding.wavePadding)
                )
            }
        }
    }
}

/**
 * The Enable button sends CancelZensaBexAlarm. The countdown runs towards state.endTime.
 */
@Composable
private fun renderLoadedState(
    state: HomeDisabledZensaBexState.Loaded,
    onAction: (AlarmAction) -> Unit,
    padding: PaddingValues,
    modifier: Modifier = Modifier
) {
    // The button is the last child and has no weight. The weighted column above it takes all
    // remaining height, so the button stays at the bottom and only the content above it scrolls.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Modifier order matters: the padding comes after verticalScroll, so it lies inside the
        // scrollable area and scrolls with the text instead of staying fixed at the edges.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(padding)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Title
            Text(
                text = stringResource(R.string.child_alone_disabled_description_title),
                color = ThemeColors.colors.primary,
                style = ThemeColors.typography.titleLarge,
                textAlign = TextAlign.Center
            )

            // Subtitle
            Text(
                text = stringResource(R.string.child_alone_disabled_description_subtitle),
                modifier = Modifier.padding(top = 8.dp),
                color = ThemeColors.colors.secondary,
                style = ThemeColors.typography.bodyMedium,
                textAlign = TextAlign.Center
            )

            // This group is limited to three quarters of the available width, which keeps the
            // centred text lines short under the image.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.75f)
                    .weight(1f)
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The 100 dp size matches the first shimmer box in renderLoadingState.
                Image(
                    painter = painterResource(R.drawable.ic_disabled_child_alone),
                    contentDescription = "Child Alone Disabled Icon",
                    modifier = Modifier.size(100.dp)
                )

                // Subtitle
                Text(
                    text = stringResource(R.string.child_alone_disabled_description_subtitle),
                    modifier = Modifier.padding(top = 16.dp),
                    color = ThemeColors.colors.secondary,
                    style = ThemeColors.typography.bodyLarge,
                    textAlign = TextAlign.Center
                )

                // Timer
                val remainingMs by rememberCountdownTimer(
                    endMillis = state.endTime.toEpochMilli(),
                )
                // The remaining milliseconds are divided by 1000 before formatting, so formatClock
                // receives seconds. For example, 90,000 ms becomes 90. The countdown aims at
                // state.endTime converted to epoch milliseconds, so a new endTime in a later
                // Loaded state gives a new target.
                Text(
                    text = formatClock(remainingMs / 1000),
                    modifier = Modifier.padding(top = 8.dp),
                    color = ThemeColors.colors.primary,
                    style = ThemeColors.typography.headlineMedium,
                    textAlign = TextAlign.Center
                )

                // Subtitle Minutes
                Text(
                    text = stringResource(R.string.child_alone_disabled_description_subtitle_minutes),
                    modifier = Modifier.padding(8.dp),
                    color = ThemeColors.colors.secondary,
                    style = ThemeColors.typography.bodyLarge,
                    textAlign = TextAlign.Center
                )
            }
        }

        // Enable Button
        LargeFilledActionButton(
            text = stringResource(R.string.child_alone_disabled_enable_button_title),
            onClick = { onAction(AlarmAction.CancelZensaBexAlarm.INSTANCE) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
        )
    }
}

/**
 * A skeleton with no interactive elements, so it takes no action callback. The title and subtitle
 * are real text because they do not depend on loaded data.
 */
@Composable
private fun renderLoadingState(
    modifier: Modifier = Modifier
) {
    // The caller's modifier already carries wavePadding. The extra 16 dp here matches the inner
    // padding of the loaded content column.
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Title
        Text(
            text = stringResource(R.string.child_alone_disabled_description_title),
            color = ThemeColors.colors.primary,
            style = ThemeColors.typography.titleLarge,
            textAlign = TextAlign.Center
        )

        // Subtitle
        Text(
            text = stringResource(R.string.child_alone_disabled_description_subtitle),
            modifier = Modifier.padding(top = 8.dp),
            color = ThemeColors.colors.secondary,
            style = ThemeColors.typography.bodyMedium,
            textAlign = TextAlign.Center
        )

        // Together with the spacer below the placeholders, this spacer splits the leftover height
        // equally, which centres the placeholder group vertically between the title and the button
        // placeholder.
        Spacer(Modifier.weight(1f))

        // Placeholders for the icon, subtitle, timer and minutes
        Box(
            Modifier
                .padding(top = 16.dp)
                .size(100.dp)
                .clip(RoundedCornerShape(32.dp))
                .shimmerPlaceholder()
        )
        // Stands in for the subtitle line under the image.
        Box(
            Modifier
                .padding(top = 16.dp)
                .width(220.dp)
                .height(24.dp)
                .shimmerPlaceholder()
        )
        // Taller than the other lines because it stands in for the countdown, which uses the
        // larger headline style.
        Box(
            Modifier
                .padding(top = 16.dp)
                .width(100.dp)
                .height(40.dp)
                .shimmerPlaceholder()
        )
        // Stands in for the minutes caption below the countdown.
        Box(
            Modifier
                .padding(top = 16.dp)
                .width(140.dp)
                .height(16.dp)
                .shimmerPlaceholder()
        )

        // The button placeholder is 48 dp tall with 24 dp corners, half its height, so its ends
        // are fully rounded.
        Spacer(Modifier.weight(1f))

        // Placeholder for the enable button
        Box(
            Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(24.dp))
                .shimmerPlaceholder()
        )
    }
}
