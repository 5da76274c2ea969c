/*
 * Dialog for choosing a height with one or two scroll-only NumberPickers, driven by a
 * HeightPickerPresenter taken from the Koin fragment scope with the initial Length from the
 * arguments. The presenter sets up the pickers through setFeetRange, setInchesRange and
 * hideInchesPicker. On confirm it gets the raw picker values and reports a Length back through
 * notifyHeightChanged, which forwards it to the host activity. Android calls onCreateDialog before
 * onCreateView, so the binding exists before the presenter is attached.
 */
package com.pelrano.selterix.ui.heightinput

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ui.binding.DialogHeightInputBinding
import com.pelrano.selterix.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import ui.height.HeightPickerPresenter
import ui.height.HeightView
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import app.child.profile.Length

class HeightInputDialogFragment :
    DialogFragment(),
    HeightView,
    AndroidScopeComponent {

    override val scope: Scope by fragmentScope()
    /**
     * Created on first use, which is attachView in onCreateView, once the arguments and the scope
     * are ready.
     */
    private val presenter by lazy { createPresenter() }
    private var binding: DialogHeightInputBinding? = null
    /**
     * Throws if used before onCreateDialog sets the binding or after onDestroyView clears it.
     */
    private val viewBinding get() =
        binding ?: throw IllegalArgumentException("Binding for HeightInputDialogFragment is not initialized yet")

    fun showDialog(manager: FragmentManager) {
        show(manager, TAG)
    }

    interface HeightSelectionListener {
        fun onHeightChanged(height: Length)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent because the alert dialog hosts the root view.
        binding = DialogHeightInputBinding.inflate(layoutInflater, null, false)

        return MaterialAlertDialogBuilder(requireContext())
            .setView(viewBinding.root)
            .setTitle(R.string.dialog_height_input_title)
            .setPositiveButton(R.string.confirm) { _, _ ->
                presenter.onHeightChanged(viewBinding.picker1.value, viewBinding.picker2.value)
            }
            .setNegativeButton(R.string.cancel_dialog) { _, _ -> }
            .create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Attached here because the binding from onCreateDialog already exists, so view calls from
        // the presenter can reach the pickers.
        presenter.attachView(this)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached before the binding is set to null.
        presenter.detachView()
        binding = null
    }

    override fun setFeetRange(formatter: (Int) -> String, min: Int, max: Int, selectedValue: Int) {
        val picker = viewBinding.picker1
        picker.configurePicker()
        picker.visibility = View.VISIBLE
        picker.setFormatter(NumberPicker.Formatter { formatFeet(formatter, it) })
        // The value is set after both bounds so NumberPicker checks it against the new range, for
        // example min 3, max 7, selected 5.
        picker.minValue = min
        picker.maxValue = max
        picker.value = selectedValue
    }

    override fun setInchesRange(formatter: (Int) -> String, min: Int, max: Int, selectedValue: Int) {
        val picker = viewBinding.picker2
        picker.configurePicker()
        picker.visibility = View.VISIBLE
        picker.setFormatter(NumberPicker.Formatter { formatInches(formatter, it) })
        // Same ordering as the feet picker: the bounds come first, then the selected value.
        picker.minValue = min
        picker.maxValue = max
        picker.value = selectedValue
    }

    override fun hideInchesPicker() {
        viewBinding.picker2.visibility = View.GONE
    }

    // Blocks keyboard entry so values can only be changed by scrolling.
    private fun NumberPicker.configurePicker() {
        // Only the first child is checked; if it is the text field, its input filters are removed.
        val child = getChildAt(0)
        if (child is EditText) {
            child.filters = emptyArray()
        }

        descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
    }

    /**
     * Only applies the presenter's formatter to the picker value.
     */
    private fun formatFeet(formatter: (value: Int) -> String, value: Int): String {
        return formatter(value)
    }

    private fun formatInches(formatter: (value: Int) -> String, value: Int): String {
        return formatter(value)
    }

    /**
     * Does nothing if the fragment has no activity or the activity does not implement
     * HeightSelectionListener.
     */
    override fun notifyHeightChanged(newHeight: Length) {
        (activity as? HeightSelectionListener)?.onHeightChanged(newHeight)
    }

    companion object {
        private const val KEY_INITIAL_HEIGHT = "initial_height"
        private const val TAG = "height_input"

        fun newInstance(initialHeight: Length): HeightInputDialogFragment {
            return HeightInputDialogFragment().apply {
                // Length is read back with getParcelable in createPresenterParams, so it goes in
                // under the same key.
                arguments = bundleOf(KEY_INITIAL_HEIGHT to initialHeight)
            }
        }

        private fun HeightInputDialogFragment.createPresenter() =
            scope.get<HeightPickerPresenter> { createPresenterParams() }

        /**
         * Throws if the fragment was created without arguments; if the key is missing, null is
         * passed on as the presenter parameter.
         */
        private fun HeightInputDialogFragment.createPresenterParams() = requireNotNull(arguments).run {
            parametersOf(
                BundleCompat.getParcelable(
                    this,
                    KEY_INITIAL_HEIGHT,
                    Length::class.java
                )
            )
        }
    }
}
