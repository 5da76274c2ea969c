/*
 * Shows a family alert screen built from a FamilyAlertData that arrives as an intent extra. The
 * activity resolves its presenter from a Koin activity scope, passing that data as a parameter,
 * and then registers itself as the presenter's view. The presenter can call back into
 * showFamilyAlert, openMap and finishScreen. The two buttons forward clicks to the presenter, and
 * the back gesture is disabled.
 */
package com.pelrano.selterix.ui.home.familychildalone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.ui.base.BaseActivity
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.notification.AddressGps
import com.pelrano.selterix.data.model.notification.FamilyAlertData
import org.koin.android.scope.AndroidScopeComponent
import app.ui.binding.ActivityFamilyZensaBexBinding
import org.koin.core.scope.Scope
import app.extension.requireParcelableExtra
import familyalert.FamilyZensaBexParameters
import familyalert.FamilyZensaBexView
import familyalert.FamilyZensaBexPresenter
import org.koin.androidx.scope.activityScope
import app.intent.IntentFactory
import org.koin.core.parameter.parametersOf

class FamilyZensaBexActivity : BaseActivity(), FamilyZensaBexView, AndroidScopeComponent {

  override val scope: Scope by activityScope()

  /**
   * Inflated on first access, which setContentView in onCreate triggers, so the binding must not
   * be touched before onCreate.
   */
  private val binding by lazy(mode = LazyThreadSafetyMode.NONE) {
    ActivityFamilyZensaBexBinding.inflate(layoutInflater)
  }

  // The scope is resolved when the activity is constructed; the view model itself is created lazily.
  private val viewModel: FamilyZensaBexPresenter by scope.let { koinScope ->
    lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
      // The parameter lambda runs only when the presenter is first resolved, and it reads the
      // alert extra from this activity's intent at that moment.
      koinScope.get<FamilyZensaBexPresenter>(FamilyZensaBexPresenter::class, null) { buildViewModelParams(this) }
    }
  }

  companion object {

    /**
     * The extra key must match the one read in buildViewModelParams, so start this screen through
     * this method so the extra is present.
     */
    fun createIntent(context: Context, familyAlertData: FamilyAlertData) =
      Intent(context, FamilyZensaBexActivity::class.java).also {
        it.putExtra("family_alert_data", familyAlertData)
      }

    private fun buildViewModelParams(activity: FamilyZensaBexActivity) =
      parametersOf(
        FamilyZensaBexParameters(
          activity.intent.requireParcelableExtra("family_alert_data", FamilyAlertData::class.java)
        )
      )

    private fun handleShowMapClick(activity: FamilyZensaBexActivity, view: View) {
      activity.viewModel.onShowMapClicked()
    }

    private fun handleDismissClick(activity: FamilyZensaBexActivity, view: View) {
      activity.viewModel.onDismissClicked()
    }
  }

  /**
   * The address shown and the map button's visibility are chosen together, so the button appears
   * only when there is a location to open.
   */
  override fun showFamilyAlert(childName: String?, caregiverName: String?, gps: AddressGps?, emergencyContactName: String?) {
    val displayAddress = when {
      gps == null -> {
        binding.showMapButton.visibility = View.GONE
        "-"
      }
      gps.formattedAddress != null -> {
        binding.showMapButton.visibility = View.VISIBLE
        gps.formattedAddress
      }
      else -> {
        // With no formatted address the raw coordinates are shown, so lat 52.1 and lon 4.3 display
        // as "(52.1, 4.3)".
        binding.showMapButton.visibility = View.VISIBLE
        "(${gps.gpsLat}, ${gps.gpsLon})"
      }
    }

    // The arguments fill the string's placeholders in this order: child, address, emergency
    // contact, caregiver. Null names become empty strings.
    binding.homeZensabexText.text = getString(R.string.leaving_radius_family_notification_with_caregiver_android).format(
      childName.orEmpty(),
      displayAddress,
      emergencyContactName.orEmpty(),
      caregiverName.orEmpty()
    )
  }

  override fun finishScreen() {
    finish()
  }

  override fun openMap(addressGps: AddressGps) {
    // Uses only the coordinates, even when a formatted address was displayed.
    startActivity(IntentFactory.mapIntent(addressGps.gpsLat, addressGps.gpsLon))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    // This is the first access to viewModel, so the presenter is created here, with the intent's
    // alert data, and then given this activity as its view.
    viewModel.attach(this)

    binding.showMapButton.setOnClickListener { handleShowMapClick(this, it) }
    binding.stopButton.setOnClickListener { handleDismissClick(this, it) }

    // Swallow back presses so the alert can only be closed with its buttons.
    onBackPressedDispatcher.addCallback(
      this,
      object : OnBackPressedCallback(
        enabled = true,
      ) {
        override fun handleOnBackPressed() {
        }
      }
    )

    binding.brandedToolbar.clearToolbar()
  }
}
