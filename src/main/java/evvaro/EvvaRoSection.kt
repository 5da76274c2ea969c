/*
 * Shows the child profile assigned to a product as a section driven by a ChildrenProfileState. A
 * header always appears on top, and its edit action fades in only while a profile is loaded. Below
 * it, AnimatedContent crossfades between a card for the current state. The section holds no state
 * of its own and only forwards user actions through its callbacks, so it changes only when the
 * caller supplies a new state, for example after onRetry.
 */
package evvaro

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.card.InfoCardDefaults
import app.ui.card2.LoadingCard
import app.ui.card2.UnableToLoadErrorCard
import app.ui.component2.HeaderWithActionView
import app.beldaza.ChildView
import actionbutton.ActionButton
import banner.InfoCardWithContent
import banner.primaryActionButton
import app.image.pickClosestUrl
import identifiers.ImageSize
import com.pelrano.selterix.R
import family.ChildProfile

/**
 * Builds the header and the state-driven body as a vertical column, 16dp apart and start-aligned;
 * the caller's modifier applies only to the outer column.
 */
@Composable
fun EvvaRoSection(
    state: ChildrenProfileState,
    onChildAssign: () -> Unit,
    onEditEvvaRo: () -> Unit,
    onOpenEvvaRo: (ChildProfile) -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.Start) {
        // Receives the same state as the body, so the edit action and the loaded card appear
        // together.
        AssignedChildrenHeader(
            state = state,
            onEditEvvaRo = onEditEvvaRo,
            modifier = Modifier.fillMaxWidth(),
        )

        // During a transition the lambda is also called for the outgoing state, so each branch
        // reads stateIn rather than state to draw the right card.
        AnimatedContent(
            targetState = state,
            transitionSpec = { contentTransform() },
        ) { stateIn ->
            when (stateIn) {
                // When no child is assigned, the card prompts assignment, and its button calls
                // onChildAssign.
                ChildrenProfileState.Empty -> {
                    InfoCardWithContent(
                        stringResource(R.string.child_profiles_assign_child_title),
                        Modifier.fillMaxWidth(),
                        stringResource(R.string.child_profiles_assign_child_subtitle),
                    ) {
                        // The button reuses the card title as its label and passes on the value
                        // InfoCardWithContent hands to its content.
                        primaryActionButton(
                            it,
                            stringResource(R.string.child_profiles_assign_child_title),
                            onChildAssign,
                        )
                    }
                }
                is ChildrenProfileState.Loaded -> {
                    val child = stateIn.profile
                    // A missing image yields a null URL; otherwise the URL nearest the URL700 size
                    // is chosen.
                    ChildView(
                        child.name,
                        child.image?.let { it.pickClosestUrl(ImageSize.URL700) },
                        painterResource(R.drawable.ic_child_list_item),
                        child.birthday,
                        Modifier.fillMaxWidth(),
                        child.weight,
                        child.height,
                    ) {
                        // Hands the underlying ChildProfile, not the display model, to the caller.
                        onOpenEvvaRo(stateIn.profile.originalProfile)
                    }
                }
                // The error card's button calls onRetry.
                ChildrenProfileState.Error -> {
                    UnableToLoadErrorCard(
                        stringResource(R.string.family_center_unable_to_load_children_message),
                        Modifier.fillMaxWidth(),
                        stringResource(R.string.family_center_unable_to_load),
                        stringResource(R.string.try_again),
                        InfoCardDefaults.errorCardColors(),
                        InfoCardDefaults.infoCardTextStyles(),
                        onRetry,
                    )
                }
                // Idle and Loading share one loading card, so a placeholder shows even before any
                // load starts.
                ChildrenProfileState.Idle, ChildrenProfileState.Loading -> {
                    LoadingCard(
                        Modifier.fillMaxWidth(),
                        true,
                    )
                }
            }
        }
    }
}

@Composable
private fun AssignedChildrenHeader(
    state: ChildrenProfileState,
    onEditEvvaRo: () -> Unit,
    modifier: Modifier = Modifier,
) {
    HeaderWithActionView(
        stringResource(R.string.product_detail_assigned_child_profile),
        modifier,
    ) {
        // The edit action is only offered once a child profile is assigned.
        AnimatedVisibility(
            visible = state is ChildrenProfileState.Loaded,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            ActionButton(onEditEvvaRo)
        }
    }
}

/**
 * Ignores which states are involved, so every change uses the same crossfade, with fade-in and
 * fade-out running at once.
 */
private fun AnimatedContentTransitionScope<ChildrenProfileState>.contentTransform(): ContentTransform {
    return fadeIn() togetherWith fadeOut()
}
