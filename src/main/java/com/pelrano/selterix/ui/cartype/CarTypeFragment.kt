package com.pelrano.selterix.ui.cartype

import android.os.Bundle
import android.view.View
import app.car.CarTypeFragmentPresenter
import app.car.CarTypeView
import app.extension.findParcelable
import app.extension.findParcelableArrayList
import app.extension.hide
import app.extension.show
import actionbutton.ButtonState
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import viewbinding.viewBinding
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.db.CarType
import com.pelrano.selterix.databinding.FragmentCarTypeBinding
import com.pelrano.selterix.ui.base.BaseFragment
import com.pelrano.selterix.ui.common.cartype.CarTypeCard

class CarTypeFragment :
    BaseFragment(R.layout.fragment_car_type),
    CarTypeView,
    AndroidScopeComponent {

    /**
     * Resolved from the fragment scope on first use rather than at construction.
     */
    private val viewModel: CarTypeFragmentPresenter by lazy { scope.get<CarTypeFragmentPresenter>() }

    private val binding: FragmentCarTypeBinding by viewBinding(FragmentCarTypeBinding::bind)

    private var carTypeCallback: ((type: CarType) -> Unit)? = null

    override val scope: Scope by fragmentScope()

    /**
     * Swaps the hybrid card for the hybrid-only card.
     */
    override fun navigateNext() {
        binding.engineHybridContainer.hide()
        binding.engineHybridOnlyContainer.show()
    }

    override fun onDestroyView() {
        // Detach before super so the presenter stops calling into this view before the view is
        // destroyed.
        viewModel.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.attachView(this)
        // Throws if the fragment was not built through create(), which always sets arguments.
        val args = requireNotNull(arguments)
        viewModel.showAllowedCarTypes(
            args.findParcelableArrayList("allow_incompatible_car_type", CarType::class.java)
        )
        // The initial type is optional; create() omits the key when given null, so changeCarType
        // is skipped.
        args.findParcelable("car_type", CarType::class.java)
            ?.let { viewModel.changeCarType(it) }
        setupListeners()

    }

    private fun setupListeners() {
        // The card's answer picks the variant: true means start-stop, false means plain standard.
        // A null answer or a deselection clears the chosen type.
        binding.engineStandardContainer.setOnSelectionChanged { selected, answer ->
            binding.engineStandardContainer.deselectOthers()
            if (selected) {
                when (answer) {
                    true -> viewModel.selectCarType(CarType.STANDARD_WITH_START_STOP)
                    false -> viewModel.selectCarType(CarType.STANDARD)
                    null -> viewModel.selectCarType(null)
                }
            } else {
                viewModel.selectCarType(null)
            }
        }
        binding.engineElectricContainer.setOnSelectionChanged { selected, _ ->
            binding.engineElectricContainer.deselectOthers()
            when {
                selected -> viewModel.selectCarType(CarType.ELECTRIC)
                else -> viewModel.selectCarType(null)
            }
        }
        // Same pattern as the standard card: true means plug-in hybrid, false means plain hybrid.
        binding.engineHybridContainer.setOnSelectionChanged { selected, answer ->
            binding.engineHybridContainer.deselectOthers()
            if (selected) {
                when (answer) {
                    true -> viewModel.selectCarType(CarType.HYBRID_WITH_PLUG)
                    false -> viewModel.selectCarType(CarType.HYBRID)
                    null -> viewModel.selectCarType(null)
                }
            } else {
                viewModel.selectCarType(null)
            }
        }
        binding.engineHybridOnlyContainer.setOnSelectionChanged { selected, _ ->
            binding.engineHybridOnlyContainer.deselectOthers()
            when {
                selected -> viewModel.selectCarType(CarType.HYBRID)
                else -> viewModel.selectCarType(null)
            }
        }
        binding.engineIncompatibleContainer.setOnSelectionChanged { selected, _ ->
            binding.engineIncompatibleContainer.deselectOthers()
            when {
                selected -> viewModel.selectCarType(CarType.INCOMPATIBLE)
                else -> viewModel.selectCarType(null)
            }
        }
        binding.engineSimulatorContainer.setOnSelectionChanged { selected, _ ->
            binding.engineSimulatorContainer.deselectOthers()
            when {
                selected -> viewModel.selectCarType(CarType.SIMULATOR)
                else -> viewModel.selectCarType(null)
            }
        }
        binding.continueButton.setOnActiveClickListener { viewModel.onContinueClicked() }
    }

    // Clears the selection of every card except this one.
    private fun CarTypeCard.deselectOthers() {
        // Keeps at most one card selected across all six; the receiver card keeps its own state.
        listOf(
            binding.engineStandardContainer,
            binding.engineElectricContainer,
            binding.engineIncompatibleContainer,
            binding.engineSimulatorContainer,
            binding.engineHybridContainer,
            binding.engineHybridOnlyContainer,
        ).filter { it != this }
            .forEach { it.isSelected = false }
    }

    /**
     * Passing null stops forwarding, and showCarType then does nothing.
     */
    fun setCarTypeCallback(callback: ((type: CarType) -> Unit)?) {
        carTypeCallback = callback
    }

    override fun showLoading() {
        binding.continueButton.text = getString(R.string.continue_button)
        binding.continueButton.state = ButtonState.DISABLED
    }

    override fun showCarType(carType: CarType) {
        carTypeCallback?.invoke(carType)
    }

    override fun hideLoading() {
        binding.engineIncompatibleContainer.show()
    }

    override fun showError() {
        binding.engineElectricContainer.show()
    }

    override fun showEmptyState() {
        binding.warningLimitedSelection.show()
    }

    override fun showMessage(countryCode: String) {
        binding.supportView.setCountryCode(countryCode)
    }

    /**
     * Clear every card first so only the cards matching the type end up selected. A null type
     * leaves all of them cleared.
     */
    override fun selectCarType(type: CarType?) {
        binding.engineStandardContainer.isSelected = false
        binding.engineElectricContainer.isSelected = false
        binding.engineIncompatibleContainer.isSelected = false
        binding.engineSimulatorContainer.isSelected = false
        binding.engineHybridContainer.isSelected = false
        binding.engineHybridOnlyContainer.isSelected = false
        when (type) {
            null -> {
                // Do nothing
            }
            CarType.STANDARD -> {
                binding.engineStandardContainer.isSelected = true
            }
            CarType.STANDARD_WITH_START_STOP -> {
                binding.engineStandardContainer.isSelected = true
            }
            CarType.ELECTRIC -> {
                binding.engineElectricContainer.isSelected = true
            }
            // HYBRID marks both hybrid cards, so the right one shows as selected whichever of the
            // two is visible.
            CarType.HYBRID -> {
                binding.engineHybridContainer.isSelected = true
                binding.engineHybridOnlyContainer.isSelected = true
            }
            CarType.HYBRID_WITH_PLUG -> {
                binding.engineHybridContainer.isSelected = true
            }
            CarType.INCOMPATIBLE -> {
                binding.engineIncompatibleContainer.isSelected = true
            }
            CarType.SIMULATOR -> {
                binding.engineSimulatorContainer.isSelected = true
            }
        }
        // A second pass sets the yes/no answer on the cards that have a sub-question. Electric,
        // incompatible and simulator have no answer to set.
        when (type) {
            null -> {
                // Do nothing
            }
            CarType.STANDARD -> binding.engineStandardContainer.answer = false
            CarType.STANDARD_WITH_START_STOP -> binding.engineStandardContainer.answer = true
            CarType.ELECTRIC -> { /* no-op */
            }
            CarType.HYBRID -> binding.engineHybridContainer.answer = false
            CarType.HYBRID_WITH_PLUG -> binding.engineHybridContainer.answer = true
            CarType.INCOMPATIBLE -> { /* no-op */
            }
            CarType.SIMULATOR -> { /* no-op */
            }
        }
    }

    override fun clearSelection() {
        binding.continueButton.state = ButtonState.LOADING
    }

    override fun showContent() {
        binding.continueButton.text = getString(R.string.continue_button)
        binding.continueButton.state = ButtonState.NORMAL
    }

    override fun showRetry() {
        binding.engineSimulatorContainer.show()
    }

    companion object {
        /**
         * The allowed types are copied into an ArrayList because putParcelableArrayList takes an
         * ArrayList. The key names must match those read in onViewCreated.
         */
        fun create(allowedCarTypes: List<CarType>, type: CarType?): CarTypeFragment {
            return CarTypeFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(
                        "allow_incompatible_car_type",
                        ArrayList(allowedCarTypes)
                    )
                    if (type != null) {
                        putParcelable("car_type", type)
                    }
                }
            }
        }
    }
}
