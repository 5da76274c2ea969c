/*
 * Debug screen that connects a set of buttons to several things: the logs, component-preview,
 * onboarding and family debug activities, the update actions handled by FeaturedPresenter, and a
 * feedback prompt from Firebase App Distribution. The presenter comes from the fragment's DI
 * scope. It is attached when the view is created and detached when the view is destroyed. In
 * between, it calls back through the FeaturedView methods to show update text or to share journal
 * files. Sharing a journal turns local files into content URIs and hands them to another app
 * through a send intent.
 */
package com.pelrano.selterix.ss3.ui.featured

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.ui.ObdProductSetupFlow
import com.pelrano.selterix.databinding.FragmentFeaturedBinding
import com.pelrano.selterix.feature.evrero.impl.debug.SoothingHandlesListActivity
import com.pelrano.selterix.ss3.ui.components.ComponentsPreviewActivity
import com.pelrano.selterix.ss3.ui.logs.LogsActivity
import com.pelrano.selterix.ui.base.BaseFragment
import com.pelrano.selterix.ui.dorraRix.debug.FamilyProductsDebugActivity
import com.pelrano.selterix.ui.onboarding.notificationsensitivity.SetupNotificationSensitivityActivity
import com.pelrano.selterix.ui.signup.joinfamily.SignUpJoinFamilyActivity
import com.google.firebase.appdistribution.InterruptionLevel
import com.google.firebase.appdistribution.ktx.appDistribution
import com.google.firebase.ktx.Firebase
import scopes.fragmentScope
import app.extension.hasPermission
import binding.viewBinding
import app.extension.show
import di.DiScope
import featuredscreen.FeaturedPresenter
import featuredscreen.FeaturedView
import component.SafeViewContract
import java.io.File

class FeaturedFragment :
    BaseFragment(R.layout.fragment_featured), FeaturedView, SafeViewContract {
    companion object

    private val binding by viewBinding(FragmentFeaturedBinding::bind)

    override val scope: DiScope by fragmentScope()

    /**
     * Resolved lazily on first use in onViewCreated, so the lookup runs only after the fragment
     * scope exists. The same instance then lasts as long as the fragment object, even when its
     * view is recreated.
     */
    private val presenter: FeaturedPresenter by lazy {
        scope.get(FeaturedPresenter::class, null, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached only after super has set up the view, and detached in onDestroyView before
        // super. This way, presenter callbacks that touch the binding run only while the view
        // exists.
        presenter.attachView(this)
        bindClickListeners()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    private fun bindClickListeners() {
        binding.btnViewLogs.setOnClickListener { openLogs() }
        binding.btnStartUpdate.setOnClickListener { startUpdate() }
        binding.btnViewSoothingHandles.setOnClickListener { openSoothingHandles() }
        binding.btnNotificationSensitivity.setOnClickListener { openNotificationSensitivity() }
        binding.btnJoinFamily.setOnClickListener { openSignUpJoinFamily() }
        binding.btnOpenComponentsPreview.setOnClickListener { openComponentsPreview() }
        binding.firebaseAppDistributionUpdateButton.setOnClickListener { checkForUpdates() }
        binding.btnFeedback.setOnClickListener { onFeedbackClick() }
        binding.btnDebugProductsAndAlertLevels.setOnClickListener { openFamilyProductsDebug() }
    }

    private fun openLogs() {
        startActivity(LogsActivity.createIntent(requireActivity()))
    }

    private fun startUpdate() {
        presenter.startUpdate()
    }

    private fun openSoothingHandles() {
        startActivity(SoothingHandlesListActivity.createIntent(requireContext()))
    }

    private fun openNotificationSensitivity() {
        startActivity(
            SetupNotificationSensitivityActivity.createIntent(requireContext(), ObdProductSetupFlow(false, false), null)
        )
    }
    private fun openSignUpJoinFamily() {
        startActivity(
            SignUpJoinFamilyActivity.createIntent(requireContext())
        )
    }

    private fun openComponentsPreview() {
        startActivity(
            ComponentsPreviewActivity.createIntent(requireContext())
        )
    }

    private fun checkForUpdates() {
        presenter.checkForUpdates()
    }

    private fun onFeedbackClick() {
        sendFeedbackNotification()
    }

    private fun openFamilyProductsDebug() {
        startActivity(
            FamilyProductsDebugActivity.newIntent(requireContext())
        )
    }

    private fun sendFeedbackNotification() {
        // Without notification permission the feedback prompt cannot be posted, so the user gets a
        // short toast instead of nothing happening.
        if (requireContext().hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
            Firebase.appDistribution.showFeedbackNotification(
                "Try to describe what is wrong.",
                InterruptionLevel.HIGH,
            )
        } else {
            Toast.makeText(requireContext(), "Missing notification permission", Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun setUpdateButtonText(text: String) {
        binding.firebaseAppDistributionUpdateButton.text = text
        binding.firebaseAppDistributionUpdateButton.show()
    }

    override fun showUpdateStatus(text: String) {
        binding.firebaseAppDistributionUpdateStatus.show()
        binding.firebaseAppDistributionUpdateStatus.text = text
    }

    override fun shareJournal(journal: List<File>) {
        val requireActivity = requireActivity()
        // FileProvider only issues URIs for an authority the app has registered and for files
        // under that authority's configured paths; for any other file, getUriForFile throws.
        val authority = "${requireActivity.packageName}.journal.provider"
        val uris: List<Uri> = journal.map { file ->
            FileProvider.getUriForFile(requireActivity, authority, file)
        }
        // The action is chosen from the file count before anything else is set. An empty list
        // throws, one file uses ACTION_SEND, and two or more use ACTION_SEND_MULTIPLE.
        val intent = Intent(
            when (journal.size) {
                0 -> throw Error("Journal DB not found")
                1 -> Intent.ACTION_SEND
                else -> Intent.ACTION_SEND_MULTIPLE
            }
        ).also {
            it.putExtra(Intent.EXTRA_TEXT, "Sharing Journal")
            // Lets the receiving app read the content URIs, which it could not open otherwise.
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            it.type = "*/*"
            // Size zero has already thrown, so the else branch only ever sees two or more files.
            // For example, three journal files become an ArrayList of three URIs under
            // EXTRA_STREAM, which is the form ACTION_SEND_MULTIPLE expects.
            when (journal.size) {
                1 -> it.putExtra(Intent.EXTRA_STREAM, uris[0])
                else -> it.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
            }
        }
        startActivity(intent)
    }
}
