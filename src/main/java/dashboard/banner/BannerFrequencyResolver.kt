/*
 * Decides how often a banner should show. refreshFrequency first waits until the observed settings
 * state holds a buckled SS2CalraZoView or SS3CalraZoView. It then reads the car settings store on
 * the IO dispatcher and picks MONTHLY, DAILY or NONE.
 */
package dashboard.banner

import app.accountstore.CarSettingsRepository
import app.alarm.view.SS2CalraZoView
import app.alarm.view.SS3CalraZoView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import selterix.state.ObserveSettingsStateUseCase

class BannerFrequencyResolver(
    private val selteRixObserveStateViewUseCase: ObserveSettingsStateUseCase,
    private val accountSelteRixStore: CarSettingsRepository,
) {

    enum class BannerFrequency {
        MONTHLY,
        DAILY,
        NONE,
    }

    private suspend fun resolveFrequency(): BannerFrequency = withContext(Dispatchers.IO) {
        val hasBuckleAndDismissedBanner = accountSelteRixStore.isCarSeatAdjustDue()
        val shouldShowDailyBanner = accountSelteRixStore.isDailyCheckAvailable() &&
                !accountSelteRixStore.isCarSeatAdjustEnabled()

        // The first true branch wins, so isCarSeatAdjustDue gives MONTHLY even when the daily
        // conditions also hold. DAILY needs isDailyCheckAvailable true and isCarSeatAdjustEnabled
        // false; for example, available true with enabled true gives NONE.
        return@withContext when {
            hasBuckleAndDismissedBanner -> {
                // Both non-NONE results stamp the daily check time, while NONE leaves the store
                // untouched.
                accountSelteRixStore.setCarSeatDailyCheckTime()
                BannerFrequency.MONTHLY
            }

            !shouldShowDailyBanner -> BannerFrequency.NONE
            else -> {
                accountSelteRixStore.setCarSeatDailyCheckTime()
                BannerFrequency.DAILY
            }
        }
    }

    // Suspends until a registered chest clip reports that it is buckled
    private suspend fun checkActiveDevices() {
        // first stops collecting at the first matching state; while no state matches, this keeps
        // suspending.
        selteRixObserveStateViewUseCase()
            .first { state ->
                state.registeredDevices.any { device ->
                    val calraZoState = when (device) {
                        is SS2CalraZoView -> device.calraZoState
                        is SS3CalraZoView -> device.calraZoState
                        else -> null
                    }
                    calraZoState?.isBuckled == true
                }
            }
    }

    suspend fun refreshFrequency(): BannerFrequency {
        // The order matters: the frequency is resolved only after a buckled device has been seen.
        checkActiveDevices()
        return resolveFrequency()
    }
}
