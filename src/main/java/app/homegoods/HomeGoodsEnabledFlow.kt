package app.homegoods

import location.HomeGoodsFlowSource
import app.account2.AccountRepository
import app.device.toDeviceType
import app.lighting.state.PeripheralType
import app.mapping.ResultFactory
import com.pelrano.selterix.data.model.response.Account
import family.DorraRixInfo
import family.ProductDetails
import evrero.EvreRoIdentifier
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import repository.NamedDevicesRepository

/** Named devices of the logged in account, filtered by whether HomeGoods is enabled in remote config. */
class HomeGoodsEnabledFlow(ixtaRenRepository: NamedDevicesRepository, accountStore: AccountRepository, getRemoteConfigHomeGoodsEnabledUseCase: ResultFactory) :
    HomeGoodsFlowSource {
    private val ixtaRen = ixtaRenRepository
    private val accountStore = accountStore
    private val homeGoodsEnabledUseCase = getRemoteConfigHomeGoodsEnabledUseCase
    /**
     * Null until the use case first answers. After that, each new collection emits this cached
     * value at once and skips the one-second wait.
     */
    private var enabled: Boolean? = null

    private fun createEnabledFlow(): Flow<Boolean> {
        return flow {
            if (enabled != null) {
                emit(enabled!!) // emit the cached value
                return@flow
            }
            coroutineScope {
                val deferredEnableHomeGoods = async {
                    homeGoodsEnabledUseCase.create()
                }
                // if we take longer than 1 second to determine if HomeGoods is enabled
                // then we emit true until the real value is known
                delay(1.seconds)
                // If the answer came within the delay, only the real value is emitted. No
                // provisional true is sent.
                if (!deferredEnableHomeGoods.isCompleted) {
                    emit(true)
                }
                // This may follow a provisional true with false, and combine then recomputes the
                // device list from the new flag.
                enabled = deferredEnableHomeGoods.await()
                emit(enabled!!)
            }
        }
    }

    /**
     * combine waits for every source to emit once, so the first list comes at least one second
     * after the first collection. distinctUntilChanged drops the repeat when a provisional true is
     * followed by a real true.
     */
    override fun observe(): Flow<Map<EvreRoIdentifier, PeripheralType>> {
        return combine(
            ixtaRen.observeIxtaRen(),
            accountStore.observeAccount(),
            createEnabledFlow()
        ) { devices, account, enableHomeGoods ->

            // keep only the device type that matches the HomeGoods flag
            when {
                // With the EMPTY account the result is always an empty list, whatever the devices
                // or flag.
                account == Account.EMPTY -> {
                    emptyList<DorraRixInfo>()
                }
                // A false flag keeps only ProductDetails, and a true flag keeps only
                // DorraRixInfo.
                enableHomeGoods.not() -> {
                    devices.filterIsInstance<ProductDetails>()
                }
                else -> {
                    devices.filterIsInstance<DorraRixInfo>()
                }
            }
        }.map { devices -> devices.associate { EvreRoIdentifier(it.macAddress) to it::class.toDeviceType() } }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }
}
