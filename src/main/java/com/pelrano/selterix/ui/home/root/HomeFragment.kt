/*
 * Shows the home screen's Compose content inside a fragment and turns each navigation request from
 * HomeNavHost into an Android action. Koin supplies an analytics tracker, a date formatter, mass
 * and height converters, a number formatter and an imperial-units use case. Layout exposes these
 * to HomeNavHost as composition locals, inside the theme and the country-code and version
 * providers. Each callback either starts an activity from its createIntent factory, opens a URI
 * through openUriSafely or asks the hosting MainActivity to refresh its presenter.
 */
package com.pelrano.selterix.ui.home.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.defaults.AppTheme
import app.extension.openUriSafely
import app.format.LocalDateFormatter
import app.format.LocalHeightConverter
import app.format.LocalMassConverter
import app.format.LocalUnitNumberFormatter
import app.format.LocalUseImperialUnits
import app.home.root.HomeNavHost
import app.locale.GetUseImperialUnitsAsDefaultUseCase
import app.tools.AccountCountryCodeProvider
import app.tools.AppVersionInfoProvider
import app.weight.DateFormatter
import family.invitation.FamilyMemberInvitationTypeParams
import tracking2.AnalyticsTracker
import tracking3.LocalTrackerProvider
import tracking3.TrackerProvider
import conversion.HeightConverter
import conversion.MassConverter
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.ui.ObdProductSetupFlow
import com.pelrano.selterix.shared.units.api.formatters.UnitNumberFormatter
import com.pelrano.selterix.evrero.EvreRoPlayerActivity
import com.pelrano.selterix.ui.addproduct.productselection.ProductSelectionActivity
import com.pelrano.selterix.ui.base.BaseComposeFragment
import com.pelrano.selterix.ui.checklist.monthly.MonthlyCheckListActivity
import com.pelrano.selterix.ui.family.InviteFamilyMemberActivity
import com.pelrano.selterix.ui.googleassistant.GoogleAssistantTutorialActivity
import com.pelrano.selterix.ui.joinfamily.JoinFamilyActivity
import com.pelrano.selterix.ui.joinfamily.JoinFamilyParameters
import com.pelrano.selterix.ui.main.MainActivity
import com.pelrano.selterix.ui.manuals.web.BrowserActivity
import com.pelrano.selterix.ui.onboarding.obdinstalation.ObdInstallationActivity
import com.pelrano.selterix.ui.profile.ProfileActivity
import org.koin.android.ext.android.inject

/**
 * Every callback below calls requireContext or requireActivity, so it must run while the fragment
 * is attached; if it runs after detach, those calls throw IllegalStateException.
 */
class HomeFragment : BaseComposeFragment() {
    /**
     * Each inject() delegate is lazy: Koin resolves it on first read, which happens while Layout
     * composes. A missing definition therefore fails at that point, not when the fragment is
     * created.
     */
    private val homeInteractor: AnalyticsTracker by inject()
    private val preferences: DateFormatter by inject()
    private val sensorRepository: MassConverter by inject()
    private val deviceRepository: HeightConverter by inject()
    private val unitFormatter: UnitNumberFormatter by inject()
    /**
     * Invoked as a function in Layout rather than read once, so it runs again each time that
     * provider block recomposes.
     */
    private val analytics: GetUseImperialUnitsAsDefaultUseCase by inject()

    @Composable
    override fun Layout() {
        // Nesting order matters: HomeNavHost sees the account country code and app version
        // locals only because it sits inside both providers.
        AppTheme {
            // Whatever these two providers and AppTheme expose wraps the CompositionLocalProvider
            // below, so the tracker and formatter locals are added on top of them.
            AccountCountryCodeProvider {
                AppVersionInfoProvider {
                    // Values provided here reach only the content lambda below, so
                    // HomeNavHost and its children must read these locals from inside this
                    // scope.
                    CompositionLocalProvider(
                        LocalTrackerProvider provides TrackerProvider(homeInteractor),
                        LocalDateFormatter provides preferences,
                        LocalMassConverter provides sensorRepository,
                        LocalHeightConverter provides deviceRepository,
                        LocalUnitNumberFormatter provides unitFormatter,
                        LocalUseImperialUnits provides analytics(),
                    ) {
                        // The shop and contact-support callbacks both hand the URI straight to
                        // openUriSafely with the fragment's context. onChooseCarName casts the
                        // host activity, so it assumes the fragment sits in MainActivity; any
                        // other host makes the cast throw ClassCastException. The three
                        // family-member callbacks open the same InviteFamilyMemberActivity and
                        // differ only in the FamilyMemberInvitationTypeParams variant:
                        // InviteNewMemberType, ActiveInvitationType or FamilyMemberDetailType, the
                        // last two carrying the chosen member. The need-help callback reads both
                        // its URL and its title from string resources at click time.
                        HomeNavHost(
                            onAddProduct = { startActivity(ProductSelectionActivity.createIntent(requireContext(), false)) },
                            onChooseCarName = { (requireActivity() as MainActivity).refreshPresenter() },
                            onGoToShop = { url -> openUriSafely(requireContext(), url) },
                            onGoToGoogleShortcutsTutorial = { startActivity(GoogleAssistantTutorialActivity.createIntent(requireContext(), null)) },
                            onGoToNeedHelpForAddSeatForObd = { startActivity(BrowserActivity.createIntent(requireContext(), getString(R.string.no_clip_added_alert_need_help_browser_url), getString(R.string.no_clip_added_alert_need_help_browser_title))) },
                            onGoToEvreRoPlayer = { identifier -> startActivity(EvreRoPlayerActivity.createIntent(requireContext(), identifier)) },
                            onInviteFamilyMember = { startActivity(InviteFamilyMemberActivity.createIntent(requireContext(), FamilyMemberInvitationTypeParams.InviteNewMemberType)) },
                            onGoToAddObdOnly = { startActivity(ObdInstallationActivity.createIntent(requireContext(), ObdProductSetupFlow(true, false), null)) },
                            onOpenContactSupportLink = { uri -> openUriSafely(requireContext(), uri) },
                            onOpenMonthlyChecklist = { startActivity(MonthlyCheckListActivity.createIntent(requireContext())) },
                            onGoToFamilyMemberInvitationDetail = { familyMember -> startActivity(InviteFamilyMemberActivity.createIntent(requireContext(), FamilyMemberInvitationTypeParams.ActiveInvitationType(familyMember))) },
                            onGoToJoinAnotherFamily = { startActivity(JoinFamilyActivity.createIntent(requireContext(), JoinFamilyParameters.InContext.SETTINGS)) },
                            onGoToUserProfile = { startActivity(ProfileActivity.createIntent(requireContext())) },
                            onGotoFamilyMemberDetail = { familyMember -> startActivity(InviteFamilyMemberActivity.createIntent(requireContext(), FamilyMemberInvitationTypeParams.FamilyMemberDetailType(familyMember))) },
                        )
                    }
                }
            }
        }
    }
}
