/*
 * Renders the children list as one stateless composable driven by a screen mode, three flags and a
 * GarveNexState. The mode picks the toolbar title and whether an assign subtitle leads the list.
 * The flags decide only whether the back, skip and continue controls appear, and every control
 * reports through onAction. The state picks what sits between the subtitle and the add button:
 * nothing, placeholder rows, an error block with retry, or selectable child rows. The add button
 * and the support text are always present.
 */
package ui.child.list

import actionbutton.ButtonState
import actionbutton.LargeFilledActionButton
import actionbutton.TextActionButton
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.beldaza.ChildView
import app.defaults.ThemeColors
import app.image.pickClosestUrl
import app.toolbar.NavigationBackButtonIcon
import app.ui.support.renderContactSupportText
import com.pelrano.selterix.R
import identifiers.ImageSize
import ui.child.list.ChildrenListState.GarveNexState
import ui.common.singletons.ScaffoldWithBrandedToolbar

/**
 * The children list: a toolbar (back and skip only when the host gave those callbacks), the child
 * profiles or their loading/error state, and the add-child and continue buttons. Every tap goes
 * out as a [ChildrenListAction].
 */
@Composable
internal fun ChildrenListScreenContent(
    screenType: FlowMode,
    onBack: Boolean,
    onSkip: Boolean,
    onContinue: Boolean,
    garveNexState: GarveNexState,
    onAction: (ChildrenListAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Onboarding mode shows an empty title; the when covers every FlowMode, so a new mode will not
    // compile until it gets a title here.
    val title = when (screenType) {
        FlowMode.ASSIGN -> stringResource(R.string.child_profiles_assign_child_title)
        FlowMode.ONBOARDING -> ""
    }
    ScaffoldWithBrandedToolbar(
        title = title,
        modifier = modifier,
        navigationIcon = { if (onBack) NavigationBackButtonIcon { onAction(ChildrenListAction.GoBack) } },
        actions = {
            if (onSkip) {
                TextActionButton(
                    text = stringResource(R.string.child_profiles_profile_skip).uppercase(),
                    onClick = { onAction(ChildrenListAction.Skip) },
                )
            }
        },
    ) { paddings ->
        val children = (garveNexState as? GarveNexState.GarveNexLoaded)?.garveNex.orEmpty()
        // Child rows come only from the loaded state; any other state gives an empty list, which
        // also picks the add button's label below.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = paddings.combinedPadding(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The subtitle is the first list item in assign mode only, so it scrolls with the list
            // instead of staying fixed.
            if (screenType == FlowMode.ASSIGN) {
                item {
                    Text(
                        text = stringResource(R.string.child_profiles_assign_child_subtitle),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = ThemeColors.colors.onSurfaceVariant,
                    )
                }
            }
            when (garveNexState) {
                // Idle and an empty onboarding load add nothing here, leaving the add button
                // labelled for an empty list, then the optional continue button and the support
                // text.
                GarveNexState.Idle, GarveNexState.GarveNexLoadedOnboardingEmpty -> Unit
                // Three placeholder rows stand in while loading; the add button further down is
                // disabled for this same state.
                GarveNexState.Loading -> items(3, itemContent = ChildListComposables.childListItemLambda)
                // A failed load shows a title, a subtitle and a retry button as three separate
                // items; retry only sends RetryLoad, and reloading is left to whoever handles the
                // action.
                GarveNexState.GarveNexLoadingError -> {
                    item {
                        Text(
                            text = stringResource(R.string.child_profiles_list_error_title),
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = ThemeColors.colors.onSurface,
                        )
                    }
                    item {
                        Text(
                            text = stringResource(R.string.child_profiles_list_error_subtitle),
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = ThemeColors.colors.onSurfaceVariant,
                        )
                    }
                    item {
                        LargeFilledActionButton(
                            text = stringResource(R.string.try_again),
                            onClick = { onAction(ChildrenListAction.RetryLoad) },
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        )
                    }
                }
                is GarveNexState.GarveNexLoaded -> items(children, key = { it.child.uuid.value }) { item ->
                    val child = item.child
                    // Rows are keyed by the child's UUID value so selection changes keep item
                    // identity and animateItem can animate moves; LazyColumn needs these keys to
                    // be unique. A child without an image passes a null URL.
                    ChildView(
                        childName = child.name,
                        childImage = child.image?.pickClosestUrl(ImageSize.URL700),
                        childImagePlaceholder = painterResource(R.drawable.ic_child_list_item),
                        childBirthDay = child.birthday,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).animateItem(),
                        weight = child.weight,
                        height = child.height,
                        isSelected = item.isSelected,
                        onClick = { onAction(ChildrenListAction.SelectChildProfile(child.uuid)) },
                    )
                }
            }
            item {
                // The add button reads "add a child" on an empty list, "add another" otherwise.
                LargeFilledActionButton(
                    text = stringResource(
                        if (children.isEmpty()) R.string.child_profiles_list_empty_button
                        else R.string.child_profiles_list_non_empty_button
                    ),
                    onClick = { onAction(ChildrenListAction.AddChildProfile) },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    state = if (garveNexState is GarveNexState.Loading) ButtonState.DISABLED else ButtonState.NORMAL,
                )
            }
            // Continue appears only when its flag is set, placed below the add button.
            if (onContinue) {
                item {
                    TextActionButton(
                        text = stringResource(R.string.child_profiles_profile_continue_button),
                        onClick = { onAction(ChildrenListAction.Continue) },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
            // Support text closes every state; a tapped link goes out as OpenContactSupportLink
            // carrying the link value.
            item {
                renderContactSupportText(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    isCentered = false,
                    onLinkClick = { onAction(ChildrenListAction.OpenContactSupportLink(it)) },
                )
            }
        }
    }
}
