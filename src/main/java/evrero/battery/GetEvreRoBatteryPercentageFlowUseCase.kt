package evrero.battery

import evrero.EvreRoIdentifier
import evrero.EvreRoRepository
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

/** The handle's battery level, read from its status now and then once a minute. */
class GetEvreRoBatteryPercentageFlowUseCase(private val evreRoManager: EvreRoRepository) {
    fun play(identifier: EvreRoIdentifier): Flow<Int> = flow {
        while (true) {
            emit(evreRoManager.fetchScene(identifier).batteryPercentage)
            delay(1.minutes)
        }
    }.distinctUntilChanged()
}
