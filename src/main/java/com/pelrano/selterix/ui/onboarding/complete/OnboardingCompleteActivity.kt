/*
 * Shows the final onboarding screen and passes the start button press to an injected presenter,
 * which then navigates through the view callbacks. The activity attaches itself as the presenter's
 * view in onCreate and detaches in onDestroy. The presenter picks the next step: the main screen,
 * or product selection.
 */
package com.pelrano.selterix.ui.onboarding.complete

import actionbutton.ButtonState
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity
import app.ui.binding.OnboardingCompleteBinding
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.addproduct.productselection.ProductSelectionActivity
import com.pelrano.selterix.ui.main.MainActivity
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope
import setupcomplete.OnboardingCompleteView
import setupcomplete.OnboardingCompletePresenter
import org.koin.android.scope.AndroidScopeComponent

class OnboardingCompleteActivity
    : BaseActivity(), OnboardingCompleteView, AndroidScopeComponent {
    
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        OnboardingCompleteBinding.inflate(layoutInflater)
    }
    
    // Koin scope tied to this activity's lifecycle. The presenter is resolved from it lazily, and
    // the first use is attachView in onCreate.
    override val scope: Scope by activityScope()
    private val viewModel: OnboardingCompletePresenter by scope.inject()
    
    override fun setCountryCode(countryCode: String) {
        binding.layout.setSupportCountry(countryCode)
    }
    
    private fun onStartUsingAppClicked() {
        viewModel.onStartUsingApp()
    }
    
    override fun navigateToMain() {
        startActivity(MainActivity.createIntent(this))
    }
    
    // Unlike navigateToMain, this finishes the onboarding screen, so going back from product
    // selection does not return here.
    override fun startProductSelection() {
        startActivity(ProductSelectionActivity.createIntent(this, true))
        finish()
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.layout.brandedToolbar.toolbar)
        
        viewModel.attachView(this)
        
        binding.layout.brandedToolbar.clearToolbar()
        
        binding.layout.setButtonListeners(::onStartUsingAppClicked)
        binding.layout.statefulButton.setText(getString(R.string.setup_complete_start_using_app))
        // The button gets its label and its NORMAL state here, after the click listener is set.
        binding.layout.statefulButton.setState(ButtonState.NORMAL)
    }
    
    override fun onDestroy() {
        viewModel.detachView()
        super.onDestroy()
    }
    
    companion object {
        fun createIntent(context: Context) = Intent(context, OnboardingCompleteActivity::class.java)
    }
}
