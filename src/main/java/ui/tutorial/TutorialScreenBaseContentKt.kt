/*
 * Shows a tutorial as a horizontally swipeable sequence of steps, each with an image, title and
 * description, above indicator dots and a single action button. One page index drives both the
 * pager and the button. The back icon, the system back press and the action button all go through
 * a single page-navigation lambda. Moving past the first page calls onBack and moving past the
 * last page calls onFinish.
 */
package ui.tutorial

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.ImmutableList
import actionbutton.SmallTextActionButton
import app.ui.effect.FadeDirection
import app.ui.effect.fadeOutBackground
import app.extensions.hasEitherState
import ui.common.singletons.ScaffoldWithBrandedToolbar
import theme.AppTheme
import app.toolbar.NavigationBackButtonIcon

@Composable
private fun HorizontalPagerContent(step: TutorialStep, modifier: Modifier = Modifier) {
    // Each page composes its own scroll state, so scroll position is kept per page rather than
    // shared across the pager.
    val scrollState = rememberScrollState()

    Box(modifier = modifier) {
        // The bottom padding keeps the last lines of text clear of the 24dp fade overlay drawn
        // below.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(horizontal = 16.dp)
                .padding(bottom = 24.dp),
        ) {
            // The image fills the width and keeps its aspect ratio, so its height depends on the
            // drawable and may push the text below the fold.
            Image(
                painter = painterResource(step.icon),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
            Text(
                text = stringResource(step.title),
                modifier = Modifier.fillMaxWidth().padding(top = 40.dp),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headline,
            )
            Text(
                text = stringResource(step.description),
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body,
            )
        }
        // Fade at the bottom edge over the scrollable content
        if (scrollState.hasEitherState) {
            // This Box is drawn after the Column inside the same Box, so it sits on top of the
            // content's bottom edge and fades from the background colour.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp)
                    .align(Alignment.BottomCenter)
                    .fadeOutBackground(AppTheme.colors.background, FadeDirection.BottomTop),
            )
        }
    }
}

/**
 * The caller supplies the steps, a finish callback and optional toolbar actions; when onBack is
 * null, the back icon is hidden.
 */
@Composable
fun TutorialScreenBaseContent(
    tutorialSteps: ImmutableList<TutorialStep>,
    onFinish: () -> Unit,
    modifier: Modifier = Modifier,
    bottomBar: @Composable RowScope.() -> Unit = {},
    onBack: (() -> Unit)? = null,
) {
    // The page count is read through a lambda, so the pager follows a changed list size.
    val pagerState = rememberPagerState(pageCount = { tutorialSteps.size })
    val scope = rememberCoroutineScope()
    // This is read during composition, so the dots, the button text and the navigation targets
    // recompose whenever the settled page changes.
    val currentPage = pagerState.currentPage

    // -1 goes back, one past the last page finishes, anything else scrolls the pager
    val navigateToPage: (Int) -> Unit = { page ->
        when (page) {
            -1 -> {
                // When onBack is null, going back from page 0 does nothing.
                onBack?.invoke()
            }
            // With three steps, pressing the button on page 2 gives page 3, which equals the size,
            // so onFinish runs instead of scrolling.
            tutorialSteps.size -> {
                onFinish()
            }
            else -> {
                scope.launch {
                    // The scroll is animated inside a coroutine from the composition-bound scope,
                    // so it is cancelled if this content leaves composition.
                    pagerState.animateScrollToPage(page.coerceIn(0, tutorialSteps.size))
                }
            }
        }
    }

    // The handler is always enabled, so system back always steps back one page and never falls
    // through to the default back behaviour, even on page 0.
    BackHandler {
        navigateToPage(currentPage - 1)
    }

    ScaffoldWithBrandedToolbar(
        title = "",
        modifier = modifier,
        navigationIcon = {
            AnimatedVisibility(visible = onBack != null) {
                // This uses the same target as the system back press, so the icon and the hardware
                // back button behave identically.
                NavigationBackButtonIcon(onClick = { navigateToPage(currentPage - 1) })
            }
        },
        actions = bottomBar,
        content = { contentPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding.combinedPadding()),
            ) {
                // Each pager page renders the step at its index, and the weight gives it all the
                // height left over by the dots and the button.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth().weight(1f),
                ) { page ->
                    HorizontalPagerContent(tutorialSteps[page], modifier = Modifier.fillMaxSize())
                }
                // Page indicator dots
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // There is one dot per step; only the dot for the current page gets the
                    // primary colour.
                    tutorialSteps.indices.forEach { index ->
                        val color = if (currentPage == index) {
                            AppTheme.colors.primary
                        } else {
                            AppTheme.colors.secondary
                        }
                        Box(
                            modifier = Modifier
                                .padding(8.dp)
                                .clip(CircleShape)
                                .background(color)
                                .size(8.dp),
                        )
                    }
                }

                // The label comes from the current step, so each page can show different wording,
                // such as a final label on the last page.
                SmallTextActionButton(
                    text = stringResource(tutorialSteps[currentPage.coerceIn(0, tutorialSteps.size)].buttonText),
                    onClick = { navigateToPage(currentPage + 1) },
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                )
            }
        },
    )
}
