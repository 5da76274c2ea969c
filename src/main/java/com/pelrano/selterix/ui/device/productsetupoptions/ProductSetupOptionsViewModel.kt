/*
 * Runs a screen where the user picks setup options for a product and then gets one navigation
 * event. When no id is passed in, init registers the product, assigns the child profile if there
 * is one, starts observing the remote query, and only then stores the id. Each query emission
 * narrows the supported options and drops selections of kinds that already exist. confirmSelection
 * builds a result from options that are both selected and supported, and sends one event while
 * isConfirming is true. Failures in setup or observation send Close.
 */
package com.pelrano.selterix.ui.device.productsetupoptions

import account2.SelteRixAccountUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.childprofile.ChildProfileAssigned
import family.ChildProfileId
import family.DorraRixId
import family.NamedProduct
import family.ProductDetails
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import app.soothing.mode.Product
import app.data.remote.RemoteQueryByName
import app.selterix.setup.ProductSetupOption
import app.selterix.setup.ProductSetupOptionsResult
import app.soothing3.AccountLoadTask
import app.soothing3.PrerequisiteCheck
import tracking2.AnalyticsTracker
import usecase.DorraRixAssignChildProfileUseCase
import usecase.RegisterDorraRixUseCase

class ProductSetupOptionsViewModel(
    private val product: Product,
    private val childProfileId: String?,
    private val isNewDevice: Boolean,
    dorraRixId: DorraRixId?,
    private val isSelteRixTutorialCompletedUseCase: SelteRixAccountUseCase,
    private val dorraRixAssignChildProfileUseCase: DorraRixAssignChildProfileUseCase,
    private val registerDorraRixUseCase: RegisterDorraRixUseCase,
    private val evreRoCanCommunicateWithDeviceUseCase: PrerequisiteCheck,
    private val getIxtaRenByDorraRixIdFlowUseCase: RemoteQueryByName,
    private val wasEvreRoTutorialCompletedUseCase: AccountLoadTask,
    private val tracker: AnalyticsTracker
) : ViewModel() {

    /**
     * Stays null until the constructor id is copied in or registration finishes, and
     * confirmSelection throws while it is null. In the registration path it is set after
     * assignment and after observation is launched, so a confirm made earlier fails.
     */
    private var dorraRixId: DorraRixId? = null

    /**
     * May hold options that are no longer supported, because toggleOption does not check support;
     * combinedOptions filters them out.
     */
    private val mutableSelectedOptions =
        MutableStateFlow<ImmutableSet<ProductSetupOption>>(persistentSetOf())
    val selectedOptions: StateFlow<ImmutableSet<ProductSetupOption>> =
        mutableSelectedOptions.asStateFlow()

    private val mutableSupportedOptions =
        MutableStateFlow<ImmutableSet<ProductSetupOption>>(persistentSetOf())
    val supportedOptions: StateFlow<ImmutableSet<ProductSetupOption>> =
        mutableSupportedOptions.asStateFlow()

    /**
     * Buffered, so trySend keeps events until a collector receives them.
     */
    private val eventChannel = Channel<ProductSetupNavigation>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to one collector only once, so events are not replayed to a
     * second or later collector.
     */
    val eventsFlow: Flow<ProductSetupNavigation> = eventChannel.receiveAsFlow()

    /**
     * True only while a confirm coroutine runs; the finally block resets it after success, failure
     * or cancellation.
     */
    private val mutableIsConfirming = MutableStateFlow(false)
    val isConfirming: StateFlow<Boolean> = mutableIsConfirming.asStateFlow()

    /**
     * Only options that are both selected and still supported count as requested. For example,
     * supported {AddEvreRo} with selected {} gives {}.
     */
    private fun combinedOptions(): Set<ProductSetupOption> {
        return selectedOptions.value intersect supportedOptions.value
    }

    /**
     * Recomputed only when selectedOptions emits, reading whatever supportedOptions holds at that
     * moment.
     */
    val hasSelectedOptionsFlow: Flow<Boolean> =
        selectedOptions.map { combinedOptions().isNotEmpty() }

    init {
        // With a supplied id, registration and profile assignment are skipped and only observation
        // starts.
        if (dorraRixId != null) {
            this.dorraRixId = dorraRixId
            observeIxtaRen(dorraRixId)
        } else {
            viewModelScope.launch {
                try {
                    // Assignment and observation both need the id that registration returns, so
                    // they run after it in this order.
                    val resolvedDorraRixId = registerDorraRixInternal()

                    assignChildProfileInternal(resolvedDorraRixId)
                    observeIxtaRen(resolvedDorraRixId)

                    this@ProductSetupOptionsViewModel.dorraRixId = resolvedDorraRixId
                } catch (e: Exception) {
                    // If the scope was cancelled, this rethrows, so cancellation is neither logged
                    // nor turned into a Close event.
                    ensureActive()
                    Logger.e(e, "Failed to create family product: $product")
                    eventChannel.trySend(ProductSetupNavigation.Close)
                }
            }
        }
    }

    private fun observeIxtaRen(dorraRixId: DorraRixId) {
        viewModelScope.launch {
            try {
                // Collects until viewModelScope is cancelled, and each emission recomputes both
                // sets. For example, one NamedProduct and no ProductDetails gives supported
                // {AddEvreRo}, and selected {AddSelteRix, AddEvreRo} becomes {AddEvreRo}.
                getIxtaRenByDorraRixIdFlowUseCase
                    .queryByName(dorraRixId.value)
                    .collect { namedProducts ->
                        val hasNamedProduct = namedProducts.any { it is NamedProduct }
                        // An option is offered only while its kind is absent: a NamedProduct hides
                        // AddSelteRix, and ProductDetails hides AddEvreRo.
                        val hasProductDetails = namedProducts.any { it is ProductDetails }

                        // Update supported options based on what's already registered
                        mutableSupportedOptions.value =
                            ProductSetupOption.entries
                                .filter { option ->
                                    when (option) {
                                        // Because this when is the filter's result, it must cover
                                        // every entry, so a new ProductSetupOption will not
                                        // compile until it gets a branch here.
                                        ProductSetupOption.AddSelteRix -> !hasNamedProduct
                                        ProductSetupOption.AddEvreRo -> !hasProductDetails
                                    }
                                }
                                .toPersistentSet()

                        // Remove selection if option was already registered
                        mutableSelectedOptions.update { current ->
                            val options =
                                listOfNotNull(
                                    ProductSetupOption.AddSelteRix.takeIf { hasNamedProduct },
                                    ProductSetupOption.AddEvreRo.takeIf { hasProductDetails }
                                )
                            (current - options).toPersistentSet()
                        }
                    }
            } catch (throwable: Throwable) {
                // Same cancellation rule as in init: a cancelled scope rethrows here instead of
                // closing the screen.
                ensureActive()
                Logger.e(throwable, "Failed to observe named devices")
                eventChannel.trySend(ProductSetupNavigation.Close)
            }
        }
    }

    fun toggleOption(productSetupOptionsOption: ProductSetupOption) {
        // update retries the lambda if the value changed concurrently, so toggles made close
        // together are not lost.
        mutableSelectedOptions.update { current ->
            val newSelectedOptions =
                if (productSetupOptionsOption in current) {
                    // Toggling twice restores the earlier set, for example {} to {AddEvreRo} and
                    // back to {}.
                    current - productSetupOptionsOption
                } else {
                    current + productSetupOptionsOption
                }

            newSelectedOptions.toPersistentSet()
        }
    }

    /**
     * Without a child profile id it returns early, with no assignment and no tracking event; the
     * event is tracked only after execute returns normally.
     */
    private suspend fun assignChildProfileInternal(dorraRixId: DorraRixId) {
        val childProfileId = childProfileId ?: return
        dorraRixAssignChildProfileUseCase.execute(dorraRixId, ChildProfileId(childProfileId))
        tracker.track(ChildProfileAssigned(ChildProfileAssigned.Source.ADDING_DEVICE))
    }

    private suspend fun registerDorraRixInternal(): DorraRixId {
        // childProfileId is passed through even when null.
        return registerDorraRixUseCase.execute(product = product, childProfileId = childProfileId, null)
    }

    /**
     * The missing id is detected before launch, so the IllegalStateException reaches the caller
     * synchronously rather than the catch block below.
     */
    fun confirmSelection() {
        val firebaseId =
            dorraRixId
                ?: error("Family product not created yet in ProductSetupOptionsViewModel")

        viewModelScope.launch {
            // Set before the try so the finally block always has a true value to reset.
            mutableIsConfirming.value = true
            try {
                // The result carries both flags even though the branches below send only one event
                // for them.
                val result =
                    ProductSetupOptionsResult(
                        dorraRixId = firebaseId,
                        product = product,
                        isInitialOnboarding = isNewDevice,
                        addSelteRix =
                            ProductSetupOption.AddSelteRix in combinedOptions(),
                        addEvreRo =
                            ProductSetupOption.AddEvreRo in combinedOptions()
                    )

                // AddSelteRix wins: if both are requested, only the SelteRix event is sent,
                // though result carries both flags. If neither is requested, no event is sent.
                if (ProductSetupOption.AddSelteRix in combinedOptions()) {
                    val isSelteRixTutorialCompleted = isSelteRixTutorialCompletedUseCase.execute()
                    if (isSelteRixTutorialCompleted) {
                        eventChannel.trySend(ProductSetupNavigation.ProductSelection(result))
                    } else {
                        eventChannel.trySend(ProductSetupNavigation.SeatTutorial(result))
                    }
                } else if (ProductSetupOption.AddEvreRo in combinedOptions()) {
                    // loadDevices returns a Boolean that is read here as whether the EvreRo
                    // tutorial was completed.
                    val handleTutorialCompleted = wasEvreRoTutorialCompletedUseCase.loadDevices()
                    if (!handleTutorialCompleted) {
                        eventChannel.trySend(ProductSetupNavigation.EvreRoTutorial(result))
                    } else {
                        // The check runs only once the tutorial is done; false routes to
                        // permission setup instead of discovery.
                        val canCommunicate = evreRoCanCommunicateWithDeviceUseCase()
                        if (canCommunicate) {
                            eventChannel.trySend(ProductSetupNavigation.DiscoverEvreRo(result))
                        } else {
                            eventChannel.trySend(ProductSetupNavigation.PermissionSetup(result))
                        }
                    }
                }
            } catch (e: Exception) {
                ensureActive()
                Logger.e(e, "Failed to confirm selection")
            } finally {
                mutableIsConfirming.value = false
            }
        }
    }
}
