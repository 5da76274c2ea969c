package location

import app.lighting.state.PeripheralType
import evrero.EvreRoIdentifier
import kotlinx.coroutines.flow.Flow

/** The family's soothing devices that the app keeps a Bluetooth connection to, with their kind. */
interface HomeGoodsFlowSource {
    fun observe(): Flow<Map<EvreRoIdentifier, PeripheralType>>
}
