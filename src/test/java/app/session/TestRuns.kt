/*
 * Shared helpers for the session and player tests. startManager builds an EvreRoManager over a
 * FakeHandle with fresh in-memory scene storage, a family source listing one device and a
 * readiness check that always passes. awaitOnMain polls the Robolectric main looper until a result
 * appears. Tests call startManager first and use awaitOnMain for writes that arrive
 * asynchronously.
 */
package app.session

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.bluetooth.BluetoothReadinessProvider
import app.lighting.state.PeripheralType
import app.scenes.InMemoryFamilyRepository
import app.scenes.InMemorySceneDao
import app.scenes.InMemorySceneStateDao
import app.scenes.SceneRepositoryImpl
import app.soothing3.SceneMapper
import evrero.EvreRoIdentifier
import java.time.Clock
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import location.HomeGoodsFlowSource
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, where view models and the handle manager resume, until [next] has a value. */
fun <T> awaitOnMain(next: suspend () -> T?): T {
    // 6,000 rounds with a 10 ms sleep each give the 60 s bound named in the error. The sleep lets
    // work on other threads progress between idles.
    repeat(6_000) {
        shadowOf(Looper.getMainLooper()).idle()
        // A non-null result ends the wait at once; null means another round.
        runBlocking { next() }?.let { return it }
        Thread.sleep(10)
    }
    error("no value after 60 s")
}

/** The app's handle manager over [handle], started in a resumed lifecycle, with no saved scenes. */
fun startManager(handle: FakeHandle, id: EvreRoIdentifier, clock: Clock): EvreRoManager {
    // A minimal lifecycle owner whose registry is handed to the manager, so the helper controls
    // its state.
    val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }
    val manager = EvreRoManager(
        handle,
        owner.registry,
        SceneMapper(SceneRepositoryImpl(InMemorySceneDao(), InMemorySceneStateDao(), InMemoryFamilyRepository(null))),
        object : HomeGoodsFlowSource {
            // The family holds exactly the device under test, with the unknown type that the
            // manager passes on to addPeripheral.
            override fun observe() = flowOf(mapOf<EvreRoIdentifier, PeripheralType>(id to PeripheralType.UnknownPeripheralType))
        },
        clock,
        object : BluetoothReadinessProvider { override suspend fun checkPrerequisites() = true },
        NoDeviceChanges(),
    )
    // The lifecycle is resumed before initialize and the looper idled after it, so start-up work
    // queued on the main looper has run before the manager is returned.
    owner.registry.currentState = Lifecycle.State.RESUMED
    manager.initialize()
    shadowOf(Looper.getMainLooper()).idle()
    return manager
}
