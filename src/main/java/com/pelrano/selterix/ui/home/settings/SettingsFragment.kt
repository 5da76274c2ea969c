/*
 * Hosts the Compose settings screen and turns its navigation requests into Android navigation.
 * Layout wraps SettingsNavHost in the app theme, the account country code provider, the app
 * version provider and a tracker composition local. The nav host reports each chosen
 * SettingsDestination back through handleSettingsNavAction. That handler either starts an activity
 * or opens a URI with openUriSafely.
 */
package com.pelrano.selterix.ui.home.settings

import tracking2.AnalyticsTracker
import tracking3.LocalTrackerProvider
import tracking3.TrackerProvider
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.ui.ObdProductSetupFlow
import com.pelrano.selterix.ui.addproduct.productselection.ProductSelectionActivity
import com.pelrano.selterix.ui.base.BaseComposeFragment
import com.pelrano.selterix.ui.device.detail.dorrarix.ProductDetailActivity
import com.pelrano.selterix.ui.device.detail.obd.ObdDetailActivity
import com.pelrano.selterix.ui.onboarding.notificationsensitivity.SetupNotificationSensitivityActivity
import com.pelrano.selterix.ui.permission.PermissionSetupStep
import com.pelrano.selterix.ui.permission.SingleActivityPermissionsActivity
import com.pelrano.selterix.ui.support.ContactSupportActivity
import com.pelrano.selterix.ui.tutorial.seat.SeatTutorialActivity
import com.pelrano.selterix.ui.tutorial.evrero.EvreRoTutorialActivity
import com.pelrano.selterix.ui.tutorial.soothinghomeproduct.ObsaRiaProductTutorialActivity
import com.pelrano.selterix.ui.userrequiredadjustment.UserRequiredAdjustmentActivity
import app.tools.AccountCountryCodeProvider
import app.tools.AppVersionInfoProvider
import app.tools.getRegisterProductUrl
import org.koin.android.scope.AndroidScopeComponent
import app.extension.openUriSafely
import app.dorrarix.ProductDetailParameters
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import theme.AppTheme

class SettingsFragment : BaseComposeFragment(), AndroidScopeComponent {

  override val scope: Scope by fragmentScope()

  /**
   * Resolved from the fragment's Koin scope on first read, which happens during the first
   * composition of Layout.
   */
  private val viewModel: AnalyticsTracker by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    scope.get<AnalyticsTracker>(AnalyticsTracker::class, null, null)
  }

  @Composable
  override fun Layout() {
    AppTheme {
      AccountCountryCodeProvider {
        AppVersionInfoProvider {
          // Wraps the scoped tracker so composables inside the nav host can reach it through
          // LocalTrackerProvider without it being passed down by hand.
          CompositionLocalProvider(
            LocalTrackerProvider provides TrackerProvider(viewModel)
          ) {
            // Passed as a function reference, so every navigation event from the Compose tree is
            // handled by this fragment, with requireContext available.
            SettingsNavHost(
              modifier = Modifier.fillMaxWidth(),
              navigationHandler = ::handleSettingsNavAction
            )
          }
        }
      }
    }
  }

  private fun handleSettingsNavAction(action: SettingsDestination) {
    // Destinations matched with is carry data such as ids, links or country codes. The others are
    // singletons that need nothing but a context.
    when (action) {
      SettingsDestination.AddNewProduct -> {
        startActivity(
          ProductSelectionActivity.createIntent(
            context = requireContext(),
            initialOnboarding = false
          )
        )
      }
      is SettingsDestination.ContactSupport -> {
        // The support link comes from the destination itself, unlike the privacy and terms links,
        // which come from string resources.
        openUriSafely(requireContext(), action.link)
      }
      is SettingsDestination.DorraRixDetail -> {
        // The destination's dorraRixGroupType is passed on as the detail screen's productClass.
        startActivity(
          ProductDetailActivity.createIntent(
            context = requireContext(),
            parameters = ProductDetailParameters(
              dorraRixId = action.dorraRixId,
              productClass = action.dorraRixGroupType
            )
          )
        )
      }
      SettingsDestination.NotificationSensitivity -> {
        // Both add flags are false and no setup parameters are given, so this opens sensitivity
        // setup without any product being added.
        startActivity(
          SetupNotificationSensitivityActivity.createIntent(
            context = requireContext(),
            obdProductSetupFlow = ObdProductSetupFlow(
              addObd = false,
              addClip = false
            ),
            productSetupParams = null
          )
        )
      }
      // The manufacturer-specific instructions are shown by UserRequiredAdjustmentActivity.
      SettingsDestination.PhoneManufacturerSpecificInstructions -> {
        startActivity(
          UserRequiredAdjustmentActivity.createIntent(
            context = requireContext()
          )
        )
      }
      is SettingsDestination.RegisterProductCountry -> {
        // The registration URL is built from the destination's country code, so each country can
        // lead to a different page.
        openUriSafely(
          requireContext(),
          getRegisterProductUrl(
            context = requireContext(),
            countryCode = action.countryCode
          )
        )
      }
      // Troubleshooting starts ContactSupportActivity, while ContactSupport opens an external
      // link.
      SettingsDestination.Troubleshooting -> {
        startActivity(
          ContactSupportActivity.createIntent(
            context = requireContext()
          )
        )
      }
      is SettingsDestination.SS2DongleDetail -> {
        // The dongle detail screen is keyed by the destination's identifier.
        startActivity(
          ObdDetailActivity.createIntent(
            context = requireContext(),
            identifier = action.identifier
          )
        )
      }
      // The permissions screen is started with the DismissStep setup step.
      SettingsDestination.Permissions -> {
        startActivity(
          SingleActivityPermissionsActivity.createIntent(
            context = requireContext(),
            inContext = PermissionSetupStep.DismissStep
          )
        )
      }
      // The URL is read from resources when the item is tapped, so it follows the current locale's
      // strings.
      SettingsDestination.PrivacyPolicy -> {
        openUriSafely(
          context = requireContext(),
          uri = getString(R.string.url_privacy_policy)
        )
      }
      // SelteRixTutorial opens SeatTutorialActivity. With no setup parameters, it runs outside any
      // product setup flow.
      SettingsDestination.SelteRixTutorial -> {
        startActivity(
          SeatTutorialActivity.createIntent(
            context = requireContext(),
            productSetupParameters = null
          )
        )
      }
      // As with the seat tutorial, a null parameters value starts the tutorial on its own, with no
      // setup flow around it.
      SettingsDestination.EvreRoTutorial -> {
        startActivity(
          EvreRoTutorialActivity.createIntent(
            context = requireContext(),
            parameters = null
          )
        )
      }
      is SettingsDestination.ObsaRiaProductTutorial -> {
        // The tutorial screen is chosen by the product class carried in the destination.
        startActivity(
          ObsaRiaProductTutorialActivity.createIntent(
            context = requireContext(),
            productClass = action.productClass
          )
        )
      }
      SettingsDestination.TermsAndConditions -> {
        openUriSafely(
          context = requireContext(),
          uri = getString(R.string.url_terms_and_conditions)
        )
      }
      // Tutorials starts no activity from here.
      SettingsDestination.Tutorials -> Unit
    }
  }
}
