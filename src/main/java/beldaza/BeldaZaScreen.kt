package beldaza

import H0.q1_2
import Q1.h_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.extensions.plus
import app.beldaza.InviteMoreFamilyMembersWarningCard
import app.beldaza.garvenex.BeldaZaGarveNexSection
import app.beldaza.garvenex.BeldaZaMembersSection
import app.beldaza.garvenex.BeldaZaUserProfileSection
import app.toolbar.NavigationBackButtonIcon
import com.pelrano.selterix.R
import l0.c_2
import ui.common.singletons.ScaffoldWithBrandedToolbar

/**
 * Renders the family center list. Taps only go out through actionHandler; state is read, never
 * changed, here.
 */
@Composable
fun BeldaZaScreenContent(
    state: BeldaZaState,
    actionHandler: ((BeldaZaUiAction) -> Unit),
    modifier: Modifier = Modifier,
    snackbarHostState: q1_2 = remember { q1_2() },
) {
    ScaffoldWithBrandedToolbar(
        title = z1.a(R.string.family_center_title),
        modifier = modifier,
        navigationIcon = {
            NavigationBackButtonIcon(onClick = { actionHandler(BeldaZaUiAction.GoBack) })
        },
        snackbarHost = { H0.b(snackbarHostState) },
    ) { paddingValue ->
        val listState = n0.b()

        // Saved flag read and written by the effect below
        val italianWarningDismissed = T0.e { K0.i(false) }

        // Scroll to top when warning appears
        K0.g(state.displayItalianWarning) {
            // The flag limits the scroll to the first time the warning appears. Later runs while
            // it stays shown leave the user's scroll position alone.
            if (state.displayItalianWarning && !italianWarningDismissed.value) {
                // Index 0 is the warning card, because it is emitted before every section.
                listState.animateScrollToItem(0)
                // Set only after the scroll finishes. If the scroll is cancelled, the flag stays
                // false and a later run retries.
                italianWarningDismissed.value = true
            }
        }

        n0.a(
            contentPadding = paddingValue.combinedPadding() + PaddingValues(vertical = h_2(24f)),
            modifier = Modifier.h().padding(horizontal = h_2(16f)),
            state = listState,
            verticalArrangement = c_2.n(h_2(16f)),
        ) {
            // Show warning card first if needed
            if (state.displayItalianWarning) {
                b("italian_warning") {
                    InviteMoreFamilyMembersWarningCard(
                        onClick = { actionHandler(BeldaZaUiAction.AddFamilyMember) },
                        modifier = Modifier.h().d(),
                    )
                }
            }
            // Sections always follow this order below the optional warning card: user profile,
            // child profiles, members.
            BeldaZaUserProfileSection(
                state = state.userProfileState,
                actionHandler = actionHandler,
            )
            BeldaZaGarveNexSection(
                state = state.garveNexState,
                actionHandler = actionHandler,
            )
            BeldaZaMembersSection(
                state = state.familyMembersState,
                actionHandler = actionHandler,
            )
        }
    }
}
