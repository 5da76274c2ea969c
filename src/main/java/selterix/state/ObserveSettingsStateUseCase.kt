package selterix.state

import app.alarm.view.StateView
import kotlinx.coroutines.flow.Flow

/**
 * The app's view of the seat-sensor service state: live from the bound service, otherwise built
 * from stored family data.
 */
interface ObserveSettingsStateUseCase {
    /** [allowBinding] lets the service be started when the user has not decided yet. */
    fun observeState(allowBinding: Boolean): Flow<StateView>

    operator fun invoke(showScanned: Boolean = false): Flow<StateView> = observeState(showScanned)
}
