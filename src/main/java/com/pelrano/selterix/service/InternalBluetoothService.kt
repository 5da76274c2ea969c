/*
 * Runs a bound, sticky Android service that hands other processes a binder and forwards each
 * binder call to BluetoothPresenter or ProjectorPresenter. onCreate first checks permissions, then
 * puts the service in the foreground with the permanent notification, and only after both succeed
 * wires up the receivers and presenters through listening(). listening() sets the started flag,
 * and onDestroy undoes the wiring only when that flag is set, then removes the notification and
 * ends the process. The service itself is passed as the view to both presenters and as the context
 * to both receivers.
 */
package com.pelrano.selterix.service

import timber.log.Timber
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.alarm.view.StateStoreBridge
import app.alert.channel.NotificationId
import app.bluetooth3.BluetoothPresenter
import app.bluetooth3.BluetoothState
import app.device3.CommandWrapper
import app.notification.ConnectionNotifier
import app.permission3.PermissionChecker
import app.powersave.PowerSaveModeReceiver
import app.projector.ProjectorPresenter
import app.projector.ProjectorView
import app.tools.ProcessNameProvider
import bluetooth.binder.InternalBluetoothBinder
import com.pelrano.selterix.data.model.aildwrapper.DeviceTypeWrapper
import com.pelrano.selterix.data.model.db.CarDetail
import com.pelrano.selterix.data.model.db.CarType
import com.pelrano.selterix.receiver.DeviceReconnectReceiver
import org.koin.android.ext.android.inject

@Suppress("TooManyFunctions")
class InternalBluetoothService :
    Service(),
    BluetoothState,
    ProjectorView {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, InternalBluetoothService::class.java)
        }

        // True when called from the process that hosts this service
        fun isServiceRunning(context: Context): Boolean {
            // Only the suffix of the current process name is compared, so any process whose name
            // ends with that text counts as the service process.
            return ProcessNameProvider.getProcessName(context).endsWith(":InternalBluetoothService")
        }
    }

    private val notificationFactory: ConnectionNotifier by
        inject<ConnectionNotifier>()
    private val deviceStore: BluetoothPresenter by inject<BluetoothPresenter>()
    private val receiverRegistry: DeviceReconnectReceiver by inject<DeviceReconnectReceiver>()
    private val stateObserver: PowerSaveModeReceiver by inject<PowerSaveModeReceiver>()
    private val serviceController: ProjectorPresenter by inject<ProjectorPresenter>()
    private val permissionChecker: PermissionChecker by inject<PermissionChecker>()
    /**
     * Binder returned by onBind. Each override passes its arguments to a single presenter call and
     * keeps no state of its own. Where a DeviceTypeWrapper is passed, only its deviceType is
     * unwrapped.
     */
    private val binder =
        object : InternalBluetoothBinder.Stub() {
            override fun registerDevice(
                macAddress: String,
                newType: DeviceTypeWrapper,
                hardReset: Long,
            ): Boolean {
                // The Boolean result comes straight from isDataUnavailable, and hardReset is
                // passed through as obdVersion.
                return deviceStore
                    .isDataUnavailable(
                        macAddress = macAddress,
                        deviceTypeMode = newType.deviceType,
                        obdVersion = hardReset,
                    )
            }

            override fun setTimeout(macAddress: String, timeout: Long) {
                return deviceStore.temporaryDisconnectDevice(macAddress, timeout)
            }

            override fun sendCommand(
                macAddress: String,
                deviceType: DeviceTypeWrapper,
                profileId: Int,
            ) {
                deviceStore.registerDevice(macAddress, deviceType.deviceType, profileId)
            }

            override fun removeListener(
                stateStoreBridge: StateStoreBridge,
                binderIdentifier: String,
            ) {
                // Subscriptions are keyed by binderIdentifier, the same key that addListener
                // passes to subscribeState.
                serviceController.unsubscribe(binderIdentifier)
            }

            override fun updateVehicle(macAddress: String, carDescription: String, type: CarType?) {
                deviceStore.saveCarDetail(CarDetail(macAddress, carDescription, type))
            }

            override fun connect(macAddress: String) {
                deviceStore.unregisterDeviceByMac(macAddress)
            }

            override fun disconnect(macAddress: String) {
                deviceStore.fetchDeviceInfo(macAddress)
            }

            override fun unpair(carDescription: String) {
                deviceStore.unifyCarDescription(carDescription)
            }

            override fun setEnabled(broadcastEnabled: Boolean) {
                deviceStore.setScanInProgress(broadcastEnabled)
            }

            override fun configure(command: CommandWrapper) {
                serviceController.dispatchCommand(command)
            }

            override fun addListener(stateStoreBridge: StateStoreBridge, binderIdentifier: String) {
                serviceController.subscribeState(stateStoreBridge, binderIdentifier)
            }
        }
    /**
     * Becomes true only once the foreground start succeeds. stopListening checks it so that an
     * onCreate that exited early does not unregister receivers that were never registered.
     */
    private var started: Boolean = false

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()

        // Without the required permissions the service stops itself before going foreground, and
        // started stays false.
        if (!permissionChecker.hasRequiredPermissions) {
            Timber.w("Insufficient permissions for start SelteRix service")

            stopSelf()

            return
        }

        try {
            // This must succeed before any receiver or presenter is attached.
            // buildNotification(false) supplies the notification shown under
            // NotificationId.PERMANENT.
            startForeground(NotificationId.PERMANENT.code, notificationFactory.buildNotification(false))
        } catch (e: Throwable) {
            Timber.e(e, "Cannot start SelteRix service in foreground")

            stopForeground(Service.STOP_FOREGROUND_REMOVE)
            // Ends the whole service process
            System.exit(0)

            return
        }

        listening()
    }

    private fun listening() {
        started = true

        // The reconnect callback is assigned before register so a reconnect delivered right after
        // registration already has a handler. The handler asks deviceStore for the info of that
        // device's MAC address.
        receiverRegistry.onReconnect = { deviceStore.fetchDeviceInfo(it.macAddress) }
        receiverRegistry.register(this)
        stateObserver.register(this)
        deviceStore.attachView(this)
        serviceController.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        stopListening()
        // Runs even when listening never started, for example after a permission failure.
        stopForeground(Service.STOP_FOREGROUND_REMOVE)
        // Ends the whole service process
        System.exit(0)
    }

    private fun stopListening() {
        if (!started) return

        receiverRegistry.unregister(this)
        stateObserver.unregister(this)
        deviceStore.detachView()
        serviceController.detachView()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed. The intent,
        // flags and startId are ignored.
        return START_STICKY
    }
}
