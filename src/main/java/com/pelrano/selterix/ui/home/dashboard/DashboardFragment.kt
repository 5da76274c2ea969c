/*
 * Shows the home dashboard as a Compose screen and, when created, registers launcher shortcuts for
 * night-light and soothing actions. Its dependencies come from a Koin fragment scope: the scene
 * repository feeds the screen and is told which shortcuts were pushed, while the tracker reaches
 * composables through LocalTracker. Each callback handed to the screen either starts another
 * activity or asks the hosting MainActivity to switch section, so the fragment has to be attached
 * to a MainActivity.
 */
package com.pelrano.selterix.ui.home.dashboard

import tracking2.AnalyticsTracker as Tracker
import android.content.pm.ShortcutManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.fragment.app.Fragment
import assistant.SceneShortcut
import com.pelrano.selterix.R
import com.pelrano.selterix.evrero.usecase.EvreRoPlayerActivity
import com.pelrano.selterix.ui.family.invite.InviteFamilyMemberActivity
import com.pelrano.selterix.ui.googleassistant.GoogleAssistantTutorialActivity
import com.pelrano.selterix.ui.main.MainActivity
import com.pelrano.selterix.ui.manuals.web.BrowserActivity
import com.pelrano.selterix.ui.onboarding.seatselection.vendor.VendorSelectionActivity
import com.pelrano.selterix.ui.splash.SplashActivity
import dashboard.DashboardScreen
import dashboard.SceneRepository
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import shortcuts.ShortcutType
import soothing.Scene
import theme.AppTheme
import timber.log.Timber
import tracker.LocalTracker
import tracker.TrackerHolder

class DashboardFragment : Fragment(), AndroidScopeComponent {

    /**
     * The scope's lifetime follows this fragment, and the scope getter below returns it, so every
     * lazy lookup resolves from this scope.
     */
    private val koinScope: Scope by fragmentScope()

    /**
     * Resolved on first use, which is the shortcut registration in onCreate, not at construction.
     */
    private val sceneRepository: SceneRepository by lazy { scope.get() }

    /**
     * Typed as the aliased AnalyticsTracker despite its name; it is resolved only when the first
     * composition builds the TrackerHolder.
     */
    private val shortcutRepository: Tracker by lazy { scope.get() }

