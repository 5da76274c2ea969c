/*
 * Renders the manual detail screen from a ManualDetailState: a branded toolbar with a back button
 * and an optional share button, and a body that cross-fades between empty, loading, loaded and
 * error content. In the loaded state, a horizontal pager shows one page per manual source (PDF,
 * FAQ web page or video web page), with a tab row only when there is more than one source. Tab
 * taps scroll the shared PagerState, and a separate effect watches that same state's current page
 * to send a tracking event whenever the visible page changes. User actions leave the screen only
 * through actionHandler as NavigationAction values.
 */
package app.ui.manual

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import app.toolbar.NavigationBackButtonIcon
import tracking3.LocalTrackerProvider
import app.ui.tools.copy
import help.manual.FaqManual
import help.manual.PdfManual
import help.manual.VideoManual
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import manuals.webview.ManualDetailPdfPage
import manuals.webview.ManualDetailWebViewPage
import ui.common.singletons.drawNetworkErrorContent
import ui.common.singletons.ScaffoldWithBrandedToolbar
import com.pelrano.selterix.R

@Composable
internal fun ManualDetailScreenContent(
    state: ManualDetailState,
    actionHandler: (NavigationAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Any state other than LoadedState gets an empty title, so the toolbar is blank while loading,
    // on error and before loading starts.
    ScaffoldWithBrandedToolbar(
        title = (state as? ManualDetailState.LoadedState)?.productName ?: "",
        modifier = modifier,
        navigationIcon = {
            NavigationBackButtonIcon {
                actionHandler(
                    NavigationAction.GoBack,
                )
            }
        },
        actions = {
            if (state is ManualDetailState.LoadedState && state.displayShareButton) {
                // The share button is shown only when both conditions hold: the state is loaded
                // and the state's displayShareButton flag is true.
                IconButton(onClick = { actionHandler(NavigationAction.ShareProduct) }) {
                    Icon(imageVector = Icons.Default.Share, contentDescription = null)
                }
            }
        },
    ) { contentPadding ->
        AnimatedContent(
            targetState = state,
            modifier = Modifier.fillMaxSize(),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            // Animate only when the kind of state changes
            contentKey = { it.javaClass },
        ) { inState ->
            when (inState) {
                // Initial and invalid states draw nothing, but switching into or out of them still
                // plays the fade, because their class differs from the others.
                ManualDetailState.InitialState, ManualDetailState.InvalidState -> Unit

                ManualDetailState.LoadingState ->
                    ManualDetailPageLoadingContent(
                        Modifier.fillMaxSize().padding(contentPadding.combinedPadding()),
                    )

                is ManualDetailState.LoadedState ->
                    ManualDetailLoadedStateContent(
                        productSlug = inState.productSlug.value,
                        availablePages = inState.availablePages,
                        initialPageIndex = inState.initialPageIndex,
                        contentPadding = contentPadding.combinedPadding(),
                        modifier = Modifier.fillMaxSize(),
                    )

                // The retry callback dispatches Reload. Padding is passed as its own argument here
                // rather than applied through the modifier.
                ManualDetailState.ErrorState ->
                    drawNetworkErrorContent(
                        { actionHandler(NavigationAction.Reload) },
                        Modifier.fillMaxSize(),
                        contentPadding.combinedPadding(),
                    )
            }
        }
    }
}

@Composable
private fun ManualDetailLoadedStateContent(
    productSlug: String,
    availablePages: List<ManualDetailState.ManualSource>,
    initialPageIndex: Int,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
) {
    // initialPageIndex matters only when this pager state is first created. The pageCount lambda
    // reads the list size each time it is called, so a later list with a different size changes
    // the page count.
    val pagerState =
        rememberPagerState(
            initialPage = initialPageIndex,
            pageCount = { availablePages.size },
        )

    // The effect is started before any layout, so the page shown first is tracked as soon as
    // collection begins.
    PageChangesTrackingEffect(productSlug, pagerState, availablePages)

    val showTabs = availablePages.size > 1

    // With tabs the top padding is applied to the column instead of the pages
    val pagePadding =
        if (showTabs) {
            // For example, with 56dp of top padding from the scaffold, the column gets the 56dp
            // and the pages get 0dp, so the tab row sits below the toolbar and the space is not
            // counted twice.
            contentPadding.copy(top = 0.dp)
        } else {
            contentPadding
        }

    val contentModifier =
        if (showTabs) {
            modifier.padding(top = contentPadding.calculateTopPadding())
        } else {
            modifier
        }

    Column(modifier = contentModifier) {
        if (showTabs) {
            ManualDetailTabRow(availablePages, pagerState, Modifier.fillMaxWidth())
        }

        // weight(1f) gives the pager all the height left below the tab row. With 3 sources,
        // beyondViewportPageCount is 2; with a single source it is 0.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().weight(1f),
            // Keeps every page composed
            beyondViewportPageCount = availablePages.size - 1,
        ) { page ->
            when (val source = availablePages[page]) {
                is ManualDetailState.ManualSource.PdfSource ->
                    ManualDetailPdfPage(source.pdfProvider, pagePadding, Modifier.fillMaxSize())

                is ManualDetailState.ManualSource.FaqSource ->
                    ManualDetailWebViewPage(source.faqUrl, Modifier.fillMaxSize().padding(pagePadding))

                is ManualDetailState.ManualSource.VideoSource ->
                    ManualDetailWebViewPage(source.videoUrl, Modifier.fillMaxSize().padding(pagePadding))
            }
        }
    }
}

