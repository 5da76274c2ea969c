/*
 * Shows a grid of manuals supplied by a presenter and tells the user how loading and updating
 * went. The fragment takes its adapter, resources and presenter from its Koin fragment scope. It
 * sets up the grid and the retry button, then attaches itself to the presenter. The presenter then
 * calls back through the view methods to fill the list, switch between the content and error
 * layouts, show dialogs or snackbars, and open a manual. The view is detached in onDestroyView, so
 * these callbacks follow the view's lifecycle rather than the fragment's.
 */
package com.pelrano.selterix.ui.manuals.manuals

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.pelrano.selterix.R
import com.pelrano.selterix.databinding.FragmentManualsBinding
import com.pelrano.selterix.ui.base.BaseFragment
import com.pelrano.selterix.ui.manuals.detail.ManualDetailActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import manualslist.ManualDocument
import manualslist.ManualListItem
import manualslist.ManualsAdapter
import manualslist.ManualsPresenter
import manualslist.ManualsView
import manualslist.Section
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import resources.AppResources
import viewbinding.viewBinding

class ManualsFragment : BaseFragment(R.layout.fragment_manuals), ManualsView, AndroidScopeComponent {

    private val binding by viewBinding(FragmentManualsBinding::bind)

    override val scope: Scope by fragmentScope()

    /**
     * Resolved lazily on first use, once the fragment scope exists; the same instance backs both
     * the grid and the span-size lookup.
     */
    private val adapter by lazy { scope.get<ManualsAdapter>() }
    private val resourceProvider by lazy { scope.get<AppResources>() }
    private val presenter by lazy { scope.get<ManualsPresenter>() }

    private val tag: String = ManualsFragment::class.java.simpleName
    private val defaultSpanSize = 1

    /**
     * Retry dismisses the snackbar and asks for a refresh, whereas the error layout's button and
     * the load-error dialog call loadManuals instead.
     */
    override fun showUpdateError() {
        val snackbar = Snackbar.make(
            binding.manualsLayout,
            resourceProvider.getString(R.string.manuals_unable_update_title),
            Snackbar.LENGTH_SHORT
        )

        snackbar.setAction(resourceProvider.getString(R.string.retry)) {
            snackbar.dismiss()
            presenter.refreshManuals()
        }

        snackbar.show()
    }

    override fun onDestroyView() {
        // Detached before super.onDestroyView, while the binding is still reachable.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout manager and adapter are set before attachView, so items the presenter sends
        // straight away land in a list that is already configured.
        setupRecyclerView()

        binding.errorLayout.retryButton.setOnClickListener { presenter.loadManuals() }
        presenter.attachView(this)
    }

    private fun setupRecyclerView() = with(binding.manualsRecyclerView) {
        layoutManager = GridLayoutManager(
            this@ManualsFragment.context,
            resourceProvider.getInteger(R.integer.manual_columns_default_count)
        ).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Items of view type 2 take the whole row
                    return when (this@ManualsFragment.adapter.getItemViewType(position)) {
                        // For example, with a column count of 3, a type-2 item spans all 3 columns
                        // while every other item spans 1, so three of those share a row.
                        2 -> resourceProvider.getInteger(R.integer.manual_columns_default_count)
                        else -> defaultSpanSize
                    }
                }
            }
        }
        binding.manualsRecyclerView.adapter = this@ManualsFragment.adapter
    }

    override fun showUpdatedMessage() {
        val snackbar = Snackbar.make(
            binding.manualsLayout,
            resourceProvider.getString(R.string.manuals_updated_title),
            Snackbar.LENGTH_SHORT
        )

        snackbar.setAction(resourceProvider.getString(R.string.ok)) { snackbar.dismiss() }
        snackbar.show()
    }

    override fun openManualDetail(slug: String) {
        // The slug is passed to the detail screen through its intent factory.
        startActivity(ManualDetailActivity.createIntent(requireContext(), slug))
    }

    override fun showLoadError() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.manuals_unable_to_load_title)
            .setMessage(R.string.manuals_try_again_or_retry_title)
            .setPositiveButton(R.string.retry) { di, _ ->
                presenter.loadManuals()
                di.dismiss()
            }
            .setNegativeButton(R.string.close) { di, _ -> di.dismiss() }
            .show()
    }

    override fun showManuals(manualListItems: List<ManualListItem<Section, ManualDocument>>) {
        adapter.setItems(manualListItems)
    }

    override fun setContentVisibility(
        manualsLayoutVisible: Boolean,
        rootVisible: Boolean
    ) {
        with(binding) {
            // Each layout follows its own flag, so both, one or neither may be visible at once.
            errorLayout.root.isVisible = rootVisible
            manualsLayout.isVisible = manualsLayoutVisible
        }
    }

    companion object {
        fun newInstance(): ManualsFragment {
            return ManualsFragment()
        }
    }
}
