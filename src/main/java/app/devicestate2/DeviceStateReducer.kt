/*
 * Turns a stream of timed events into environment views. Only initialization and
 * configuration-change events update the two stored settings. Every event, whatever its kind, is
 * first passed to an InitializationGuard and then answered with a batch holding a view built from
 * the settings as they now stand.
 */
package app.devicestate2

import app.alarm.view.EnvironmentView
import app.commands.TimedEvent
import app.commands.UserConfiguration
import app.scheduling.InitializationGuard
import app.scheduling.RequestBatch
import com.pelrano.selterix.data.model.preferences.ZensaBexSensitivity

class DeviceStateReducer {

    /**
     * These defaults, false and LESS_SENSITIVE, hold until the first initialization or
     * configuration event; views produced before then carry them.
     */
    private var zensaBex : Boolean = false

    private var sensitivity : ZensaBexSensitivity = ZensaBexSensitivity.LESS_SENSITIVE

    private val tracker = InitializationGuard()

    private fun applyState( value: UserConfiguration ) {
        // zensaBex is taken from the spoken-notifications flag.
        zensaBex = value.areSpokenNotificationsOn
        sensitivity = value.zensaBexSensitivityLevel
    }

    fun reduce( event: TimedEvent ) : RequestBatch<EnvironmentView> {

        // Called for every event before the configuration is examined, including events the branch
        // below ignores.
        tracker.onEvent(event)

        when (event) {
            is TimedEvent.InitializationEvent -> {
                applyState(event.userConfiguration)
            }
            is TimedEvent.UserConfigurationChangedEvent -> {
                applyState(event.userConfiguration)
            }
            else -> {
                // other events leave the configuration unchanged
            }
        }

        // A fresh view is built on each call, so events that change nothing still return a batch
        // carrying the last known values.
        val view = EnvironmentView(zensaBex, sensitivity)
        val requests = RequestBatch(view)

        return requests
    }
}
