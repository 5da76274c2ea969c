/*
 * Renders the splash screen while data migration runs. SplashScreen collects the view model's
 * state only while the lifecycle is active and turns each MigrationAction into a view-model call.
 * SplashScreenContent shows nothing inside its Scaffold until that state is non-null.
 * DataMigrationState animates between states; the in-progress case shows a title, a spinner and a
 * message.
 */
package splash.migration

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.defaults.ThemeColors
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.splash.SplashViewModel

@Composable
private fun DataMigrationInProgress(
    modifier: Modifier = Modifier,
) {
    // Full width with 32dp side padding, so the centred text wraps inside the margins.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.splash_family_product_migration_title_in_progress_android),
            textAlign = TextAlign.Center,
            style = ThemeColors.typography.titleStyle
        )
        // The spinner is indeterminate because no progress value is given; its top padding spaces
        // it from the title.
        CircularProgressIndicator(
            modifier = Modifier
                .padding(top = 32.dp)
                .size(48.dp),
            color = ThemeColors.colors.primary
        )
        Text(
            modifier = Modifier.padding(top = 32.dp),
            text = stringResource(id = R.string.splash_family_product_migration_message_in_progress_android),
            style = ThemeColors.typography.bodyStyle,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun DataMigrationState(
    state: MigrationState,
    onAction: (MigrationAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // AnimatedContent compares target states by equality, so emitting the same InProgress object
    // again does not replay the transition.
    AnimatedContent(
        modifier = modifier.fillMaxWidth(),
        targetState = state,
        label = "Data Migration State"
    ) { migrationState ->
        when (migrationState) {
            // A new MigrationState subclass needs a branch here, because a when over a sealed type
            // must be exhaustive.
            MigrationState.InProgress -> DataMigrationInProgress()
        }
    }
}

@Composable
internal fun SplashScreen(
    viewModel: SplashViewModel,
    modifier: Modifier = Modifier,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    SplashScreenContent(
        state,
        { action ->
            when (action) {
                // Retry is routed to recheckOnboardingState, the only view-model call this screen
                // makes.
                MigrationAction.RetryMigration -> viewModel.recheckOnboardingState()
            }
        },
        modifier
    )
}

@Composable
private fun SplashScreenContent(
    state: MigrationState?,
    onAction: (MigrationAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier,
    ) { innerPadding ->
        state?.let {
            // The Scaffold's inner padding is applied so the content sits inside whatever space
            // the Scaffold reserves.
            DataMigrationState(it, onAction, Modifier.padding(innerPadding))
        }
    }
}
