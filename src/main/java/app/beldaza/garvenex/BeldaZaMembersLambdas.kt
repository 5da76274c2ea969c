/*
 * Holds Compose lambdas as fields of a single object, so each one is built once when the object is
 * first used and the same instance is returned on every read. Two lambdas draw parts directly: a
 * reinvite warning row, and a shimmering placeholder for a lazy list item. Each of the others
 * creates a LazyColumn and passes one fixed BeldaZaState.FamilyMembersState into
 * BeldaZaMembersSection.addFamilyMembersSection with an event handler that does nothing. The
 * states are: loaded with data, loading, loaded with empty lists, and error.
 */
package app.beldaza.garvenex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import app.ui.effect.shimmerPlaceholder
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.db.FamilyInvitation
import com.pelrano.selterix.data.model.db.FamilyMember
import family.FamilyInvitationId
import family.FamilyRelationship
import beldaza.BeldaZaState
import kotlinx.collections.immutable.persistentListOf

/**
 * Constant lambda functions for Family Members Section.
 */
internal object BeldaZaMembersLambdas {

    /**
     * Shows a warning icon and the reinvite text side by side, both tinted with the theme's alert
     * colour, with 8 dp between them.
     */
    val reinviteLambda: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .wrapContentHeight(align = Alignment.CenterVertically),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The content description is null, so accessibility services skip the icon and rely on
            // the text next to it to carry the message.
            Icon(
                painter = painterResource(R.drawable.ic_alert),
                contentDescription = null,
                tint = ThemeColors.colors.alert
            )
            // The text is centred vertically on its own as well as through the Row's
            // verticalAlignment, so it stays level with the icon.
            Text(
                text = stringResource(R.string.family_members_reinvite),
                modifier = Modifier.align(Alignment.CenterVertically),
                style = ThemeColors.typography.caption,
                color = ThemeColors.colors.alert
            )
        }
    }

    /**
     * The LazyItemScope is taken as a parameter because animateItem is only reachable inside that
     * scope, and with(columnScope) brings it into reach for the modifier chain.
     */
    val itemLambda: @Composable (LazyItemScope) -> Unit = { columnScope ->
        Box(
            modifier = with(columnScope) {
                // The height is fixed at 80 dp because the Box has no content to size it, and the
                // shimmer is clipped to the same 24 dp rounded shape.
                Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .animateItem()
                    .shimmerPlaceholder(shape = RoundedCornerShape(24.dp))
            }
        )
    }

    /**
     * Supplies a loaded state with two members, only the first of them an administrator, and two
     * invitations that each pass null as their last argument.
     */
    private val membersListLambda: @Composable () -> Unit = {
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Here this is the LazyColumn's LazyListScope, and the section adds its items to it;
            // the onEvent handler does nothing, so any event raised by those items has no effect.
            BeldaZaMembersSection.addFamilyMembersSection(
                lazyListScope = this,
                familyMembersState = BeldaZaState.FamilyMembersState.FamilyMembersLoaded(
                    familyMembers = persistentListOf(
                        FamilyMember(
                            id = "1",
                            firstName = "John",
                            lastName = "Smith",
                            email = "john.smith@mail.example",
                            relationship = FamilyRelationship.UNCLE,
                            isAdministrator = true
                        ),
                        FamilyMember(
                            id = "2",
                            firstName = "Jane",
                            lastName = "Doe",
                            email = "jane.doe@mail.example",
                            relationship = FamilyRelationship.AUNT,
                            isAdministrator = false
                        )
                    ),
                    familyInvitations = persistentListOf(
                        FamilyInvitation(
                            id = FamilyInvitationId("3"),
                            lastName = "Brown",
                            firstName = "Charlie",
                            email = "brown.charlie@mail.example",
                            relationship = FamilyRelationship.GRANDFATHER,
                            null
                        ),
                        FamilyInvitation(
                            id = FamilyInvitationId("4"),
                            lastName = "Johnson",
                            firstName = "Emily",
                            email = "emily.johnson@mail.example",
                            relationship = FamilyRelationship.GRANDMOTHER,
                            null
                        )
                    )
                ),
                onEvent = {}
            )
        }
    }

    /**
     * Passes the loading state, so the list shows whatever the section adds for
     * FamilyMembersLoading.
     */
    private val emptyMembersLambda: @Composable () -> Unit = {
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            BeldaZaMembersSection.addFamilyMembersSection(
                lazyListScope = this,
                familyMembersState = BeldaZaState.FamilyMembersState.FamilyMembersLoading,
                onEvent = {}
            )
        }
    }

    /**
     * Passes a loaded state in which both the member list and the invitation list are empty.
     */
    private val emptyInvitationsLambda: @Composable () -> Unit = {
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            BeldaZaMembersSection.addFamilyMembersSection(
                lazyListScope = this,
                familyMembersState = BeldaZaState.FamilyMembersState.FamilyMembersLoaded(
                    familyMembers = persistentListOf(),
                    familyInvitations = persistentListOf()
                ),
                onEvent = {}
            )
        }
    }

    /**
     * Passes the error state.
     */
    private val noItemsLambda: @Composable () -> Unit = {
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            BeldaZaMembersSection.addFamilyMembersSection(
                lazyListScope = this,
                familyMembersState = BeldaZaState.FamilyMembersState.FamilyMembersError,
                onEvent = {}
            )
        }
    }
}
