/*
 * Shows a manual as a PDF inside the fragment, driven by a ManualViewModel that this fragment
 * implements ManualView for. The view model switches the screen between a loading indicator with
 * percentage text, the PDF reader and an error panel with a retry button. The view model comes
 * from the fragment's Koin scope, built with a ManualParams that carries the manual id from the
 * arguments.
 */
package com.pelrano.selterix.ui.manuals.detail.manual

import manual.ManualParams
import manual.ManualView
import manual.ManualViewModel
import state.LoadingState
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.pelrano.selterix.R
import com.pelrano.selterix.databinding.FragmentManualBinding
import com.pelrano.selterix.ui.base.BaseFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import viewbinding.viewBinding
import java.io.File

class ManualFragment : BaseFragment(R.layout.fragment_manual), ManualView, AndroidScopeComponent {
    private val binding by viewBinding(FragmentManualBinding::bind)
    override val scope: Scope by fragmentScope()
    private val viewModel by lazy { viewModelOf(this) }


    /**
     * Only loads the file into the reader without changing visibility; showPdf has to reveal it.
     */
    override fun showPdfFile(file: File) {
        binding.manualPdfReader.loadFile(file)
    }

    override fun updateProgress(progress: Long) {
        // The value is shown as given with a percent sign, so 42 becomes "42%" and there is no
        // clamping.
        binding.manualLoading.setLoadingContentText("$progress%")
    }

    /**
     * Each show method sets all three panels, so exactly one of loading, reader and error is
     * visible afterwards.
     */
    override fun showLoading() {
        binding.manualLoading.setStatus(LoadingState.LOADING)

        binding.manualLoading.isVisible = true
        binding.manualError.root.isVisible = false
        binding.manualPdfReader.isVisible = false
    }

    override fun showPdf() {
        binding.manualPdfReader.isVisible = true

        binding.manualLoading.isVisible = false
        binding.manualError.root.isVisible = false
    }

    /**
     * The loading view keeps whatever status it had last, since only showLoading sets it.
     */
    override fun showError() {
        binding.manualLoading.isVisible = false
        binding.manualPdfReader.isVisible = false

        binding.manualError.root.isVisible = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.manualError.retryButton.setOnClickListener { viewModel.retry() }

        // Attach runs after the retry listener is set, so the error panel is already usable if the
        // view model reports an error at once.
        viewModel.attach(this)
    }

    override fun onDestroyView() {
        viewModel.clear()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(manualId: Int): ManualFragment {
            return ManualFragment().apply {
                arguments = Bundle().apply {
                    putInt(PARAM_MANUAL_ID, manualId)
                }
            }
        }

        private fun ManualFragment.viewModelOf(fragment: ManualFragment): ManualViewModel {
            // The type argument is inferred from the declared ManualViewModel return type.
            return scope.get { createParams(fragment) }
        }

        private fun createParams(fragment: ManualFragment): ParametersHolder {
            // requireNotNull throws if the fragment was created without arguments, and getInt
            // yields 0 when the key is missing.
            val manualId = requireNotNull(fragment.arguments).getInt(PARAM_MANUAL_ID)
            return parametersOf(ManualParams(manualId))
        }

        private const val PARAM_MANUAL_ID = "manual_id"
    }
}
