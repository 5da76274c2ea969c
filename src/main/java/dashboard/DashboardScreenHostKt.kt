package dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.core.NavigationEffect
import dailycheck.DailyCheckListDialog
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import evrero.HandleScreen
import evrero.EvreRoNavigator
import evrero.EvreRoIdentifier

@Composable
fun DashboardScreenHost(
    onAddProduct: (String) -> Unit,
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
    val dashboardState by viewModel.getState().collectAsStateWithLifecycle()
    // Lets the navigation handler below always call the latest callback from the caller, without
    // restarting the effect when the caller passes a new lambda.
    val currentOnShowMonthlyChecklist by rememberUpdatedState(onShowMonthlyChecklist)

    // Keyed on the view model, so start() runs once per view model instance rather than on every
    // recomposition. It runs again only if a different view model is supplied.
    LaunchedEffect(viewModel) {
        viewModel.start()
    }

    NavigationEffect(viewModel) { action: MonthlyCheckListAction ->
        when (action) {
            MonthlyCheckListAction.OpenMonthlyCheckListAction -> currentOnShowMonthlyChecklist()
        }
    }

    // The dialog is driven only by state. Every dismiss path goes through dismissCurrentDialog so
    // the view model can clear it. Binding the subject to dialog gives smart-cast access to
    // identifier.
    when (val dialog = dashboardState.showDialog) {
        DashboardDialog.NoneDialog -> Unit
        DashboardDialog.DailyCheckListDialog -> DailyCheckListDialog(
            onDismiss = viewModel::dismissCurrentDialog
        )

        is DashboardDialog.SolbeVanDialog -> navigator.openPlayer(
            host = HandleScreen.DASHBOARD,
            identifier = dialog.identifier,
            dismiss = viewModel::dismissCurrentDialog,
        )

        is DashboardDialog.DraviVelDialog -> navigator.openPlayerDetail(
            identifier = dialog.identifier,
            dismiss = viewModel::dismissCurrentDialog,
        )
    }

    // The content is composed whatever dialog is showing.
    DashboardContent(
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
        onDialogRequestPrimary = viewModel::selectIdentifier,
        onDialogRequestSecondary = viewModel::dismissIdentifier,
    )
}