@Composable
private fun ManualDetailTabRow(
    availablePages: List<ManualDetailState.ManualSource>,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
) {
    // The highlighted tab follows currentPage, so it moves with swipes as well as with taps.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = modifier,
    ) {
        // Scrolls launched from this scope are cancelled if the tab row leaves composition.
        val scope = rememberCoroutineScope()
        availablePages.forEachIndexed { index, source ->
            val selected = pagerState.currentPage == index
            Tab(
                selected = selected,
                onClick = {
                    scope.launch { pagerState.animateScrollToPage(index) }
                },
                modifier = Modifier.padding(4.dp).clip(CircleShape),
                text = {
                    Text(
                        text = source.getPageTitle(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                },
                selectedContentColor = ThemeColors.colors.tabSelected,
                unselectedContentColor = ThemeColors.colors.tabUnselected,
            )
        }
    }
}

@Composable
private fun PageChangesTrackingEffect(
    productSlug: String,
    pagerState: PagerState,
    availablePages: List<ManualDetailState.ManualSource>,
) {
    val tracker = LocalTrackerProvider.current.tracker
    // The effect restarts when pagerState or the list instance changes. snapshotFlow then emits
    // the current page again, so that page is tracked one more time.
    LaunchedEffect(pagerState, availablePages) {
        // distinctUntilChanged drops repeated page values. For example, swiping 0→1→0 sends three
        // events, but scrolling without landing on a new page sends none.
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .collect { page ->
                val source = availablePages.getOrNull(page) ?: return@collect
                when (source) {
                    is ManualDetailState.ManualSource.FaqSource ->
                        tracker.track(FaqManual(productSlug))

                    is ManualDetailState.ManualSource.PdfSource ->
                        tracker.track(PdfManual(productSlug))

                    is ManualDetailState.ManualSource.VideoSource ->
                        tracker.track(VideoManual(productSlug))
                }
            }
    }
}

/**
 * Maps each source type to its tab label: FAQ, manual or video title.
 */
@Composable
private fun ManualDetailState.ManualSource.getPageTitle(): String =
    stringResource(
        when (this) {
            is ManualDetailState.ManualSource.FaqSource -> R.string.faq
            is ManualDetailState.ManualSource.PdfSource -> R.string.manual
            is ManualDetailState.ManualSource.VideoSource -> R.string.manual_video_title
        },
    )
