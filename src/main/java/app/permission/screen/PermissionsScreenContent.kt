/*
 * Renders the permissions screen as a branded-toolbar scaffold that crossfades between a
 * placeholder list while loading and a list of expandable prerequisite cards once loaded. Every
 * gesture becomes a NavigationAction sent up through one handler. The composables keep only scroll
 * and animation state; expansion, selection and whether the continue button shows all come from
 * PermissionsUiState. PermissionsScreenContent picks the variant, PermissionsScreenContentLoaded
 * lays out the list and the optional bottom section, and PermissionItem draws each card.
 */
package app.permission.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pelrano.selterix.feature.prerequisite.impl.R
import app.defaults.ThemeColors
import app.ui.effect.OverlayEdge
import app.ui.effect.fadeOutOverlay
import app.ui.tools.copy
import app.ui.card2.ExpandableCard
import app.ui.component2.OnboardingBottomSection
import app.toolbar.NavigationBackButtonIcon
import ui.common.singletons.BrandedToolbarContentPadding
import ui.common.singletons.ScaffoldWithBrandedToolbar

/**
 * Draws one prerequisite as an ExpandableCard. Toggling the card sends ResolvePermission for the
 * item's own id for every item type, so expansion itself is decided upstream and arrives back
 * through `expanded`.
 */
@Composable
private fun PermissionItem(
    item: PrerequisiteItem,
    expanded: Boolean,
    verticalPadding: Dp,
    onAction: (NavigationAction) -> Unit
) {
    // The icon tint is a `when` over every PrerequisiteItem subtype with no else branch, so a new
    // subtype needs its own colour here. Collapsed cards take the screen background colour, and
    // only expanded ones use the default card colours.
    ExpandableCard(
        title = stringResource(item.labelRes),
        expanded = expanded,
        onToggle = { requestPermission(onAction, item) },
        modifier = Modifier.padding(
            horizontal = 0.dp,
            vertical = verticalPadding
        ),
        header = {
            Icon(
                imageVector = item.icon,
                contentDescription = stringResource(item.labelRes),
                tint = when (item) {
                    is PrerequisiteItem.WarningItem -> ThemeColors.colors.disabled
                    is PrerequisiteItem.RequiredPermissionItem -> ThemeColors.colors.primary
                    is PrerequisiteItem.StatusItem -> ThemeColors.colors.warning
                    is PrerequisiteItem.InfoItem -> ThemeColors.colors.primary
                    is PrerequisiteItem.ActionItem -> ThemeColors.colors.primary
                },
                modifier = Modifier.size(32.dp)
            )
        },
        colors = if (expanded) CardDefaults.cardColors()
        else CardDefaults.cardColors(containerColor = ThemeColors.colors.background),
        content = {
            Column {
                Text(stringResource(item.summaryRes))
                // Optional extra content supplied by the item itself; nothing is drawn when it is
                // null.
                item.content?.invoke()
                // The button appears only when maxSdkVersion is non-null, and its label is that
                // value read as a string resource.
                item.maxSdkVersion?.let {
                    // Keyed on item and onAction so the click lambda is rebuilt when either
                    // changes, instead of capturing a stale item.
                    val onClick = remember(item, onAction) {
                        {
                            // Only a Required item navigates to the permission it depends on.
                            // Every other state asks for this item's own id (its dialog or its settings).
                            when (item) {
                                is PrerequisiteItem.RequiredPermissionItem -> onAction(NavigationAction.UnblockPermission(item.requiredPermissionId))
                                else                           -> onAction(NavigationAction.ResolvePermission(item.id))
                            }
                        }
                    }
                    Button(
                        onClick = onClick,
                        modifier = Modifier.padding(top = 8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = ThemeColors.colors.buttonContainer,
                            contentColor = ThemeColors.colors.buttonContent
                        )
                    ) { Text(stringResource(it)) }
                }
            }
        }
    )
}

/**
 * Sends the same action as the button's non-Required branch, so tapping the card of a Required
 * item asks for its own id rather than the permission it depends on.
 */
private fun requestPermission(
    onAction: (NavigationAction) -> Unit,
    item: PrerequisiteItem
) = onAction(NavigationAction.ResolvePermission(item.id))

/**
 * Entry point of the screen. The back icon is drawn only when showNavigation is true and reports
 * GoBack through the same handler as every other action.
 */
