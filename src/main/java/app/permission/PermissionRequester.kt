package app.permission

import android.content.Context
import androidx.activity.result.ActivityResultCaller
import app.prerequisites.PrerequisitesState
import app.prerequisites2.FetchSource
import app.prerequisites2.PrerequisitesLaunchers
import kotlinx.coroutines.flow.Flow

/** Checks the app's prerequisites (permissions and system settings) and asks for them. */
interface PermissionRequester {
    /** Triggers a fresh check of every prerequisite. */
    suspend fun ensureGranted()

    /** Starts listening for the broadcasts that change a prerequisite; once per process. */
    fun openSettings()

    suspend fun requestPermission(context: Context, launcher: FetchSource)

    /** Registers the activity-result launchers; call before [caller] is started. */
    fun createLauncher(caller: ActivityResultCaller): PrerequisitesLaunchers

    /** The prerequisites' state, checked again on every change. */
    fun buildSettingsIntent(context: Context): Flow<PrerequisitesState>

    suspend fun checkStatus(context: Context): PrerequisitesState
}
