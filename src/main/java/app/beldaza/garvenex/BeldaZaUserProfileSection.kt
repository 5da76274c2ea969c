/*
 * Adds one lazy-list item for the user profile section, chosen by which profile state is passed
 * in. A loaded profile shows a clickable card with an initials avatar, the name and a chevron. An
 * error shows a card with a retry action, and loading shows an animated placeholder card. Clicks
 * are passed to the caller's actionHandler as ViewUserProfile or RetryUserProfile actions, and the
 * caller decides what follows.
 */
package app.beldaza.garvenex

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.defaults.ThemeColors
import app.ui.card2.UnableToLoadErrorCard
import app.ui.card2.LoadingCard
import app.ui.component2.InitialsAvatar
import com.pelrano.selterix.R
import beldaza.BeldaZaUiAction
import beldaza.BeldaZaState

/**
 * Renders a surface-coloured card with 24dp corners. The whole card is the click target, holding
 * the avatar, the name and a trailing chevron.
 */
@Composable
private fun ProfileView(
    name: String,
    initials: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(ThemeColors.colors.surface)
    ) {
        // IntrinsicSize.Min limits the row's height to what its tallest child needs. The 12dp
        // padding is applied inside the card's edge.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The background and the border both use a 16dp rounded shape, so the thin outline
            // follows the filled tile's corners exactly.
            InitialsAvatar(
                initials = initials,
                modifier = Modifier
                    .size(56.dp)
                    .background(ThemeColors.colors.surfaceVariant, RoundedCornerShape(16.dp))
                    .border(
                        border = BorderStroke(0.5.dp, ThemeColors.colors.outline),
                        shape = RoundedCornerShape(16.dp)
                    ),
                fontSize = 20.sp,
                textColor = ThemeColors.colors.onSurface,
            )
            // weight(1f) gives the name all width left over after the fixed-size avatar and icon,
            // which keeps the chevron at the end edge.
            Text(
                text = name,
                color = ThemeColors.colors.onSurface,
                modifier = Modifier.weight(1f),
                style = ThemeColors.typography.bodyLarge,
            )
            // With a null contentDescription, accessibility services skip this icon.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = ThemeColors.colors.primary,
            )
        }
    }
}

/**
 * Because this extends LazyListScope, it is called from a lazy list's content builder and
 * contributes items directly to that list.
 */
fun LazyListScope.beldaZaUserProfileSection(
    state: BeldaZaState.UserProfileState,
    actionHandler: (BeldaZaUiAction) -> Unit
) {
    // Each state uses its own item key, so when the state changes the old item is replaced by a
    // new one, and animateItem can animate the swap.
    when (state) {
        is BeldaZaState.UserProfileState.UserProfileLoaded -> item(key = "family_user_profile_loaded") {
            val modifier = Modifier.fillMaxWidth().animateItem()
            // remember, keyed on actionHandler, keeps the same click lambda across recompositions
            // and builds a new one only when the handler changes.
            val onClick = remember(actionHandler) { { actionHandler(BeldaZaUiAction.ViewUserProfile) } }
            ProfileView(
                name = state.name,
                initials = state.initials,
                modifier = modifier,
                onClick = onClick,
            )
        }

        BeldaZaState.UserProfileState.UserProfileError -> item(key = "family_user_profile_error") {
            val modifier = Modifier.fillMaxWidth().animateItem()
            val headline = stringResource(R.string.family_center_unable_to_load)
            val message = stringResource(R.string.family_center_unable_to_load_profile_message)
            val buttonText = stringResource(R.string.try_again)
            // Retry is forwarded as its own action, separate from ViewUserProfile.
            val onClick = remember(actionHandler) { { actionHandler(BeldaZaUiAction.RetryUserProfile) } }
            UnableToLoadErrorCard(
                description = message,
                modifier = modifier,
                title = headline,
                actionText = buttonText,
                onActionClick = onClick,
            )
        }

        BeldaZaState.UserProfileState.UserProfileLoading -> item(key = "user_profile_loading") {
            // isAnimating is always true here, so the placeholder animates for as long as loading
            // lasts.
            LoadingCard(modifier = Modifier.fillMaxWidth().animateItem(), isAnimating = true)
        }
    }
}