@Composable
fun PermissionsScreenContent(
    state: PermissionsUiState,
    showNavigation: Boolean,
    handler: (NavigationAction) -> Unit,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier
) = ScaffoldWithBrandedToolbar(
    title = stringResource(R.string.permissions_title),
    modifier = modifier,
    navigationIcon = {
        if (showNavigation) NavigationBackButtonIcon { handler(NavigationAction.GoBack) }
    }
) { paddingValues ->
    AnimatedContent(
        targetState = state,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        contentKey = { it::class }
    ) { targetState ->
        when (targetState) {
            is PermissionsUiState.Loading-> PermissionsScreenContentLoading(paddingValues, Modifier.fillMaxSize())
            is PermissionsUiState.Loaded-> PermissionsScreenContentLoaded(
                paddingValues,
                targetState,
                handler,
                onLinkClick,
                Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * Lays out the loaded list with a fixed description row first, then one card per entry in
 * state.states, then the continue section when it is enabled.
 */
@Composable
private fun PermissionsScreenContentLoaded(
    paddingValues: BrandedToolbarContentPadding,
    state: PermissionsUiState.Loaded,
    onEvent: (NavigationAction) -> Unit,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val listState = rememberLazyListState()
    // Reruns only when selectedPermission changes. A null value or an id missing from states
    // (index -1) leaves the scroll position alone.
    LaunchedEffect(state.selectedPermission) {
        state.selectedPermission?.let { selectedId ->
            val index = state.states.indexOfFirst { it.id == selectedId }
            if (index != -1) {
                // The description occupies list index 0, so the card at states index 2 is list
                // item 3.
                listState.animateScrollToItem(index + 1) // +1 for description item
            }
        }
    }

    Column(modifier = modifier) {
        // The weight lets the list take whatever height remains after the bottom section.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp)
                .then(
                    // Fades the list out above the continue button
                    if (state.isVisibleNavigationButton) {
                        // The fade is added only when the continue section is shown, so the cards
                        // blend into the background just above it.
                        Modifier.fadeOutOverlay(ThemeColors.colors.background, OverlayEdge.Bottom, 24.dp)
                    } else {
                        Modifier
                    }
                ),
            state = listState,
            contentPadding = paddingValues.combinedPadding().copy(
                bottom = paddingValues.combinedPadding().calculateBottomPadding()
            )
        ) {
            item {
                Text(
                    text = stringResource(R.string.permissions_description),
                    modifier = Modifier
                        .padding(paddingValues.horizontalPadding)
                        .padding(vertical = 16.dp),
                    textAlign = TextAlign.Center,
                    style = ThemeColors.typography.body
                )
            }

            // Items carry no keys, so each row is identified by its position in states.
            items(state.states.size) { index ->
                val item = state.states[index]
                // Expansion is read from the state's set of expanded ids, so several cards can be
                // open at once.
                val expanded = state.expandedPermissions.contains(item.id)
                // Animates the gap around a card from 1dp when collapsed to 16dp when expanded.
                val verticalPadding by animateDpAsState(if (expanded) 16.dp else 1.dp)
                PermissionItem(
                    item = item,
                    expanded = expanded,
                    verticalPadding = verticalPadding,
                    onAction = onEvent
                )

                // Adds dividers only between cards. With three cards there are two dividers, and a
                // single card gets none.
                if (index < state.states.size - 1) {
                    HorizontalDivider()
                }
            }
        }

        if (state.isVisibleNavigationButton) {
            // The continue button reports NavigationButtonAction, and the section's elevation is
            // taken from the scaffold's bottom padding.
            OnboardingBottomSection(
                buttonText = stringResource(R.string.permissions_onboarding_action_continue),
                onButtonPress = { onEvent(NavigationAction.NavigationButtonAction) },
                onLinkClick = onLinkClick,
                modifier = Modifier.fillMaxWidth(),
                elevation = paddingValues.combinedPadding().calculateBottomPadding()
            )
        }
    }
}

/**
 * The placeholder shown while loading is the same description text followed by empty cards, all
 * spaced 16dp apart.
 */
@Composable
private fun PermissionsScreenContentLoading(
    paddingValues: BrandedToolbarContentPadding,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = paddingValues.combinedPadding(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item {
            Text(
                text = stringResource(R.string.permissions_description),
                textAlign = TextAlign.Center,
                style = ThemeColors.typography.body
            )
        }

        // Four fixed 56dp blank cards with stable keys "loading_0" to "loading_3".
        items(4, key = { "loading_$it" }) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                colors = CardDefaults.cardColors(containerColor = ThemeColors.colors.background)
            ) {}
        }
    }
}

/** The start and end parts of the scaffold's padding, for rows that the list does not inset. */
private val BrandedToolbarContentPadding.horizontalPadding: PaddingValues
    /**
     * Reads the current layout direction so that start and end resolve to the correct physical
     * sides in right-to-left layouts.
     */
    @Composable get() {
        val direction = LocalLayoutDirection.current
        // Only start and end are carried over; top and bottom stay zero.
        return PaddingValues(
            start = combinedPadding().calculateStartPadding(direction),
            end = combinedPadding().calculateEndPadding(direction),
        )
    }
