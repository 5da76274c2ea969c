/*
 * Gets the ViewModel from Koin by default and watches its country code. It passes that code and
 * the dismiss callback down to the stateless layout, which draws everything.
 */
package changepasswordsuccess

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel

@Composable
fun ChangePasswordSuccessScreen(
    modifier: Modifier = Modifier,
    viewModel: ChangePasswordSuccessViewModel = koinViewModel(),
    onDismiss: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED. Until the account loads, the code is
    // the blank one from EMPTY.
    val countryCodeState by viewModel.countryCodeFlow.collectAsStateWithLifecycle()
    ChangePasswordSuccessScreenLayout(
        countryCode = countryCodeState.countryCode,
        modifier = modifier,
        onDismiss = onDismiss
    )
}
