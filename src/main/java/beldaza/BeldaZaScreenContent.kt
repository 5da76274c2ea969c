/*
 * Draws the family center screen: a scaffold with a branded toolbar and back button, around a lazy
 * list. The list holds an optional warning card, then the user profile, garve nex and members
 * sections, each built from its own slice of BeldaZaState. Every user action goes to actionHandler
 * as a BeldaZaUiAction. A saveable flag lets the list scroll to the warning only the first time
 * the card is shown.
 */
package beldaza

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.extensions.plus
import app.beldaza.InviteMoreFamilyMembersWarningCard
import app.beldaza.garvenex.beldaZaGarveNexSection
import app.beldaza.garvenex.beldaZaMembersSection
import app.beldaza.garvenex.beldaZaUserProfileSection
import app.toolbar.NavigationBackButtonIcon
import com.pelrano.selterix.R
import ui.common.singletons.ScaffoldWithBrandedToolbar

/**
 * The default host is remembered here, so only a caller that passes its own state can show
 * snackbars on this screen.
 */
@Composable
fun BeldaZaScreenContent(
    state: BeldaZaState,
    actionHandler: ((BeldaZaUiAction) -> Unit),
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    ScaffoldWithBrandedToolbar(
        title = stringResource(R.string.family_center_title),
        modifier = modifier,
        navigationIcon = {
            NavigationBackButtonIcon(onClick = { actionHandler(BeldaZaUiAction.GoBack) })
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { paddingValue ->
        val listState = rememberLazyListState()

        // Saved flag read and written by the effect below
        val italianWarningDismissed = rememberSaveable { mutableStateOf(false) }

        // Scroll to top when warning appears
        LaunchedEffect(state.displayItalianWarning) {
            // The effect reruns whenever displayItalianWarning changes. Because the flag is saved,
            // hiding and reshowing the card, or recreating the screen, does not scroll again.
            if (state.displayItalianWarning && !italianWarningDismissed.value) {
                listState.animateScrollToItem(0)
                // The flag is set only after the scroll finishes. If the effect is cancelled
                // mid-scroll, the flag stays false and the next show scrolls again.
                italianWarningDismissed.value = true
            }
        }

        // The content padding is the scaffold's padding plus 24 dp above and below. The 16 dp side
        // padding narrows the list itself.
        LazyColumn(
            contentPadding = paddingValue.combinedPadding() + PaddingValues(vertical = 24.dp),
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Show warning card first if needed
            if (state.displayItalianWarning) {
                // A fixed key keeps the items below it stable when the card appears or disappears.
                item(key = "italian_warning") {
                    InviteMoreFamilyMembersWarningCard(
                        onActionClick = { actionHandler(BeldaZaUiAction.AddFamilyMember) },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
            // The sections add their items to this list in call order, which sets their order on
            // screen.
            beldaZaUserProfileSection(
                state = state.userProfileState,
                actionHandler = actionHandler,
            )
            beldaZaGarveNexSection(
                state = state.garveNexState,
                actionHandler = actionHandler,
            )
            beldaZaMembersSection(
                state = state.familyMembersState,
                actionHandler = actionHandler,
            )
        }
    }
}