    override val scope: Scope
        get() = koinScope

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every creation, including recreation after a configuration change, so the
        // pinned-ID check below is repeated each time.
        registerAssistantShortcuts()
    }

    // Pushes a dynamic shortcut for every type that is not pinned yet and reports each one that was added.
    private fun registerAssistantShortcuts() {
        try {
            // The application context keeps the shortcut builders and icons from holding on to the
            // hosting activity.
            val context = requireContext().applicationContext
            // If the system service is unavailable, the method returns without registering
            // anything.
            val shortcutManager = ContextCompat.getSystemService(
                context,
                ShortcutManager::class.java,
            ) ?: return

            // Only pinned shortcuts are compared, so a type that exists as a dynamic shortcut but
            // is not pinned is pushed again.
            val existingShortcutIds = shortcutManager.pinnedShortcuts.map { it.id }

            // The when has no else branch, so each new ShortcutType entry needs its own mapping to
            // an action before this compiles.
            ShortcutType.entries.map { shortcutType ->
                val action = when (shortcutType) {
                    ShortcutType.TURN_ON_NIGHT_LIGHTS_SHORTCUT -> SceneShortcut.Action.NIGHT_LIGHTS_ON
                    ShortcutType.TURN_OFF_NIGHT_LIGHTS_SHORTCUT -> SceneShortcut.Action.NIGHT_LIGHTS_OFF
                    ShortcutType.START_SOOTHING_SHORTCUT -> SceneShortcut.Action.PLAY_LAST_SCENE
                    ShortcutType.STOP_SOOTHING_SHORTCUT -> SceneShortcut.Action.STOP_SCENE
                }
                // For example, if START_SOOTHING_SHORTCUT is already pinned, this yields null,
                // filterNotNull drops it, and PLAY_LAST_SCENE is not reported.
                if (shortcutType.shortcutId !in existingShortcutIds) {
                    // Each built shortcut is paired with its action so that the push loop can
                    // report the matching action.
                    ShortcutInfoCompat.Builder(context, shortcutType.shortcutId)
                        .f(getString(shortcutType.titleRes))
                        .e(getString(shortcutType.descriptionRes))
                        .setIcon(
                            IconCompat.createWithResource(
                                context,
                                shortcutType.iconRes,
                            ),
                        )
                        .setIntent(
                            SplashActivity.createIntent(context).setAction(shortcutType.intentAction),
                        ).build() to action
                } else {
                    null
                }
            }.filterNotNull()
                .forEach { (shortcut, action) ->
                    if (ShortcutManagerCompat.pushDynamicShortcut(context, shortcut)) {
                        // Reported only when the push call returns true; a shortcut whose push
                        // returns false is not reported.
                        sceneRepository.onShortcutAdded(action)
                    }
                }
        } catch (e: Exception) {
            // Any exception ends the remaining pushes, but shortcuts pushed before it stay
            // registered; the error is only logged.
            Timber.e(e, "Failed to register Google Assistant dynamic shortcuts")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Each onCreateView call builds a new ComposeView, and state held in the repository
        // outlives the view.
        this.setContent {
            AppTheme {
                // Composables below read the tracker through LocalTracker rather than receiving it
                // as a parameter.
                CompositionLocalProvider(
                    LocalTracker provides TrackerHolder(
                        shortcutRepository,
                    ),
                ) {
                    // The arguments are positional, so their order has to match the parameter
                    // order of DashboardScreen.
                    DashboardScreen(
                        sceneRepository,
                        { openVendorSelection() },
                        { onDevicesClicked() },
                        { onSoothingClicked() },
                        { onFamilyClicked() },
                        { familyId -> inviteFamilyMember(familyId) },
                        { onSettingsClicked() },
                        { onNotificationsClicked() },
                        { openNeedHelp() },
                        { scene -> startSoothingScene(scene) },
                        { openGoogleAssistantTutorial() },
                    )
                }
            }
        }
    }

    private fun openVendorSelection() {
        startActivity(
            VendorSelectionActivity.createIntent(
                requireContext(),
                false,
            ),
        )
    }

    /**
     * The unchecked cast throws ClassCastException if the fragment is hosted by any activity other
     * than MainActivity.
     */
    private fun onDevicesClicked() {
        (requireActivity() as MainActivity).showDevices()
    }

    private fun onSoothingClicked() {
        (requireActivity() as MainActivity).showSoothing()
    }

    private fun onFamilyClicked() {
        (requireActivity() as MainActivity).showFamily()
    }

    /**
     * The family ID comes from the screen callback and is forwarded to the invite intent
     * unchanged.
     */
    private fun inviteFamilyMember(familyId: String) {
        startActivity(
            InviteFamilyMemberActivity.createIntent(
                requireContext(),
                familyId,
            ),
        )
    }

    private fun onSettingsClicked() {
        (requireActivity() as MainActivity).showSettings()
    }

    private fun onNotificationsClicked() {
        (requireActivity() as MainActivity).showNotifications()
    }

    /**
     * Both the page URL and its title are read from string resources.
     */
    private fun openNeedHelp() {
        startActivity(
            BrowserActivity.createIntent(
                requireContext(),
                getString(R.string.no_clip_added_alert_need_help_browser_url),
                getString(R.string.no_clip_added_alert_need_help_browser_title),
            ),
        )
    }

    /**
     * The scene chosen on the dashboard is handed to the player intent as is.
     */
    private fun startSoothingScene(scene: Scene) {
        startActivity(EvreRoPlayerActivity.createIntent(requireContext(), scene))
    }

    private fun openGoogleAssistantTutorial() {
        startActivity(GoogleAssistantTutorialActivity.createIntent(requireContext()))
    }

    companion object
}
