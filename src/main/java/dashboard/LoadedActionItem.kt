/*
 * Shows the invite-more-family-members warning card as a full-width lazy-list item, padded 16 dp
 * on the top and both sides and animated on placement. Its one action button emits
 * Action.OpenInviteFamilyMember through onAction, and no close handler is passed here.
 */
package dashboard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.beldaza.InviteMoreFamilyMembersWarningCard

class LoadedActionItem(
    private val onAction: (Action) -> Unit
) {
    @Composable
    fun LazyItemScope.content() {
        InviteMoreFamilyMembersWarningCard(
            modifier = Modifier.fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
                .animateItem(),
            onActionClick = { onActionClick(onAction) }
        )
    }

    private fun onActionClick(onAction: (Action) -> Unit) {
        onAction(Action.OpenInviteFamilyMember)
    }
}
