/*
 * Drives the contact-support screen from TroubleshootingViewModel. It loads the report when first
 * shown and dispatches it whenever the screen stops. It turns one-shot view model actions into
 * leaving the screen or showing a toast. It shows an error dialog chosen by processingState and
 * routes each content action to a view model method.
 */
package app.support

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import tracking3.TrackingEffect
import app.navigation.core.NavigationEffect
import app.ui.dialogs.NetworkErrorDialog
import app.ui.dialogs.UnknownErrorDialog
import com.pelrano.selterix.R
import org.koin.androidx.compose.koinViewModel

@Composable
fun ContactSupportScreen(
  onBackPress: () -> Unit,
  modifier: Modifier = Modifier,
  viewModel: TroubleshootingViewModel = koinViewModel()
) {
  TrackingEffect(ContactSupportTrackedScreen)
  // This runs on every ON_STOP, so the report is dispatched whenever the screen leaves the
  // foreground, not only on submit.
  LifecycleEventEffect(Lifecycle.Event.ON_STOP) { viewModel.dispatchReport() }

  // Keyed on viewModel, so loadReport runs once per view model instance rather than on every
  // recomposition.
  LaunchedEffect(viewModel) { viewModel.loadReport() }
  val context = LocalContext.current
  NavigationEffect(viewModel) { action ->
    when (action) {
      ReportAction.Uploaded -> onBackPress()
      // A pending upload keeps the user on the screen and only shows a long toast.
      ReportAction.Pending ->
        Toast.makeText(context, R.string.contact_support_wait_for_upload_message, Toast.LENGTH_LONG)
          .show()
    }
  }
  // Registered but disabled, so system back is not intercepted here.
  BackHandler(enabled = false) { viewModel.onSubmitClicked() }
  val state = viewModel.getUiState().collectAsStateWithLifecycle()
  // Only Error and NetworkError show a dialog, and dismissing either calls resetState. Because the
  // interface is sealed, a new state must be handled here.
  when (state.value.processingState) {
    ContactSupportState.ProcessingState.Error ->
      UnknownErrorDialog(
        onDismiss = viewModel::resetState,
        message = stringResource(R.string.contact_support_failed_title)
      )
    ContactSupportState.ProcessingState.NetworkError ->
      NetworkErrorDialog(onDismiss = viewModel::resetState)
    ContactSupportState.ProcessingState.Idle -> Unit
    ContactSupportState.ProcessingState.Processing -> Unit
    ContactSupportState.ProcessingState.Success -> Unit
  }
  ContactSupportScreenContent(state = state.value, modifier = modifier) { action ->
    when (action) {
      // Close submits rather than leaving directly. Leaving then depends on the Uploaded action.
      SupportAction.Close -> viewModel.onSubmitClicked()
      SupportAction.Dismiss -> viewModel.resetState()
      is SupportAction.ChangeUserReport -> viewModel.setReportText(action.reportText)
      SupportAction.Send -> viewModel.troubleshoot()
    }
  }
}
