/*
 * Drives a product setup screen. Binding a view records a discover event, starts a clip lookup,
 * and subscribes to account updates that show the country code as the title. A lookup that finds
 * exactly one clip stores its identifier, which showSetupGuide later submits with the setup
 * parameters. reloadClips repeats the lookup, and detaching cancels the account subscription.
 */
package app.setup2

import account.dependant.AccountStateFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.commands.ClipIdentifier
import logging.Logger
import app.selterix.usecase.OneClipLookupUseCase
import app.tracking2.DiscoverDestination
import app.ui.base.BaseCleanupPresenter
import com.pelrano.selterix.data.model.response.Account
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import identifiers.MacAddress
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import tracking2.AnalyticsTracker

class ProductSetupPresenter(
	private val tracker: AnalyticsTracker,
	private val getAccountSingler: AccountStateFlow,
	private val findSS2ClipsToAddUseCase: OneClipLookupUseCase,
	private val lifecycle: Lifecycle,
	private val productSetupParameters: ProductSetupParameters,
) : BaseCleanupPresenter<ProductSetupView>() {
	/**
	 * Stays null until a lookup finds exactly one clip, and is never cleared afterwards, so a
	 * later reload keeps the earlier identifier.
	 */
	private var pendingSetup: ClipIdentifier? = null

	private fun setPendingSetup(pending: ClipIdentifier) {
		pendingSetup = pending
	}

	private fun applyAccountCountry(account: Account) {
		view.showTitle(account.countryCode)
	}

	private fun loadClipsToAdd() {
		view.showSuccess()
		// The launched coroutine belongs to the lifecycle's scope and is cancelled when that
		// lifecycle is destroyed.
		lifecycle.coroutineScope.launch {
			try {
				when (val result = findSS2ClipsToAddUseCase.findOneClip()) {
					OneClipLookupUseCase.OneClipLookupResult.EmptyResult -> view.showKeyboard()
					OneClipLookupUseCase.OneClipLookupResult.NoClipsFound -> view.showSetupError()
					OneClipLookupUseCase.OneClipLookupResult.MultipleClipsFound -> view.hideProgress()
					is OneClipLookupUseCase.OneClipLookupResult.OneClipFound -> {
						view.showProgress()
						setPendingSetup(result.identifier)
					}
				}
			} catch (e: Throwable) {
				// If the coroutine was cancelled, this rethrows, so cancellation is neither logged
				// nor shown to the user.
				ensureActive()
				Logger.error(e)
				view.showKeyboard()
			}
		}
	}

	override fun detachView() {
		// Unsubscribing before the base detach stops account updates from calling a detached view.
		getAccountSingler.unsubscribe()
		super.detachView()
	}

	fun bindView(mvpView: ProductSetupView) {
		// Attaching comes first because the lookup and the subscription both call the view.
		super.attachView(mvpView)
		tracker.track(
			DiscoverDestination.DiscoverScreen(
				productSetupParameters.productSlug,
				DiscoverDestination.DeviceType2.CHEST_CLIP_2,
			)
		)
		loadClipsToAdd()

		getAccountSingler.subscribe { account ->
			applyAccountCountry(account)
		}
	}

	fun onBackClicked() {
		view.navigateBack()
	}

	fun showSetupGuide() {
		// Does nothing until a single clip has been found.
		val pending = pendingSetup ?: return
		// The stored MAC address is wrapped in MacAddress, and its value is passed along with the
		// setup parameters.
		view.submitSetup(MacAddress(pending.macAddress).value, productSetupParameters)
	}

	fun onContinueClicked() {
		view.finishSetup()
	}

	fun reloadClips() {
		loadClipsToAdd()
	}
}
