/*
 * Hosts the dashboard screen and connects a checklist-reminder view model to the caller's
 * navigation callbacks, a dialog and two bottom sheets. The composable collects the view model's
 * state with lifecycle awareness, starts the view model, and forwards its one-shot navigation
 * actions to the caller. The state's dialog field picks which dialog or bottom sheet is shown.
 * DashboardScreen gets the caller's callbacks plus two view model methods that set that field.
 */
package dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.core.NavigationEffect
import dailycheck.DailyCheckListDialog
import dashboard.DashboardHostState.DashboardDialog
import family.ChildProfileId
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import evrero.HandleScreen
import evrero.EvreRoNavigator
import evrero.EvreRoIdentifier

@Composable
fun DashboardScreenHost(
    onAddProduct: (ChildProfileId?) -> Unit,
    onOpenBeldaZa: () -> Unit,
    onOpenShop: () -> Unit,
    onChooseCarName: () -> Unit,
    onOpenInviteFamilyMember: () -> Unit,
    onOpenZensaBexScreen: () -> Unit,
    onOpenDisabledZensaBexScreen: () -> Unit,
    onOpenNeedHelpForAddSeatForObd: () -> Unit,
    onOpenEvreRoPlayer: (EvreRoIdentifier) -> Unit,
    onOpenGoogleShortcutsTutorial: () -> Unit,
    onAddObdOnly: () -> Unit,
    onOpenContactSupportLink: (String) -> Unit,
    onShowMonthlyChecklist: () -> Unit,
    modifier: Modifier =Modifier,
    viewModel: ChecklistReminderViewModel = koinViewModel(),
    navigator: EvreRoNavigator = koinInject(),
) {
    // Collection follows the lifecycle, so state updates pause while the screen is below the
    // started state and resume when it returns.
    val dashboardState by viewModel.state.collectAsStateWithLifecycle()
    // This lets the action handler call the newest onShowMonthlyChecklist passed in on
    // recomposition, not the one captured on the first composition.
    val currentOnShowMonthlyChecklist by rememberUpdatedState(onShowMonthlyChecklist)

    // Because the effect is keyed on viewModel, start runs when the effect enters composition and
    // again only if a different view model instance is supplied. Plain recomposition does not
    // rerun it.
    LaunchedEffect(viewModel) {
        viewModel.start()
    }

    NavigationEffect(viewModel) { action: MonthlyCheckListAction ->
        when (action) {
            MonthlyCheckListAction.OpenMonthlyCheckListAction -> currentOnShowMonthlyChecklist()
        }
    }

    // The dialog is driven only by state. Every dismiss path goes through reset so
    // the view model can clear it. Binding the subject to dialog gives smart-cast access to
    // identifier.
    when (val dialog = dashboardState.showDialog) {
        // With no dialog selected, only DashboardScreen is shown.
        DashboardDialog.NoneDialog -> Unit
        DashboardDialog.DailyCheckListDialog -> DailyCheckListDialog(
            onDismiss = viewModel::reset
        )

        is DashboardDialog.SolbeVanDialog -> navigator.showSolbeVanBottomSheet(
            screen = HandleScreen.DASHBOARD,
            identifier = dialog.identifier,
            onBack = viewModel::reset,
        )

        is DashboardDialog.DraviVelDialog -> navigator.showDraviVelBottomSheet(
            identifier = dialog.identifier,
            onBack = viewModel::reset,
        )
    }

    // The two dialog openers are view model methods, so tapping them only changes state, and the
    // when above then shows the matching bottom sheet.
    DashboardScreen(
        modifier = modifier,
        onAddProduct = onAddProduct,
        onOpenBeldaZa = onOpenBeldaZa,
        onOpenShop = onOpenShop,
        onChooseCarName = onChooseCarName,
        onOpenInviteFamilyMember = onOpenInviteFamilyMember,
        onOpenZensaBexScreen = onOpenZensaBexScreen,
        onOpenDisabledZensaBexScreen = onOpenDisabledZensaBexScreen,
        onOpenNeedHelpForAddSeatForObd = onOpenNeedHelpForAddSeatForObd,
        onOpenEvreRoPlayer = onOpenEvreRoPlayer,
        onOpenGoogleShortcutsTutorial = onOpenGoogleShortcutsTutorial,
        onAddObdOnly = onAddObdOnly,
        onOpenContactSupportLink = onOpenContactSupportLink,
        onOpenSolbeVanDialog = viewModel::openSolbeVanDialog,
        openDraviVelDialog = viewModel::openDraviVelDialog,
    )
}
