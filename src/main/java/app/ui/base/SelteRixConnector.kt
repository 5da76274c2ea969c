/*
 * Wraps a Bluetooth service client built by the given factory and ties its binding to an Android
 * lifecycle. Once initialize registers it as an observer, each pause unbinds the service, and each
 * resume launches a coroutine that asks the client whether binding is allowed, logging any
 * exception instead of letting it escape. Callers submit work through runWithService, execute or
 * performOperation, which all pass an operation name and a connect-if-needed flag on to the
 * client. initialize must run once before the lifecycle can drive binding at all.
 */
package app.ui.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import app.bluetooth3.ServiceFactory
import app.commands.Command
import bluetooth.binder.InternalBluetoothBinder
import com.pelrano.selterix.service.SelteRixBluetoothClient
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.rx3.rxCompletable
import timber.log.Timber

class SelteRixConnector(
    private val lifecycle: Lifecycle,
    selteRixServiceConnectionFactory: ServiceFactory,
) : DefaultLifecycleObserver {

    private val service: SelteRixBluetoothClient = selteRixServiceConnectionFactory
        .createService()

    /**
     * Only initialize sets this; every resume passes it to checkBindingAllowed.
     */
    private var connectOnResume: Boolean = false

    private var initialized = false

    val connectionState get() = service.bindingStateFlow

    suspend fun runWithService(
        operationName: String = "unnamed",
        connectIfNeeded: Boolean = true,
        operation: (InternalBluetoothBinder) -> Unit
    ) = service.runWhenBound(operationName, connectIfNeeded, operation)

    /**
     * Takes an [operation] to be performed on a [SelteRixBluetoothClient]. Returns a Completable
     * that completes after the operation is complete.
     */
    fun execute(
        operationName: String = "unnamed",
        connectIfNeeded: Boolean = true,
        operation: (InternalBluetoothBinder) -> Unit
    ) = rxCompletable {
        // The Completable completes when the suspending call returns and errors if it throws.
        service.runWhenBound(operationName, connectIfNeeded, operation)
    }

    fun initialize(connectOnResume: Boolean = false) {
        // A second call throws IllegalArgumentException, so this connector is never added as an
        // observer twice.
        require(!initialized) {
            """
            SelteRixServiceDelegate has already been initialized!
            Please check the classes in the DI scope to ensure they are not also calling init.
            """.trimIndent()
        }
        initialized = true
        this.connectOnResume = connectOnResume
        lifecycle.addObserver(this)
    }

    fun observeStatus() = service.observeIsBound().asObservable()
    fun observeStatusFlow() = service.observeIsBound()

    suspend fun performOperation(command: Command, operationName: String = "unnamed", connectIfNeeded: Boolean = true) {
        service.runOperation(command, operationName, connectIfNeeded)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        lifecycle.removeObserver(this)
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        service.unbindService()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The launched coroutine belongs to the lifecycle's scope, so it is cancelled if the
        // lifecycle is destroyed first.
        lifecycle.coroutineScope.launch {
            try {
                service.checkBindingAllowed(connectOnResume)
            } catch (ex: Exception) {
                Timber.e(ex, "Error during connectToService in SelteRixServiceDelegate")
            }
        }
    }
}
