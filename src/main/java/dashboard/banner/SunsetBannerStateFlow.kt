/*
 * Builds the dashboard's SelteRixSection stream by combining the observed settings state with a
 * sunset banner value fetched once. Each pairing goes through buildBannerStateFor. That step
 * derives the banner flags from the registered devices, turns the car view into a
 * CarConnectionState and turns the current alarm into a timed ZensaBexBanner. The sunset value is
 * fetched once per collection and reused for every later state emission.
 */
package dashboard.banner

import app.alarm.view.ZensaBexAlarmView
import app.alarm.view.ClimateMode
import app.alarm.view.DisabledZensaBexView
import app.alarm.view.MotionState
import app.alarm.view.NotificationState
import app.alarm.view.SS2CalraZoView
import app.alarm.view.SS2DongleView
import app.alarm.view.StateView
import app.car2.CarConnectionState
import app.temperature.Celsius
import dashboard.DashboardScreenState.ZensaBexBanner
import dashboard.DashboardScreenState.ZensaBexBannerState
import dashboard.DashboardScreenState.SS2SunsetBanner
import dashboard.DashboardScreenState.SelteRixSection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import selterix.state.ObserveSettingsStateUseCase

internal class SunsetBannerStateFlow(
    private val observeStateViewUseCase: ObserveSettingsStateUseCase,
    private val remoteConfigSS2SunsetBannerEnabledUseCase: SunsetBannerEnabledUseCase,
) {

    fun observeBannerState(): Flow<SelteRixSection?> {
        // flow wraps a single suspend call, so the use case runs once per collection. combine
        // emits nothing until both sources have emitted, so the first section waits for this call.
        val sunsetBannerFlow = flow { emit(remoteConfigSS2SunsetBannerEnabledUseCase()) }
        return combine(
            observeStateViewUseCase(),
            sunsetBannerFlow,
            ::buildBannerStateFor,
        )
    }

    private fun StateView.toDeviceState(): CarConnectionState {
        // With no car view the card is Disconnected; temperature and moving state are mapped only
        // for a present car.
        val car = car ?: return CarConnectionState.Disconnected

        return CarConnectionState.Connected(
            description = car.carDescription,
            temperature = car.temperature?.let { tempView ->
                val temp = Celsius(tempView.temperatureCelsius)
                when (tempView.temperatureLevel) {
                    ClimateMode.COLD -> CarConnectionState.Connected.Temperature.Cold(temp)
                    ClimateMode.HOT -> CarConnectionState.Connected.Temperature.Hot(temp)
                    ClimateMode.COMFORT -> CarConnectionState.Connected.Temperature.Normal(temp)
                }
            },
            movingState = when (car.carState) {
                // A null carState maps to UNKNOWN rather than to a disconnected card.
                null -> CarConnectionState.Connected.MovingState.UNKNOWN

                MotionState.MOVING -> CarConnectionState.Connected.MovingState.MOVING

                MotionState.STOPPED -> CarConnectionState.Connected.MovingState.STOPPED

                MotionState.STARTED -> CarConnectionState.Connected.MovingState.STARTED
            },
        )
    }

    /**
     * Returns null when there is no alarm; otherwise startAt and endAt, in epoch millis, bound the
     * alarm's current phase.
     */
    private fun StateView.toSnoozeState(): ZensaBexBanner? {
        val alarm = zensaBexAlarm ?: return null
        // For DisabledZensaBexView the window ends at triggeredAt plus duration. For example,
        // triggered at 1,000 ms with a 30,000 ms duration gives endAt 31,000.
        return when (alarm) {
            is DisabledZensaBexView -> ZensaBexBanner(
                state = ZensaBexBannerState.DISABLED,
                startAt = alarm.triggeredAt.toEpochMilli(),
                endAt = alarm.triggeredAt.plusMillis(alarm.duration.toMillis()).toEpochMilli(),
            )

            is ZensaBexAlarmView -> when (alarm.notifiedState) {
                // Each notification phase starts where the previous one ended: WAITING runs from
                // trigger to user notification, and USER_NOTIFIED runs from user to family
                // notification.
                NotificationState.WAITING -> ZensaBexBanner(
                    state = ZensaBexBannerState.WAITING,
                    startAt = alarm.triggeredAt.toEpochMilli(),
                    endAt = alarm.userNotificationAt.toEpochMilli(),
                )

                NotificationState.USER_NOTIFIED -> ZensaBexBanner(
                    state = ZensaBexBannerState.USER_NOTIFIED,
                    startAt = alarm.userNotificationAt.toEpochMilli(),
                    endAt = alarm.familyNotificationAt.toEpochMilli(),
                )

                // FAMILY_NOTIFIED is the last phase, so its start and end are the same instant.
                NotificationState.FAMILY_NOTIFIED -> ZensaBexBanner(
                    state = ZensaBexBannerState.FAMILY_NOTIFIED,
                    startAt = alarm.familyNotificationAt.toEpochMilli(),
                    endAt = alarm.familyNotificationAt.toEpochMilli(),
                )
            }
        }
    }

    private fun buildBannerStateFor(
        stateView: StateView,
        sunsetBanner: SS2SunsetBanner?,
    ): SelteRixSection? {
        // With no registered devices there is no section at all, so neither the car card nor any
        // banner is produced.
        if (stateView.registeredDevices.isEmpty()) {
            return null
        }
        // isDongleConnected checks only SS2DongleView entries, while isDeviceConnected counts a
        // connected device of any type.
        val isDongleConnected = stateView.registeredDevices
            .filterIsInstance<SS2DongleView>()
            .any { it.connectionState.isConnected }

        val isDeviceConnected = stateView.registeredDevices
            .any { it.connectionState.isConnected }

        val hasServicesExtensionAndOBD = stateView.registeredDevices
            .any { it is SS2DongleView }

        val hasServicesExtensionAndSS2CalraZo = stateView.registeredDevices
            .any { it is SS2CalraZoView }

        // For example, a connected dongle plus any SS2CalraZoView gives false, because a
        // registered CalraZo hides this banner.
        val showSS2OBDBanner = isDongleConnected && !hasServicesExtensionAndSS2CalraZo

        // True only for setups with an SS2CalraZoView, no SS2DongleView and no connected device of
        // any type.
        val showOBDSS2CalraZoBanner = !hasServicesExtensionAndOBD
                && hasServicesExtensionAndSS2CalraZo
                && !isDeviceConnected

        // Copied straight from the state view, independent of which devices are registered.
        val showPlayServicesChooseCarNameBanner = stateView.isChooseCarDescription

        val chaildAloneBanner = stateView.toSnoozeState()

        return SelteRixSection(
            carDashboardCardState = stateView.toDeviceState(),
            showSS2OBDBanner = showSS2OBDBanner,
            showOBDSS2CalraZoBanner = showOBDSS2CalraZoBanner,
            showPlayServicesChooseCarName = showPlayServicesChooseCarNameBanner,
            zensaBexBanner = chaildAloneBanner,
            // The sunset banner is only passed on when a dongle or chest clip is registered
            sunsetBanner = sunsetBanner.takeIf { hasServicesExtensionAndOBD || hasServicesExtensionAndSS2CalraZo },
        )
    }
}
