/*
 * Backs a debug screen. Its button handlers turn into DebugDestinationAction values sent through
 * one navigation channel. Its Firebase App Distribution calls drive an AppTesterState held in a
 * StateFlow. checkForUpdate sets the state from the sign-in status and the release check. signIn
 * either asks the tester to sign in or, once the state has left SignedOut, collects update
 * progress into SignedIn. shareJournals copies the database files into the cache on the IO
 * dispatcher, wraps them as FileProvider content URIs in a share Intent, and dispatches that
 * Intent as an action for the screen to start. All coroutines run in viewModelScope, so they stop
 * when the ViewModel is cleared.
 */
package app.appdistribution

import timber.log.Timber
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import com.google.firebase.appdistribution.UpdateStatus
import com.google.firebase.appdistribution.ktx.appDistribution
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class AppDistributionViewModel(
    appContext: Context
) : ActionSink<DebugDestinationAction>, ViewModel() {
    /**
     * Actions from the helpers below, from dispatchAction and from sendAction all end up in this
     * channel; actions exposes what it emits for the screen to observe.
     */
    private val actionProcessor = NavigationActionChannel<DebugDestinationAction>()
    override val actions = actionProcessor.actions

    private val context = appContext
    /**
     * Starts as SignedOut; only checkForUpdate and the update collection in signIn change it, and
     * stateFlow is its read-only view.
     */
    private val state: MutableStateFlow<AppTesterState> = MutableStateFlow(AppTesterState.SignedOut)
    /**
     * Holds the running update collection so that a repeated signIn can cancel it before starting
     * another.
     */
    private var collectJob: Job? = null

    val stateFlow: StateFlow<AppTesterState> = state.asStateFlow()

    fun showFeedbackNotification() {
        dispatchAction(DebugDestinationAction.ShowFeedbackNotification)
    }

    fun changeObdSensitivity() {
        dispatchAction(DebugDestinationAction.ChangeObdSensitivity)
    }

    fun joinCreateFamily() {
        dispatchAction(DebugDestinationAction.JoinCreateFamily)
    }

    fun openComponentsPreview() {
        dispatchAction(DebugDestinationAction.OpenComponentsPreview)
    }

    fun openLegacyComponentsPreview() {
        dispatchAction(DebugDestinationAction.OpenLegacyComponentsPreview)
    }

    fun openSoothingDevicesList() {
        dispatchAction(DebugDestinationAction.OpenSoothingDevicesList)
    }

    /**
     * The branch is chosen by the stored state, not by Firebase: SignedOut starts the tester
     * sign-in flow and leaves the state as it is, while any other state starts an update and maps
     * each progress label to SignedIn(label).
     */
    fun signIn() {
        if (state.value is AppTesterState.SignedOut) {
            Firebase.appDistribution.signInTester()
        } else {
            // Cancelling first keeps at most one updateFlow collection alive; since callbackFlow
            // is cold, each new collection calls updateApp again.
            collectJob?.cancel()
            collectJob =
                updateFlow
                    .onEach {
                        state.value = AppTesterState.SignedIn(it)
                    }.catch {
                        FirebaseCrashlytics.getInstance().recordException(it)
                    }.launchIn(viewModelScope)
        }
    }

    fun checkForUpdate() {
        // Checks Firebase's own sign-in status, so any state left over from earlier is reset to
        // SignedOut once the tester is no longer signed in.
        if (!Firebase.appDistribution.isTesterSignedIn) {
            state.value = AppTesterState.SignedOut
            return
        }
        viewModelScope.launch {
            try {
                // await suspends until the Task completes and rethrows its failure, which the
                // catch below only logs, leaving the state unchanged.
                val updateInfo = Firebase.appDistribution.checkForNewRelease().await()
                if (updateInfo == null) {
                    state.value = AppTesterState.NoNewRelease
                } else {
                    // For a release with versionCode 12 and notes "Fixes", the text is the fixed
                    // prefix followed by " -> 12", a newline and "Fixes"; null notes are joined as
                    // the text null.
                    val message = "354217 -> ${updateInfo.versionCode}"
                    state.value =
                        AppTesterState.UpdateAvailable(
                            listOf(message, updateInfo.releaseNotes).joinToString("\n")
                        )
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun shareJournals() {
        viewModelScope.launch {
            // An empty list means no database existed yet, and in that case nothing is dispatched.
            val files = collectJournalFiles()

            if (files.isEmpty()) {
                return@launch
            }

            val intent = createShareIntent(files)

            dispatchAction(DebugDestinationAction.ShareJournal(intent))
        }
    }

    fun showChecklists() {
        dispatchAction(DebugDestinationAction.ShowChecklists)
    }

    fun showConnectionLogs() {
        dispatchAction(DebugDestinationAction.ShowConnectionLogs)
    }

    fun showFamilyProducts() {
        dispatchAction(DebugDestinationAction.ShowFamilyProducts)
    }

    /**
     * Public so the screen can send any DebugDestinationAction directly; the named helpers above
     * are shortcuts for fixed actions.
     */
    fun dispatchAction(action: DebugDestinationAction) {
        actionProcessor.sendAction(action)
    }

    /**
     * ActionSink entry point; it routes through dispatchAction so both paths share the same
     * channel.
     */
    override fun sendAction(action: DebugDestinationAction) {
        dispatchAction(action)
    }

    // Emits a readable label for each update progress step until the update finishes or fails.
    private val updateFlow =
        callbackFlow {
            // trySend is used because the progress listener is a plain callback, not a suspending
            // context.
            val task =
                Firebase.appDistribution.updateApp().addOnProgressListener { updateProgress ->
                    val updateStatus =
                        when (updateProgress.updateStatus) {
                            UpdateStatus.PENDING -> "Pending"
                            UpdateStatus.DOWNLOADING -> "Downloading"
                            UpdateStatus.DOWNLOADED -> "Downloaded"
                            UpdateStatus.DOWNLOAD_FAILED -> "Download Failed"
                            UpdateStatus.INSTALL_CANCELED -> "Install Canceled"
                            UpdateStatus.INSTALL_FAILED -> "Install Failed"
                            UpdateStatus.REDIRECTED_TO_PLAY -> "Redirected to Play"
                            UpdateStatus.NEW_RELEASE_NOT_AVAILABLE -> "New Release Not Available"
                            UpdateStatus.NEW_RELEASE_CHECK_FAILED -> "New Release Check Failed"
                            UpdateStatus.UPDATE_CANCELED -> "Update Canceled"
                        }
                    trySend(updateStatus)
                }
            // Success ends the flow normally; failure ends it with the exception that the catch in
            // signIn reports.
            task.addOnSuccessListener {
                close()
            }.addOnFailureListener { exception ->
                close(exception)
            }
            // Keeps the producer open until one of the listeners above closes the channel or the
            // collector is cancelled.
            awaitClose()
        }

    // Copies the database and its -shm/-wal companions into the cache journals folder;
    // the companion files are optional.
    private suspend fun collectJournalFiles() =
        withContext(Dispatchers.IO) {
            // Files are added in the order database, -shm, -wal, so the result holds zero to three
            // entries, with the database first whenever it is non-empty.
            val files: MutableList<File> = mutableListOf()
            val journalFile = context.getDatabasePath("ss_three_database")
            val sharedJournalFile = File(journalFile.absolutePath + "-shm")
            val logJournalFile = File(journalFile.absolutePath + "-wal")

            val primaryJournalFile = File(context.cacheDir.absolutePath + "/journals/journal.sqlite")
            val sharedJournal =
                File(context.cacheDir.absolutePath + "/journals/journal.sqlite-shm")
            val logJournal =
                File(context.cacheDir.absolutePath + "/journals/journal.sqlite-wal")

            // Room makes the database on its first use (the service process's journal writes, the
            // logs screen): before that there is nothing to share.
            if (!journalFile.exists()) return@withContext files
            // Overwriting replaces copies left by an earlier share, and copyTo creates the
            // journals folder if it is missing.
            val primaryFile =
                journalFile.copyTo(
                    primaryJournalFile,
                    true
                )
            files.add(primaryFile)
            // A companion file that does not exist makes copyTo throw; runCatching drops that
            // error and leaves the file out of the list.
            runCatching {
                files.add(
                    sharedJournalFile.copyTo(
                        sharedJournal,
                        true
                    )
                )
            }
            runCatching {
                files.add(
                    logJournalFile.copyTo(
                        logJournal,
                        true
                    )
                )
            }
            files
        }

    private fun createShareIntent(files: List<File>): Intent {
        // Must match a FileProvider authority declared for the app whose paths include the cache
        // journals folder, or getUriForFile throws.
        val filesAuthority = "${context.packageName}.journal.provider"
        val fileUris =
            mutableListOf<Uri>().apply {
                files.forEach {
                    add(FileProvider.getUriForFile(context, filesAuthority, it))
                }
            }
        // One file uses ACTION_SEND with a single Uri in EXTRA_STREAM; two or three files use
        // ACTION_SEND_MULTIPLE with an ArrayList of Uris, as each action expects.
        return Intent(
            if (files.size == 1) Intent.ACTION_SEND else Intent.ACTION_SEND_MULTIPLE
        ).apply {
            putExtra(Intent.EXTRA_TEXT, "Sharing Journal")
            // Lets the app that receives the share read these content URIs without holding its own
            // permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "application/octet-stream"
            if (files.size == 1) {
                putExtra(Intent.EXTRA_STREAM, fileUris[0])
            } else {
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(fileUris))
            }
        }
    }
}
