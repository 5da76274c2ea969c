/*
 * Manages a client's binding to InternalBluetoothService and sends commands to it over the
 * InternalBluetoothBinder interface. The readiness provider decides whether the service is
 * started, only bound, or the call is refused. The bind suspends until SelteRixServiceConnection
 * reports back. That callback sets the shared fields bluetoothService and bindingState, which
 * every operation reads. While bound, a listener pushes StateView updates into a replayed shared
 * flow, which observeIsBound exposes only while bindingState is true.
 */
package com.pelrano.selterix.service

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.DeadObjectException
import android.os.IBinder

import androidx.core.content.ContextCompat

import app.alarm.view.StateStoreBridge
import app.alarm.view.StateView

import app.commands.SystemEnvironment

import app.commands.Command
import app.commands.CommandConverter

import app.device3.CommandWrapper

import bluetooth.binder.InternalBluetoothBinder

import com.pelrano.selterix.ui.base.UnableToExecuteOperationWithServiceException

import coroutines.SelteRixServiceReadinessProvider
import coroutines.Option

import java.io.Closeable
import java.util.UUID

import kotlin.coroutines.resume
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest

import logging.Logger

class SelteRixBluetoothClient(
  private val context: Context,
  private val selteRixServiceReadinessProvider: SelteRixServiceReadinessProvider,
  systemEnvironment: SystemEnvironment?
) : Closeable {

  /**
   * Binder of the bound service, or null when not bound
   */
  private var bluetoothService: InternalBluetoothBinder? = null

  /**
   * Connection used to bind the service
   */
  private var serviceConnection: ServiceConnection? = null


  /**
   * Internal state to determine whether a service is bound
   */
  private val bindingState = MutableStateFlow(false)

  /**
   * Read-only version of [bindingState]
   */
  val bindingStateFlow: StateFlow<Boolean> = bindingState.asStateFlow()

  /**
   * State updates received from the service
   */
  private val stateEvents = MutableSharedFlow<StateView>(replay = 1)

  /**
   * Binder to listen to service updates
   */
  private val stateListener = StateViewListener()

  /**
   * Random per client instance and sent with both addListener and removeListener, so the listener
   * is registered and removed under the same id.
   */
  private val sessionId = UUID.randomUUID().toString()


  private suspend fun startServiceAndBind(): Boolean {
    // Starts the service before binding, because bindToService binds with flags 0 and so does not
    // create the service itself.
    ContextCompat.startForegroundService(
      context,
      InternalBluetoothService.createIntent(context)
    )
    // Gives the requested start 500 ms before the bind is attempted.
    delay(500)
    return bindToService()
  }


  /**
   * Depending on the service readiness, starts and/or binds the service,
   * or fails when a permission is missing.
   */
  private suspend fun ensurePermission(
    allowStart: Boolean,
    operationName: String
  ) {

    // The Boolean results of startServiceAndBind and bindToService are not checked here;
    // executeOperation then throws if no binder was set.
    when (selteRixServiceReadinessProvider.handle()) {
      is Option.ThirdOption -> throw UnableToExecuteOperationWithServiceException("Permission required to execute operation $operationName")
      is Option.SecondOption -> if (allowStart) startServiceAndBind()
      is Option.FirstOption -> bindToService()
      is Option.FourthOption -> startServiceAndBind()
    }
  }

  /**
   * Returns true if an existing connection reports bound within bindTimeout. Otherwise it clears
   * any half-open binding and returns false so the caller binds again.
   */
  private suspend fun awaitBinding(
    bindTimeout: Duration = 2.seconds,
    unbindTimeout: Duration = 1.seconds
  ): Boolean {
    val waitedForBinding = withTimeoutOrNull(bindTimeout) {
      if (serviceConnection != null) {
        bindingStateFlow.first { it }
      } else {
        // With no connection object there is nothing to wait for, so the wait ends at once with
        // false.
        return@withTimeoutOrNull false
      }
    }
    if (waitedForBinding == true) {
      return true
    }
    // Reached on timeout or with no connection; unbindService also sets bindingState to false.
    unbindService()

    val waitForUnbinding = withTimeoutOrNull(unbindTimeout) {
      bindingStateFlow.first { one ->
        !one
      }
    }
    // A null here means bindingState stayed true for the whole unbindTimeout, so the references
    // are dropped by hand.
    if (waitForUnbinding == null) {
      bluetoothService = null
      serviceConnection = null
    }
    return false
  }

  private suspend fun bindToService(): Boolean {
    if (awaitBinding()) return true

    // Suspends until SelteRixServiceConnection resumes the continuation with true on connect or
    // false on disconnect. If neither callback fires, it stays suspended until the caller is
    // cancelled.
    return suspendCancellableCoroutine { cancellableContinuation: CancellableContinuation<Boolean> ->
      val connection =
        SelteRixServiceConnection(
          cancellableContinuation,
          this
        )
      context.bindService(
        InternalBluetoothService.createIntent(context),
        connection,
        0
      )
      // Stored so unbindService and awaitBinding can later find this connection.
      serviceConnection = connection

    }
  }


  /**
   * Same mapping as ensurePermission, but it returns false instead of throwing for ThirdOption,
   * and it returns the bind result. Runs on Dispatchers.IO because binding suspends on delays and
   * service callbacks.
   */
  suspend fun checkBindingAllowed(allowStart: Boolean):Boolean {
    return withContext(Dispatchers.IO) {
      when (selteRixServiceReadinessProvider.handle()) {
        is Option.ThirdOption -> false
        is Option.FirstOption -> bindToService()
        is Option.FourthOption -> startServiceAndBind()
        is Option.SecondOption -> {
          if (allowStart) {
            startServiceAndBind()
          } else {
            return@withContext false
          }
        }
      }
    }
  }

  /**
   * transformLatest cancels the inner collection whenever bindingState changes. Each switch to
   * bound starts a fresh collection, which replays the last cached StateView at once, even one
   * from an earlier binding.
   */
  fun observeIsBound(): Flow<StateView> {
    return bindingStateFlow.transformLatest { isBound ->
      if (isBound) {
        emitAll(stateEvents)
      } else {
        emitAll(emptyFlow())
      }
    }
  }

  @Throws(UnableToExecuteOperationWithServiceException::class)
  private fun <T> executeOperation(
    operationName: String,
    block: (InternalBluetoothBinder) -> T
  ): T {
    // A binder is required up front; runWhenBound calls ensurePermission first so that one may be
    // set.
    val service = bluetoothService
      ?: throw UnableToExecuteOperationWithServiceException("SelteRixBluetoothService has not bind. Operation $operationName")
    try {
      return block(service)
    } catch (ex: DeadObjectException) {
      // A DeadObjectException means the remote process is gone, so the binding state is cleared
      // before the exception is wrapped and rethrown.
      unbindService()
      bluetoothService = null
      serviceConnection = null
      throw UnableToExecuteOperationWithServiceException(
        "DeadObjectException occurred while executing operation $operationName",
        ex
      )
    }
  }

  /**
   * Executes the operation
   *
   * @see ensurePermission
   */
  @Throws(Exception::class)
  suspend fun runOperation(
    command: Command,
    operationName: String = "unnamed",
    allowStart: Boolean = true
  ) {
    // Converts the Command and wraps it for the binder's configure call, after binding if needed.
    return runWhenBound(operationName, allowStart) { service ->
      service.configure(CommandWrapper(CommandConverter.convert(command)))
    }
  }


  override fun close() {
    unbindService()
  }


  /**
   * Emits the current bound state, then loops for as long as the flow is collected. While unbound,
   * it retries checkBindingAllowed every 200 ms. While bound, it suspends until bindingState turns
   * false.
   */
  fun keepBindingAlive(
    allowStart: Boolean = false
  ): Flow<Boolean> {

    return channelFlow {
      var currentIsBound = bindingStateFlow.value
      send(currentIsBound)
      while (true) {

        if (!currentIsBound) {
          send(checkBindingAllowed(allowStart))
          delay(200)
        } else {
          bindingStateFlow.first { isBound -> !isBound }
        }
        currentIsBound = bindingStateFlow.value
        // Re-reads the real state after each attempt, so a bind result of true that was later lost
        // is still reported as false.
        send(currentIsBound)
      }
    }.distinctUntilChanged()
  }

  fun unbindService() {
    try {
      // The listener is removed before the unbind, while the binder is still usable.
      bluetoothService?.removeListener(stateListener, sessionId)
    } catch (ex: DeadObjectException) {
      //simply log, but do not rethrow
      Logger.log(ex)
    }
    try {
      serviceConnection?.let { context.unbindService(it) }
      serviceConnection = null
    } catch (ex: DeadObjectException) {
      //simply log, but do not rethrow
      Logger.log(ex)
    }
    bluetoothService = null
    // Set to false even when nothing was bound, which wakes waiters in awaitBinding and
    // keepBindingAlive.
    bindingState.value = false
  }

  suspend fun runWhenBound(operationName: String = "unnamed", allowStart: Boolean = true, block:(InternalBluetoothBinder) -> Unit) {
    return withContext(Dispatchers.IO) {
      // Binding is attempted only when no binder is held. An existing binder is used directly, and
      // a dead one surfaces as the wrapped exception.
      if (bluetoothService == null) {
        ensurePermission(allowStart, operationName)
      }
      executeOperation(operationName, block)
    }

  }

  /**
   * Holds the continuation of the bind request that created it. Each callback resumes it only
   * while it is still active, so a later reconnect or disconnect does not resume it twice.
   */
  private class SelteRixServiceConnection(
    private val continuation: CancellableContinuation<Boolean>,
    private val client: SelteRixBluetoothClient
  ) : ServiceConnection {
    @Suppress("SwallowedException")
    override fun onServiceConnected(
      className: ComponentName,
      service: IBinder
    ) {
      // cast the IBinder to the service interface and register the state listener
      if (continuation.isActive) {
        // The binder and bindingState are set before addListener, so state updates arriving during
        // registration already find the client marked as bound.
        InternalBluetoothBinder.Stub.asInterface(service).also {
          client.bluetoothService = it
          client.bindingState.value =  true
          it.addListener(client.stateListener, client.sessionId)
        }

        continuation.resume(true)
      }
    }

    /**
     * Called when the connection with the service is lost: removes the
     * state listener and marks the client as unbound.
     */
    @Suppress("SwallowedException")
    override fun onServiceDisconnected(
      className: ComponentName
    ) {
      try {

        client.bluetoothService?.removeListener(
          client.stateListener,
          client.sessionId
        )
      } catch (e: DeadObjectException) {
        Logger.log(e, "Error during unbinding (unbindStateStore) in SelteRixServiceConnection")
      }
      client.bluetoothService = null
      client.bindingState.value = false
      // Lets a bind that is still waiting finish with false instead of staying suspended.
      if (continuation.isActive) {
        continuation.resume(false)
      }
    }

  }

  private inner class StateViewListener : StateStoreBridge.Stub() {
    override fun updateState(stateView: StateView) {
      // tryEmit does not suspend the binder thread calling in; with replay 1, the newest StateView
      // stays cached for later collectors.
      stateEvents.tryEmit(stateView)
    }
  }

}
