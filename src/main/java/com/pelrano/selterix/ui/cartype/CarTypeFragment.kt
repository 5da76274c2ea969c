/*
 * Shows a set of engine-type cards and turns the user's pick into a CarType for a presenter taken
 * from a Koin fragment scope. onViewCreated attaches this fragment as the presenter's view, passes
 * it the allowed types and the optional preselected type from the arguments, then wires the card
 * listeners. onDestroyView detaches it again. The CarTypeView overrides turn the presenter's calls
 * into changes to the cards, the continue button and the support view. showCarType hands the
 * confirmed type to whatever callback setCarTypeCallback stored, and create builds the argument
 * bundle that onViewCreated reads.
 */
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
     * Lazy, so the presenter is resolved from `scope` on first use, which is the attachView call
     * in onViewCreated.
     */
    private val viewModel: CarTypeFragmentPresenter by lazy { scope.get<CarTypeFragmentPresenter>() }

    private val binding: FragmentCarTypeBinding by viewBinding(FragmentCarTypeBinding::bind)

    /**
     * While this is null, showCarType drops the chosen type.
     */
    private var carTypeCallback: ((type: CarType) -> Unit)? = null

    override val scope: Scope by fragmentScope()

    /**
     * Swaps the combined hybrid card for the hybrid-only card.
     */
    override fun navigateNext() {
        binding.engineHybridCard.hide()
        binding.engineHybridOnlyCard.show()
    }

    override fun onDestroyView() {
        // Detaching happens before super.onDestroyView, so the presenter lets go of this view
        // while its views still exist.
        viewModel.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.attachView(this)
        // requireNotNull throws IllegalArgumentException if the fragment was built without
        // arguments, for example not through create.
        val args = requireNotNull(arguments)
        // The `!!` throws if the allowed-types key is missing, but create always stores it.
        viewModel.showAllowedCarTypes(
            args.findParcelableArrayList("allow_incompatible_car_type", CarType::class.java)!!
        )
        // The preselected type is optional and is applied only after the allowed types have been
        // passed on.
        args.findParcelable("car_type", CarType::class.java)
            ?.let { viewModel.changeCarType(it) }
        setupListeners()

    }

    private fun setupListeners() {
        // The answer is three-valued. For example, selected with true gives
        // STANDARD_WITH_START_STOP, selected with false gives STANDARD, and null clears the choice
        // the same way deselecting does.
        binding.engineStandardCard.setOnSelectionChanged { selected, answer ->
            binding.engineStandardCard.deselectOthers()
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
        binding.engineElectricCard.setOnSelectionChanged { selected, _ ->
            binding.engineElectricCard.deselectOthers()
            when {
                selected -> viewModel.selectCarType(CarType.ELECTRIC)
                else -> viewModel.selectCarType(null)
            }
        }
        // This uses the same mapping as the standard card: true gives HYBRID_WITH_PLUG and false
        // gives HYBRID.
        binding.engineHybridCard.setOnSelectionChanged { selected, answer ->
            binding.engineHybridCard.deselectOthers()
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
        // This card ignores its answer and always maps to HYBRID, the same type the hybrid card
        // gives with answer false.
        binding.engineHybridOnlyCard.setOnSelectionChanged { selected, _ ->
            binding.engineHybridOnlyCard.deselectOthers()
            when {
                selected -> viewModel.selectCarType(CarType.HYBRID)
                else -> viewModel.selectCarType(null)
            }
        }
        binding.engineIncompatibleCard.setOnSelectionChanged { selected, _ ->
            binding.engineIncompatibleCard.deselectOthers()
            when {
                selected -> viewModel.selectCarType(CarType.INCOMPATIBLE)
                else -> viewModel.selectCarType(null)
            }
        }
        binding.engineSimulatorCard.setOnSelectionChanged { selected, _ ->
            binding.engineSimulatorCard.deselectOthers()
            when {
                selected -> viewModel.selectCarType(CarType.SIMULATOR)
                else -> viewModel.selectCarType(null)
            }
        }
        binding.continueButton.setOnActiveClickListener { viewModel.showCurrentCarType() }
    }

    // Clears the selection of every card except this one.
    private fun CarTypeCard.deselectOthers() {
        // The list must hold all six cards, because a card left out would keep its selection when
        // another card is picked.
        listOf(
            binding.engineStandardCard,
            binding.engineElectricCard,
            binding.engineIncompatibleCard,
            binding.engineSimulatorCard,
            binding.engineHybridCard,
            binding.engineHybridOnlyCard,
        ).filter { it != this }
            .forEach { it.isSelected = false }
    }

    /**
     * Only the most recently stored callback is invoked, and passing null stops the forwarding.
     */
    fun setCarTypeCallback(callback: ((type: CarType) -> Unit)?) {
        carTypeCallback = callback
    }

    override fun showLoading() {
        // The continue text is reset and the button is disabled.
        binding.continueButton.setText(getString(R.string.continue_button))
        binding.continueButton.setState(ButtonState.DISABLED)
    }

    override fun showCarType(carType: CarType) {
        carTypeCallback?.invoke(carType)
    }

    override fun hideLoading() {
        // Here the only effect is making the incompatible card visible.
        binding.engineIncompatibleCard.show()
    }

    override fun showError() {
        // Here the only effect is making the electric card visible.
        binding.engineElectricCard.show()
    }

    override fun showEmptyState() {
        binding.warningLimitedSelection.show()
    }

    override fun showMessage(countryCode: String) {
        binding.supportView.setCountryCode(countryCode)
    }

    /**
     * All six cards are cleared first, so afterwards only the card or cards for `type` stay
     * selected. A null type leaves them all cleared.
     */
    override fun selectCarType(type: CarType?) {
        binding.engineStandardCard.isSelected = false
        binding.engineElectricCard.isSelected = false
        binding.engineIncompatibleCard.isSelected = false
        binding.engineSimulatorCard.isSelected = false
        binding.engineHybridCard.isSelected = false
        binding.engineHybridOnlyCard.isSelected = false
        when (type) {
            null -> {
                // Do nothing
            }
            CarType.STANDARD -> {
                binding.engineStandardCard.isSelected = true
            }
            CarType.STANDARD_WITH_START_STOP -> {
                binding.engineStandardCard.isSelected = true
            }
            CarType.ELECTRIC -> {
                binding.engineElectricCard.isSelected = true
            }
            // HYBRID is the one type that marks two cards, both the hybrid card and the
            // hybrid-only card.
            CarType.HYBRID -> {
                binding.engineHybridCard.isSelected = true
                binding.engineHybridOnlyCard.isSelected = true
            }
            CarType.HYBRID_WITH_PLUG -> {
                binding.engineHybridCard.isSelected = true
            }
            CarType.INCOMPATIBLE -> {
                binding.engineIncompatibleCard.isSelected = true
            }
            CarType.SIMULATOR -> {
                binding.engineSimulatorCard.isSelected = true
            }
        }
        // This second pass sets the yes/no answer only on cards that carry one. For example,
        // HYBRID_WITH_PLUG sets the hybrid card's answer to true. For null and the no-op types,
        // the answers keep their earlier values.
        when (type) {
            null -> {
                // Do nothing
            }
            CarType.STANDARD -> binding.engineStandardCard.answer = false
            CarType.STANDARD_WITH_START_STOP -> binding.engineStandardCard.answer = true
            CarType.ELECTRIC -> { /* no-op */
            }
            CarType.HYBRID -> binding.engineHybridCard.answer = false
            CarType.HYBRID_WITH_PLUG -> binding.engineHybridCard.answer = true
            CarType.INCOMPATIBLE -> { /* no-op */
            }
            CarType.SIMULATOR -> { /* no-op */
            }
        }
    }

    override fun clearSelection() {
        // Only the continue button changes, to LOADING, and the cards are left as they are.
        binding.continueButton.setState(ButtonState.LOADING)
    }

    override fun showContent() {
        // The button gets its continue text back and returns to NORMAL.
        binding.continueButton.setText(getString(R.string.continue_button))
        binding.continueButton.setState(ButtonState.NORMAL)
    }

    override fun showRetry() {
        binding.engineSimulatorCard.show()
    }

    companion object {
        /**
         * Builds the bundle that onViewCreated reads. The list is copied into an ArrayList because
         * putParcelableArrayList takes one. "car_type" is written only for a non-null type, so
         * with null onViewCreated skips changeCarType.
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
