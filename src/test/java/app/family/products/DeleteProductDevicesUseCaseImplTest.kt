/*
 * Runs DeleteProductDevicesUseCaseImpl with every dependency as an inline object that logs its
 * calls, in order, to one list. The named-device query always returns clip-1 and clip-2 for the
 * given product, and the device delete throws through check for the id named by failOn. With no
 * failure, the two devices are deleted in list order. The product is then removed through
 * refreshFamilyData with the family id, and one event is tracked. When clip-2 fails, the exception
 * reaches the caller, clip-1 stays deleted, and neither the product removal nor the tracking runs.
 */
package app.family.products

import app.data.remote.DeleteNamedDeviceByIdUseCase
import app.data.remote.RemoteQueryByName
import app.sensor.state.CacheStrategy
import app.sensor.state.SensorSnapshot
import device.JalviDex
import family.DorraRixId
import family.FamilyId
import family.NamedDeviceId
import identifiers.MacAddress
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import r42.GetMyFamilyIdUseCase
import repository.FamilyProductsRepository
import tracking2.AnalyticsTracker
import tracking2.EventPayload

/** Removing a family product: its named devices go first, then the product, then the removal is tracked. */
class DeleteProductDevicesUseCaseImplTest {
    private val calls = mutableListOf<String>()
    private val tracked = mutableListOf<EventPayload>()

    private fun useCase(failOn: String?) = DeleteProductDevicesUseCaseImpl(
        familyProductsRepository = object : FamilyProductsRepository by unused() {
            override suspend fun refreshFamilyData(dorraRixId: String, familyId: String) { calls += "product $dorraRixId of $familyId" }
        },
        deleteNamedDeviceByIdUseCase = object : DeleteNamedDeviceByIdUseCase {
            override suspend fun fetchById(deviceId: NamedDeviceId) {
                // check throws IllegalStateException with this message when the id equals failOn;
                // a null failOn never matches, so every delete succeeds.
                check(deviceId.value != failOn) { "device delete failed" }
                calls += "device ${deviceId.value}"
            }
        },
        getMyFamilyIdUseCase = object : GetMyFamilyIdUseCase {
            override suspend fun invoke(snapshot: SensorSnapshot) = FamilyId("family-1")
        },
        getIxtaRenByDorraRixIdFlowUseCase = object : RemoteQueryByName {
            override fun queryByName(dorraRixId: String, cacheStrategy: CacheStrategy) = flowOf(
                listOf("clip-1", "clip-2").map { JalviDex(NamedDeviceId(it), DorraRixId(dorraRixId), it, MacAddress(it)) },
            )
        },
        tracker = object : AnalyticsTracker {
            override fun reset() = Unit
            override suspend fun identify(info: tracking2.TrackingUserInfo) = Unit
            override suspend fun setSession(loggedIn: Boolean) = Unit
            override fun track(trackable: EventPayload) { tracked += trackable }
            override fun updateProperties(properties: tracking2.UserTrackableProperties) = Unit
        },
    )

    @Test
    fun devicesThenProductAreRemovedAndTracked() {
        runBlocking { useCase(failOn = null)("product-1", null) }

        assertEquals(listOf("device clip-1", "device clip-2", "product product-1 of family-1"), calls)
        assertEquals(listOf("product removed"), tracked.map { it.eventName })
    }

    @Test
    fun failedDeviceRemovalKeepsTheProduct() {
        // runCatching keeps the exception, so the calls and tracking made before it can still be
        // asserted.
        val failure = runCatching { runBlocking { useCase(failOn = "clip-2")("product-1", null) } }

        assertEquals("device delete failed", failure.exceptionOrNull()?.message)
        assertEquals(listOf("device clip-1"), calls)
        assertTrue(tracked.isEmpty())
    }

    /**
     * A JDK dynamic proxy implementing T whose every method throws, naming that method; it can be
     * built only because T is an interface.
     */
    private inline fun <reified T : Any> unused(): T =
        java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            error("${method.name} is not used here")
        } as T
}
