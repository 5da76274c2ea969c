/*
 * Sign-up screen offering to create a new family or join an existing one, acting as the view of a
 * FamilyCreatePresenter. The presenter is attached in onCreate, once the layout is set, and
 * detached in onDestroy. Card taps go to the presenter, which answers through showFamilyName,
 * showNetworkError and the two navigate callbacks. Back presses are swallowed, so the screen is
 * left only by navigating.
 */
package com.pelrano.selterix.ui.signup.joinfamily

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.ui.base.BaseActivity
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.family.InviteFamilyMemberActivity
import com.pelrano.selterix.ui.joinfamily.JoinFamilyActivity
import com.pelrano.selterix.ui.joinfamily.JoinFamilyParameters
import app.ui.binding.SignUpJoinFamilyBinding
import app.ui.dialog2.ErrorDialog
import app.family.onboarding.FamilyCreatePresenter
import familycreate.FamilyCreateView
import family.invitation.FamilyMemberInvitationTypeParams
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope
import app.resources.ResourceProvider

class SignUpJoinFamilyActivity : BaseActivity(), FamilyCreateView, AndroidScopeComponent {

    override fun showNetworkError() {
        errorDialogs.showError(this, R.string.network_error)
    }

    override fun navigateToInvite() {
        startActivity(InviteFamilyMemberActivity.createIntent(this, FamilyMemberInvitationTypeParams.OnboardingInviteNewMemberType))

        // Finishing removes this screen from the back stack, so going back from the invite screen
        // does not return here, unlike navigateToJoinFamily, which keeps it.
        finish()
    }

    override fun navigateToJoinFamily() {
        startActivity(JoinFamilyActivity.createIntent(this, JoinFamilyParameters.InContext.ONBOARDING))
    }

    /**
     * Inflated once on first access and reused by setContentView and every later view lookup; the
     * NONE mode skips synchronisation.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { SignUpJoinFamilyBinding.inflate(layoutInflater) }

    override val scope: Scope by activityScope()

    private val familyViewModel by scope.inject<FamilyCreatePresenter>()
    private val errorDialogs by scope.inject<ErrorDialog>()
    private val stringResources by scope.inject<ResourceProvider>()

    override fun showFamilyName(name: String) {
        binding.signUpJoinFamilyTitle.setText(stringResources.getFormattedString(R.string.setup_family_title_with_parameter_android, name))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setSupportActionBar(binding.brandedToolbar.toolbar)
        binding.brandedToolbar.clearToolbar()

        // Sets the title with an empty name before the presenter is attached; the presenter can
        // replace it through showFamilyName.
        showFamilyName("")
        familyViewModel.attachView(this)

        binding.signUpJoinFamilyCreateNew.setCardOnClickListener { familyViewModel.createFamily() }
        binding.signUpJoinFamilyJoin.setCardOnClickListener { familyViewModel.openNextScreen() }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // back navigation is disabled on this screen
            }
        })
    }

    override fun onDestroy() {
        // Detach before the base teardown so the presenter stops calling back into this view.
        familyViewModel.detachView()
        super.onDestroy()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SignUpJoinFamilyActivity::class.java)

        }
    }
}
