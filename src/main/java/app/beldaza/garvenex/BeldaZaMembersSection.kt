/*
 * Adds the family-members section to a lazy list: a header item whose add button emits AddMember,
 * then exactly one item picked by the loading state. Loading shows an animated placeholder, error
 * shows a retry card plus a join-another-family button, and the loaded state goes to a helper that
 * shows either an empty-state card or one card listing members and then invitations. No state is
 * held here; every tap leaves as a BeldaZaUiAction passed to the caller's handler. Member and
 * invitation rows share one row layout, which differs only by whether a reinvite callback is
 * supplied.
 */
package app.beldaza.garvenex

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.component2.InitialsAvatar
import actionbutton.ActionButtonDefaults
import actionbutton.SmallTextActionButton
import app.ui.card2.BigInfoCardWithAction
import app.ui.card2.LoadingCard
import app.ui.card2.UnableToLoadErrorCard
import com.pelrano.selterix.R
import family.AccountProfile
import family.DependantProfile
import family.FamilyRelationship
import beldaza.BeldaZaUiAction
import beldaza.BeldaZaState
import app.extension.toDisplayText
import app.defaults.AppTheme

fun LazyListScope.beldaZaMembersSection(
    state: BeldaZaState.FamilyMembersState,
    actionHandler: (BeldaZaUiAction) -> Unit,
) {
    // The header is emitted in every state, so it stays in place while the item below it changes;
    // its fixed key lets animateItem track it across those changes.
    item(key = "family_members_header") {
        BeldaZaSectionHeader(
            text = stringResource(R.string.family_center_family_members_section),
            onAddClick = { actionHandler(BeldaZaUiAction.AddMember) },
            modifier = Modifier.fillMaxWidth().animateItem()
        )
    }
    // Each branch adds one item, so the section always adds exactly two items: the header and one
    // body item. The body keys differ per state, so a state change replaces the body item instead
    // of updating it in place.
    when (state) {
        BeldaZaState.FamilyMembersState.FamilyMembersLoading ->
            item(key = "family_members_loading") { LoadingCard(modifier = Modifier.fillMaxWidth().animateItem(), isAnimating = true) }

        // The error state offers Retry but still lets the user join another family, just as the
        // empty and loaded states do.
        BeldaZaState.FamilyMembersState.FamilyMembersError -> item(key = "family_members_error") {
            Column(
                modifier = Modifier.fillMaxWidth().animateItem(),
                verticalArrangement = Arrangement.spacedBy(space = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                UnableToLoadErrorCard(
                    title = stringResource(R.string.family_center_unable_to_load),
                    description = stringResource(R.string.family_center_unable_to_load_members_message),
                    actionText = stringResource(R.string.try_again),
                    onActionClick = { actionHandler(BeldaZaUiAction.Retry) }
                )
                JoinOtherFamilyButton(actionHandler)
            }
        }

        is BeldaZaState.FamilyMembersState.FamilyMembersLoaded -> {
            // Loaded is matched with `is` because it carries the member and invitation lists,
            // while the other two states are compared as single objects.
            beldaZaMembersLoadedState(state, actionHandler)
        }
    }
}

/**
 * The empty-state card appears only when both lists are empty. With zero members and one
 * invitation, for example, the list view is shown with a single invitation row.
 */
private fun LazyListScope.beldaZaMembersLoadedState(
    state: BeldaZaState.FamilyMembersState.FamilyMembersLoaded,
    onAction: (BeldaZaUiAction) -> Unit
) {
    if (state.familyMembers.isEmpty() && state.familyInvitations.isEmpty()) {
        item(key = "no_family_members") {
            Column(
                modifier = Modifier.fillMaxWidth().animateItem(),
                verticalArrangement = Arrangement.spacedBy(space = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The trailing lambda emits AddMember, the same action as the header's add button.
                BigInfoCardWithAction(
                    painterResource(R.drawable.ic_family_security),
                    stringResource(R.string.family_center_no_member_title),
                    stringResource(R.string.family_center_no_member_desc),
                    stringResource(R.string.family_center_no_member_action),
                    Modifier.fillMaxWidth()
                ) { onAction(BeldaZaUiAction.AddMember) }
                JoinOtherFamilyButton(onAction)
            }
        }
    } else {
        // The whole list is a single lazy item so that members and invitations sit on one rounded
        // background. As a result, every row is composed together rather than lazily one by one.
        item(key = "family_members_and_invitations") {
            FamilyMembersAndInvitationsView(
                state = state,
                onAction = onAction,
                modifier = Modifier.fillMaxWidth().animateItem()
            )
        }
    }
}

/**
 * Shared by the error, empty and loaded paths, so every state except loading offers joining
 * another family.
 */
@Composable
private fun JoinOtherFamilyButton(
    onAction: (BeldaZaUiAction) -> Unit,
    modifier: Modifier = Modifier
) {
    SmallTextActionButton(
        text = stringResource(R.string.join_family_another_family),
        onClick = { onAction(BeldaZaUiAction.JoinOtherFamily) },
        colors = ActionButtonDefaults.textButtonColors(AppTheme.colors.accent),
        modifier = modifier
    )
}

@Composable
private fun FamilyMembersAndInvitationsView(
    state: BeldaZaState.FamilyMembersState.FamilyMembersLoaded,
    onAction: (BeldaZaUiAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(space = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The clip comes before the background, so the background and the rows' click feedback get
        // the 24dp rounded corners.
        Column(modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .background(AppTheme.colors.cardBackground)
        ) {
            // A divider goes before every member except the first. isLast is true only for the
            // final member, and only when no invitations follow it.
            state.familyMembers.forEachIndexed { index, dp ->
                if (index > 0) {
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = AppTheme.colors.divider
                    )
                }
                FamilyMemberRow(
                    member = dp,
                    onAction = onAction,
                    isFirst = index == 0,
                    isLast = index == state.familyMembers.lastIndex && state.familyInvitations.isEmpty(),
                )
            }
            // Invitations get a thinner divider before each row, including the first when members
            // are above it. Example: 2 members and 2 invitations give 3 dividers, with top spacing
            // on member 0 and bottom spacing on invitation 1.
            state.familyInvitations.forEachIndexed { index, dp ->
                if (state.familyMembers.isNotEmpty() || index > 0) {
                    HorizontalDivider(
                        thickness = 0.5.dp,
                        color = AppTheme.colors.divider
                    )
                }
                FamilyInvitationRow(
                    invitation = dp,
                    onAction = onAction,
                    isFirst = state.familyMembers.isEmpty() && index == 0,
                    isLast = index == state.familyInvitations.lastIndex,
                )
            }
        }
        JoinOtherFamilyButton(onAction = onAction)
    }
}

/**
 * Members pass a null onAction, so their row shows relationship text instead of a reinvite button.
 * Null names and initials become empty strings.
 */
@Composable
private fun FamilyMemberRow(
    member: AccountProfile,
    onAction: (BeldaZaUiAction) -> Unit,
    isFirst: Boolean,
    isLast: Boolean,
    modifier: Modifier = Modifier
) = FamilyMemberOrInvitationRow(
    fullName = member.fullName.orEmpty(),
    initials = member.initials.orEmpty(),
    relationship = member.relationshipToDependant,
    onClick = { onAction(BeldaZaUiAction.MemberClicked(member)) },
    onAction = null,
    isFirst = isFirst,
    isLast = isLast,
    modifier = modifier
)

/**
 * Passing a Reinvite callback makes the row show the reinvite button, so the relationship passed
 * here is never displayed.
 */
@Composable
private fun FamilyInvitationRow(
    invitation: DependantProfile,
    onAction: (BeldaZaUiAction) -> Unit,
    isFirst: Boolean,
    isLast: Boolean,
    modifier: Modifier = Modifier
) = FamilyMemberOrInvitationRow(
    fullName = invitation.fullName.orEmpty(),
    initials = invitation.initials.orEmpty(),
    relationship = invitation.relationshipToDependant,
    onClick = { onAction(BeldaZaUiAction.InvitationClicked(invitation)) },
    onAction = { onAction(BeldaZaUiAction.Reinvite(invitation)) },
    isFirst = isFirst,
    isLast = isLast,
    modifier = modifier
)

@Composable
private fun FamilyMemberOrInvitationRow(
    fullName: String,
    initials: String,
    relationship: FamilyRelationship?,
    onClick: () -> Unit,
    onAction: (() -> Unit)?,
    isFirst: Boolean,
    isLast: Boolean,
    modifier: Modifier = Modifier
) {
    // The first row gets extra top spacing and the last row extra bottom spacing
    val rowModifier = modifier
        .clickable(onClick = onClick)
        .then(if (isFirst) Modifier.padding(top = 4.dp) else Modifier)
        .then(if (isLast) Modifier.padding(bottom = 4.dp) else Modifier)
    // clickable is applied before all padding, so the whole row is the tap target, including its
    // edge spacing. For example, the first row has 4 + 8 = 12dp above its content.
    Row(
        modifier = rowModifier.padding(
            horizontal = 16.dp,
            vertical = 8.dp
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        InitialsAvatar(
            initials = initials,
            modifier = Modifier
                .size(32.dp)
                .background(AppTheme.colors.avatarBackground, RoundedCornerShape(8.dp)),
            fontSize = 11.sp,
            textColor = Color.White
        )

        // Weight 1 lets the name fill the remaining width, which pushes the trailing content and
        // the chevron to the end of the row.
        Text(
            modifier = Modifier
                .weight(1.0f)
                .padding(start = 16.dp),
            text = fullName,
            style = AppTheme.typography.body
        )
        // Whether onAction is present is the only thing that chooses the trailing content: a
        // reinvite button for invitations, relationship text for members.
        if (onAction != null) {
            ReinviteButton(
                onClick = onAction,
                modifier = Modifier.padding(start = 8.dp)
            )
        } else {
            // A null relationship gives an empty string. The Text is still laid out, with its 8dp
            // start padding.
            val relationshipText = relationship?.toDisplayText().orEmpty()
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = relationshipText,
                color = AppTheme.colors.secondaryText,
                style = AppTheme.typography.caption
            )
        }

        // The chevron appears on every row and is decorative, so it has no content description.
        Icon(
            modifier = Modifier.padding(start = 8.dp),
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            tint = AppTheme.colors.secondaryText
        )
    }
}

@Composable
private fun ReinviteButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Clipping to a 50% corner radius before clickable gives the button pill-shaped ends and keeps
    // its touch feedback inside that shape. A tap here emits Reinvite, not the row's click action.
    Surface(
        modifier = modifier
            .clip(RoundedCornerShape(percent = 50))
            .clickable(onClick = onClick),
        color = Color.White
    ) {
        // The button shows only an icon with no content description, so it has no text label.
        Icon(
            painter = painterResource(R.drawable.ic_refresh),
            contentDescription = null
        )
    }
}
