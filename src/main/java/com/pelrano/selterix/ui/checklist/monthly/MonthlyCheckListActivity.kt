/*
 * Hosts the monthly seat check as the SeatSettingsReminderView of a SeatSettingsReminderPresenter.
 * onCreate sets the content, wires the toolbar and the stateful button, then attaches to the
 * presenter. The view overrides fill the requirement and recommendation holders and end the
 * screen. The presenter comes from this activity's Koin scope, with lifecycleScope as its
 * parameter, and is detached in onDestroy.
 */
package com.pelrano.selterix.ui.checklist.monthly

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.peldazo.SeatSettingsReminderPresenter
import app.peldazo.SeatSettingsReminderView
import app.ui.base.BaseActivity
import app.ui.binding.ActivityMonthlyCheckListBinding
import app.ui.binding.ChecklistItemRecommendationBinding
import app.ui.binding.ChecklistItemRequirementBinding
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import androidx.lifecycle.lifecycleScope

/**
 * The monthly seat check: what to check and what is recommended; confirming records the seat as
 * adjusted and closes the screen.
 */
class MonthlyCheckListActivity : BaseActivity(), SeatSettingsReminderView, AndroidScopeComponent {

    override val scope: Scope by activityScope()

    /**
     * An unsynchronized lazy, first touched by setContentView in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMonthlyCheckListBinding.inflate(layoutInflater)
    }

    /**
     * Resolved on first use, at the latest by attachView in onCreate, with lifecycleScope passed
     * as the injection parameter.
     */
    private val presenter: SeatSettingsReminderPresenter by lazy {
        scope.get { parametersOf(lifecycleScope) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.brandedToolbar.showBackButton()
        binding.brandedToolbar.toolbar.setNavigationOnClickListener { finish() }
        binding.statefulButton.setOnActiveClickListener { presenter.runSeatAdjustment() }
        // Attaching comes last, so any callback it triggers finds the content view and listeners
        // already set.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy stops the presenter from reaching a view that is being
        // torn down.
        presenter.detachView()
        super.onDestroy()
    }

    override fun showMainText(textIds: List<Int>) {
        // Clearing first makes each call replace the list instead of appending to it; an empty
        // textIds leaves the holder empty.
        binding.monthlyCheckListRequirementsHolder.removeAllViews()
        // attachToParent true adds each new row to the holder, so rows appear in textIds order;
        // only the row's text is set from the id.
        textIds.forEach { textId ->
            ChecklistItemRequirementBinding.inflate(layoutInflater, binding.monthlyCheckListRequirementsHolder, true)
                .checkListItemClothingRequirement.setText(textId)
        }
    }

    override fun showRecommendations(textIds: List<Int>) {
        // Same replace-then-inflate pattern as showMainText, using recommendation rows and their
        // holder.
        binding.monthlyCheckListRecommendationsHolder.removeAllViews()
        textIds.forEach { textId ->
            ChecklistItemRecommendationBinding.inflate(layoutInflater, binding.monthlyCheckListRecommendationsHolder, true)
                .checkListItemClothingRecommendation.setText(textId)
        }
    }

    override fun close() {
        finish()
    }

    companion object {
        /**
         * Carries no extras; the screen's content comes from the presenter alone.
         */
        fun createIntent(context: Context): Intent = Intent(context, MonthlyCheckListActivity::class.java)
    }
}
