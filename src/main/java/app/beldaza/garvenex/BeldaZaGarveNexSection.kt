/*
 * Adds the children section to a lazy list: a header with an add button comes first, followed by
 * one body chosen from the load state, either a loading card, an error card with a retry button,
 * or the loaded content. Loaded content is either a single empty-state card or one row per child
 * profile. Every tap goes to the caller's actionHandler as a BeldaZaUiAction instead of being
 * handled here. Item keys are fixed strings or built from each child's uuid, so animateItem can
 * follow rows as the state changes.
 */
package app.beldaza.garvenex

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.card2.BigInfoCardWithAction
import app.ui.card2.LoadingCard
import app.ui.card2.UnableToLoadErrorCard
import app.beldaza.ChildView
import app.child.profile.ChildUiItem
import com.pelrano.selterix.R
import beldaza.BeldaZaUiAction
import beldaza.BeldaZaState
import identifiers.ImageSize
import app.image.pickClosestUrl

/**
 * As a LazyListScope extension it only emits list items, so it must be called from inside a lazy
 * list's content block.
 */
fun LazyListScope.beldaZaGarveNexSection(
    state: BeldaZaState.GarveNexState,
    actionHandler: (BeldaZaUiAction) -> Unit
) {
    // The header is emitted in every state, so it stays in place while the body below it is
    // swapped.
    item(key = "child_profiles_header") {
        BeldaZaSectionHeader(
            stringResource(R.string.family_center_children_section),
            onAddClick = { actionHandler(BeldaZaUiAction.AddChild) },
            modifier = Modifier
                .fillMaxWidth()
                .animateItem()
        )
    }

    // Loading and error are matched as single objects, while Loaded is matched by type because it
    // carries the profile list.
    when (state) {
        BeldaZaState.GarveNexState.GarveNexLoading -> {
            item(key = "child_profile_loading") {
                LoadingCard(modifier = Modifier.fillMaxWidth().animateItem(), isAnimating = true)
            }
        }

        is BeldaZaState.GarveNexState.GarveNexLoaded -> {
            garveNexLoadedState(state, actionHandler)
        }

        BeldaZaState.GarveNexState.GarveNexError -> {
            item(key = "child_profiles_error") {
                UnableToLoadErrorCard(
                    description = stringResource(R.string.family_center_unable_to_load_child_profiles_message),
                    modifier = Modifier
                        .fillMaxWidth()
                        .animateItem(),
                    title = stringResource(R.string.family_center_unable_to_load),
                    actionText = stringResource(R.string.try_again),
                    onActionClick = { actionHandler(BeldaZaUiAction.RetryGarveNex) }
                )
            }
        }
    }
}

private fun LazyListScope.garveNexLoadedState(
    state: BeldaZaState.GarveNexState.GarveNexLoaded,
    actionHandler: (BeldaZaUiAction) -> Unit
) {
    val childrenProfiles = state.childrenProfiles

    // An empty list gets one call-to-action card that sends the same AddChild action as the header
    // button.
    if (childrenProfiles.isEmpty()) {
        item(key = "no_child_profiles") {
            BigInfoCardWithAction(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateItem(),
                iconPainter = painterResource(R.drawable.ic_add_child),
                title = stringResource(R.string.family_center_no_child_title),
                description = stringResource(R.string.family_center_no_child_desc),
                actionText = stringResource(R.string.family_center_no_child_action),
                onActionClick = { actionHandler(BeldaZaUiAction.AddChild) }
            )
        }
    } else {
        // Two children with the same uuid would produce the same key, which a Compose lazy list
        // rejects with an exception.
        items(
            count = childrenProfiles.size,
            key = { index -> childProfileKey(childrenProfiles[index]) }
        ) { index ->
            val child = childrenProfiles[index]
            // A null image gives a null childImage, and the placeholder painter is passed in
            // either case; a tap sends the originalProfile rather than the UI item.
            ChildView(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateItem(),
                childName = child.name,
                childImage = child.image?.pickClosestUrl(ImageSize.URL700),
                childImagePlaceholder = painterResource(R.drawable.ic_child_list_item),
                childBirthDay = child.birthday,
                weight = child.weight,
                height = child.height,
                onClick = { actionHandler(BeldaZaUiAction.ChildSelected(child.originalProfile)) }
            )
        }
    }
}

/**
 * For example, a uuid of "abc" gives the key "child_profile_abc".
 */
private fun childProfileKey(childProfile: ChildUiItem): String {
    return "child_profile_${childProfile.uuid}"
}
