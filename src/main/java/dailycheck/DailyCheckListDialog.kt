/*
 * Shows a daily checklist dialog with an icon, a title, three numbered instructions, a "never show
 * again" checkbox row and a confirm button. The public composable gets its view model from Koin
 * and collects the view model's state. It forwards confirm and checkbox clicks to the view model
 * and closes through onDismiss when the view model emits Dismiss. Back press and outside taps are
 * turned off, so a successful confirm is the intended way out. The private content composable
 * holds no state and draws everything from DailyCheckListState.
 */
package dailycheck

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.core.NavigationEffect
import actionbutton.ActionButtonDefaults
import actionbutton.ButtonState
import actionbutton.SmallTextActionButton
import com.pelrano.selterix.R
import app.ui.dialog3.BasicDialogWithActions
import org.koin.androidx.compose.koinViewModel
import theme.AppTheme

@Composable
fun DailyCheckListDialog(
    onDismiss: () -> Unit,
    viewModel: DailyCheckListViewModel = koinViewModel()
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and the
    // delegated read recomposes the dialog whenever the view model publishes a new state.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // The view model sends Dismiss only after its sync call returns without throwing, so a failed
    // confirm leaves the dialog open for another try.
    NavigationEffect(viewModel) { action ->
        when (action) {
            DailyCheckListAction.Dismiss -> onDismiss()
        }
    }

    // Dialog actions are mapped one to one onto view model calls, so the content composable never
    // touches the view model directly.
    DailyCheckListDialogContent(
        state = state,
        onDismiss = { onDismiss() },
        onAction = { action ->
            when (action) {
                DialogAction.Confirm -> viewModel.confirm()
                DialogAction.ToggleNeverShowAgain -> viewModel.toggleNeverShowAgain()
            }
        }
    )
}

@Composable
private fun DailyCheckListDialogContent(
    onDismiss: () -> Unit = {},
    onAction: (DialogAction) -> Unit,
    state: DailyCheckListState,
) {
    // While a confirmation runs, the button shows LOADING. The view model also returns early from
    // confirm in that state, so repeated taps do not start a second sync. Because
    // dismissOnBackPress and dismissOnClickOutside are false, the dialog cannot be closed by those
    // gestures.
    BasicDialogWithActions(
        onDismissRequest = onDismiss,
        actionButtons = {
            SmallTextActionButton(
                state = if (state.isConfirmationInProgress) ButtonState.LOADING else ButtonState.NORMAL,
                text = stringResource(R.string.confirm),
                onClick = { onAction(DialogAction.Confirm) },
                colors = ActionButtonDefaults.textButtonColors(AppTheme.colors.accent)
            )
        },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        )
    ) {
        // Children stack top to bottom: icon, title, instruction list, checkbox row.
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Image(
                painter = painterResource(R.drawable.ic_alert_check),
                contentDescription = "Daily Checklist Icon",
                modifier = Modifier
                    .size(180.dp)
                    .align(Alignment.CenterHorizontally)
            )
            Text(
                text = stringResource(R.string.daily_check_alert_title),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                style = AppTheme.typography.title,
                color = AppTheme.colors.primaryText,
                textAlign = TextAlign.Center,
            )
            // The raw string keeps its line breaks. trimIndent removes the indentation shared by
            // all lines, so each line starts at its number, as in "1. …" rather than twenty spaces
            // followed by "1. …".
            Text(
                text = """
                    1. ${stringResource(R.string.daily_check_alert_first_description)} 
                    2. ${stringResource(R.string.daily_check_alert_second_description)} 
                    3. ${stringResource(R.string.daily_check_alert_third_description)}
                """.trimIndent(),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                style = AppTheme.typography.body,
                color = AppTheme.colors.secondaryText,
            )
            // The whole row is selectable with Role.Checkbox, so a tap anywhere in it toggles the
            // setting, and accessibility services report the row as a checkbox. The clip comes
            // before selectable so the ripple gets rounded corners. The 4.dp padding comes after
            // selectable, so it lies inside the touch area.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .selectable(
                        selected = state.isNeverShowAgainChecked,
                        role = Role.Checkbox,
                        onClick = { onAction(DialogAction.ToggleNeverShowAgain) }
                    )
                    .padding(4.dp)
            ) {
                // The whole row handles the click, so the checkbox itself has no callback
                Checkbox(
                    checked = state.isNeverShowAgainChecked,
                    onCheckedChange = null,
                )
                // The label sits 16.dp from the checkbox and is part of the same clickable row.
                Text(
                    text = stringResource(R.string.daily_check_alert_button),
                    modifier = Modifier.padding(start = 16.dp),
                    style = AppTheme.typography.label,
                    color = AppTheme.colors.primaryText,
                    textAlign = TextAlign.Start,
                )
            }
        }
    }

}
