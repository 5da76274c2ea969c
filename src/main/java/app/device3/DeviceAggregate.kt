/*
 * Runs one sensor session: callers hand in commands and timed events, which wait on two unbounded
 * channels and are handled one at a time in arrival order. initialize launches a one-time startup
 * that registers with the Bluetooth controller, writes an initialization snapshot to the journal,
 * reconnects stored devices, and only then starts the event and command loops. Each command is
 * written to the command log and then dispatched; most dispatches turn into timed events fed back
 * through setListener into the journal. Failures in launched work go to the failure handler unless
 * the scope is already cancelled.
 */
package app.device3

import timber.log.Timber
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx3.await
import android.os.Build
import app.commands.Command
import app.commands.SeatIdentifier
import app.commands.SystemEnvironment
import app.commands.TimedEvent
import app.commands.UserConfiguration
import app.devices.family2.NamedDeviceRepository
import app.journal.CommandWriter
import app.journal.ObdDetailEvent
import app.sensor.state.SensorSnapshot
import app.tools.DeviceRecognizer
import com.pelrano.selterix.cache.api.CacheMissException
import family.devices.CalraZoAltDevicesLoader
import family.devices.NamedDeviceRenamer
import identifiers.MacAddress
import java.time.Clock
import java.time.Duration
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import preferences.store.SensorSettingsRepository
import selterix.familydevices.FamilyDeviceRepository

/**
 * Every coroutine started here shares one scope, so cancelling it in dispose stops both loops and
 * any launched connect or remove work together.
 */
internal class DeviceAggregate
    constructor(
        private val journal: ObdDetailEvent,


        private val commandLogger: CommandWriter,
        private val bluetoothManager: BluetoothController,
        private val failureHandler: ErrorObserver,
        private val accountSelteRixServiceStore: SensorSettingsRepository,
        private val clock: Clock,

        private val ss2DataProvider: FamilyDeviceRepository,
        private val deviceRecognizer: DeviceRecognizer,


        coroutineDispatcher: CoroutineDispatcher,
        private val ss3DataProvider: NamedDeviceRepository,
        private val calraZo3Provider: CalraZoAltDevicesLoader,
        private val ixtaRenByMacAddressProvider: NamedDeviceRenamer,
    ) : SensorSessionController {
        // With a SupervisorJob, a failing child does not cancel its siblings or the scope.
        // launchInScope also catches failures before they reach the job.
        private val scope = CoroutineScope(coroutineDispatcher + SupervisorJob())
        // Unlimited capacity means send never suspends and trySend never fails for lack of room.
        // The trade-off is that a slow journal or command log lets the queue grow without bound.
        private val commandChannel = Channel<Command>(Channel.UNLIMITED)
        private val eventChannel = Channel<TimedEvent>(Channel.UNLIMITED)
        // Non-null once initialize has run. setOptions joins it so that commands reach the channel
        // only after startup has finished.
        private var initJob: Job? = null
        private var disposed = false

        // Synchronization makes the check and the assignment of initJob one step. Of two
        // concurrent calls, only one launches startup, and the other throws.
        @Synchronized
        override fun initialize() {
            if (initJob != null) {
                throw Error("Aggregate cannot be initialized again")
            }

            initJob = scope.launch {
                startup()
            }
        }

        // The flag is set before the scope is cancelled. After cancellation, anything still queued
        // in either channel is never processed.
        override fun dispose() {
            disposed = true
            bluetoothManager.startScan()
            scope.cancel()
        }

        override fun isDisposed() = disposed

        override fun setListener(event: TimedEvent) {
            // Queued at once, in the callers' order (a coroutine per event let a Connected overtake
            // its Connecting), and the caller never waits for the append. Queued events wait until
            // initialization has finished, because nothing reads the channel until startup
            // launches the loops.
            eventChannel.trySend(event)
        }

        // Each command gets its own coroutine, so the caller returns at once. If initialize was
        // never called, initJob is null, the join is skipped, and the command waits in the
        // channel.
        override fun setOptions(command: Command) {
            launchInScope {
                // Queued commands wait until initialization has finished
                initJob?.join()
                commandChannel.send(command)
            }
        }

        // If the catch was reached because the scope was cancelled, ensureActive rethrows the
        // cancellation. Cancellation from dispose is therefore not reported to the failure
        // handler; any other throwable is.
        private fun launchInScope(block: suspend CoroutineScope.() -> Unit) {
            scope.launch {
                try {
                    block()
                } catch (t: Throwable) {
                    ensureActive()
                    failureHandler.onError(t)
                }
            }
        }

        // The order matters: the snapshot is persisted before either loop starts, so
        // InitializationEvent is always the first event this instance writes. If any of the first
        // three steps throws, the error is reported and neither loop is launched, so queued events
        // and commands stay in their channels.
        private suspend fun startup() {
            try {
                bluetoothManager.setController(this@DeviceAggregate)
                takeSnapshot()
                reconnectSeats()

                launchInScope { processEvents() }
                launchInScope { processCommands() }
            } catch (t: Throwable) {
                // startup is not a CoroutineScope extension, so it checks for cancellation through
                // coroutineContext instead.
                coroutineContext.ensureActive()
                failureHandler.onError(t)
            }
        }

        // This reads both stored settings fresh on each call. It is used for the snapshot and
        // again after each settings write, so events carry the values as stored.
        private suspend fun loadState(): UserConfiguration {
            val sensitivity = accountSelteRixServiceStore.getSensitivity()
            val areSpokenNotificationsOn = accountSelteRixServiceStore.isSpokenNotificationsEnabled()
            return UserConfiguration(
                zensaBexSensitivityLevel = sensitivity,
                areSpokenNotificationsOn = areSpokenNotificationsOn,
            )
        }

        private suspend fun takeSnapshot() {
            // The instant is taken before the suspending loads, so the timestamp marks the start
            // of the snapshot.
            val instant = clock.instant()
            val registeredSeats = ss3DataProvider.buildFamilyItems()
            val userConfiguration = loadState()
            val bluetoothState = bluetoothManager.getBluetoothState()


            val registeredSS2Dongles = ss2DataProvider.getSensorDeviceCards()
            val registeredSS2Clips = ss2DataProvider.getDorraRixCards()

            val bluetoothAntennaGain = deviceRecognizer.priority

            val environment = SystemEnvironment(
                applicationVersionCode = 354217,
                applicationVersionName = "4.6.2",
                deviceManufacturer = Build.MANUFACTURER,
                deviceModel = Build.MODEL,
                osVersion = Build.VERSION.RELEASE,
            )
            // The await keeps reconnectSeats and the loops from starting until the initialization
            // event has been written.
            journal.persistEvent(
                TimedEvent.InitializationEvent(
                    timestamp = instant,
                    registeredSeats = registeredSeats,
                    userConfiguration = userConfiguration,
                    bluetoothState = bluetoothState,
                    registeredSS2Dongles = registeredSS2Dongles,
                    registeredSS2Clips = registeredSS2Clips,
                    bluetoothAntennaGain = bluetoothAntennaGain,
                    systemEnvironment = environment,
                ),
            ).await()
        }

        // This disconnects first, then connects the loaded devices one by one, awaiting each
        // connect before starting the next. A CacheMissException from any step inside the try ends
        // the loop early and is only logged; other exceptions reach startup's handler.
        private suspend fun reconnectSeats() {
            try {
                bluetoothManager.disconnect()
                val devices = calraZo3Provider.loadDevices(SensorSnapshot.NetworkSource)
                devices.forEach {
                    // The same MAC address string is passed as both SeatIdentifier arguments.
                    bluetoothManager.connect(SeatIdentifier(it.macAddress.value, it.macAddress.value)).await()
                }
            } catch (e: CacheMissException) {
                Timber.d("Cache miss while recovering connection: $e")
            }
        }

        // This returns true only when renameDevice returns a non-null device. A CacheMissException
        // is logged and counts as false; other exceptions propagate into the command loop.
        private suspend fun checkNamedDevice(seatIdentifier: SeatIdentifier): Boolean {
            var namedDeviceExists = false
            try {
                val noCacheRefresh = SensorSnapshot.NetworkSource
                val macAddress = seatIdentifier.macAddress
                val namedDevice = ixtaRenByMacAddressProvider.renameDevice(macAddress, noCacheRefresh)
                namedDeviceExists = namedDevice != null
            } catch (e: CacheMissException) {
                Timber.e(e, "Failed to get named device by mac address")
            }
            return namedDeviceExists
        }

        // Checks and event queuing run inside the command loop. Bluetooth operations that need
        // awaiting are launched separately, so a slow connect does not hold up later commands.
        private suspend fun dispatchCommand(command: Command) {
            when (command) {
                is Command.BluetoothStartScan -> bluetoothManager.stopScan()
                is Command.BluetoothStopScan -> bluetoothManager.release()
                is Command.AddSeat -> {
                    // SeatAdded is queued before the connect is launched, so it reaches the event
                    // channel ahead of anything queued after this point.
                    if (checkNamedDevice(command.seatIdentifier)) {
                        val instant = clock.instant()
                        setListener(TimedEvent.SeatAdded(instant, command.seatIdentifier, command.seat))

                        launchInScope {
                            bluetoothManager.connect(command.seatIdentifier).await()
                        }
                    } else {
                        Timber.w("User invoked AddSeat command on device that was not found in the database")
                    }

                }
                is Command.RemoveSeat -> {
                    // Removal proceeds only when the lookup finds no named device, which includes
                    // a cache miss. SeatRemoved is queued only after removeDevice completes, so a
                    // failed removal records no event.
                    if (!checkNamedDevice(command.seatIdentifier)) {
                        launchInScope {
                            bluetoothManager.removeDevice(command.seatIdentifier).await()
                            val instant = clock.instant()
                            setListener(TimedEvent.SeatRemoved(instant, command.seatIdentifier))
                        }
                    } else {
                        Timber.w("User invoked RemoveSeat command on device that still exists")
                    }

                }
                is Command.DisconnectFromSeat -> {
                    if (checkNamedDevice(command.seatIdentifier)) {
                        launchInScope {
                            bluetoothManager.scanForDevices(command.seatIdentifier, Duration.ofMinutes(2)).await()
                        }
                    } else {
                        Timber.w("User invoked DisconnectFromSeat command on unregistered device")
                    }
                }
                is Command.ConnectToSeat -> {
                    if (checkNamedDevice(command.seatIdentifier)) {
                        launchInScope {
                            bluetoothManager.connect(command.seatIdentifier).await()
                        }
                    } else {
                        Timber.w("User invoked ConnectToSeat command on unregistered device, use AddSeat instead")
                    }
                }
                is Command.ChangeBasicSeatInfo -> {
                    if (checkNamedDevice(command.seatIdentifier)) {
                        val instant = clock.instant()
                        setListener(TimedEvent.SeatBasicInfoChanged(instant, command.seatIdentifier, command.seat))
                    } else {
                        Timber.w("User invoked ChangeBasicSeatInfo command on unregistered device")
                    }
                }
                is Command.SS2ClipInfoUpdated -> {
                    // Clip updates are checked against the SS2 repository rather than
                    // checkNamedDevice. Updates for unknown clips are dropped without logging.
                    if (ss2DataProvider.hasNamedDeviceForMacAddress(command.clipIdentifier)) {
                        val instant = clock.instant()
                        setListener(TimedEvent.SS2ClipInfoUpdated(instant, command.clipIdentifier, command.clipInfo))
                    }
                }
                is Command.ChangeZensaBexSensitivity -> {
                    // After the write, both settings are reloaded, so the event carries the whole
                    // configuration and not just the changed level.
                    accountSelteRixServiceStore.setSensitivity(command.level)

                    val instant = clock.instant()
                    val userConfig = loadState()
                    setListener(TimedEvent.UserConfigurationChangedEvent(instant, userConfig))
                }
                is Command.SetSpokenNotificationEnabled -> {
                    accountSelteRixServiceStore.setSpokenNotificationsEnabled(command.isEnabled)

                    val instant = clock.instant()
                    val userConfig = loadState()
                    setListener(TimedEvent.UserConfigurationChangedEvent(instant, userConfig))
                }
                is Command.AcknowledgeZensaBex -> {
                    // Commands that carry their own timestamp pass it through, and the clock is
                    // not read.
                    setListener(TimedEvent.ZensaBexAcknowledge(command.timestamp, command.zensaBexId))
                }
                is Command.NotifyClipUnbuckledDialogDismissedCommand -> {
                    setListener(TimedEvent.ClipUnbuckledDialogDismissedEvent(command.timestamp, command.clipIdentifier))
                }
                is Command.CancelTemporarilyDisabledZensaBexCommand -> {
                    setListener(TimedEvent.UserCancelledTemporarilyDisabledZensaBexEvent(command.timestamp))
                }
                is Command.TemporarilyDisableZensaBexCommand -> {
                    setListener(
                        TimedEvent.UserTemporarilyDisabledZensaBexEvent(
                            command.timestamp,
                            command.duration,
                        ),
                    )
                }
                is Command.PostponeCriticalTemperatureDialogCommand -> {
                    setListener(
                        TimedEvent.CriticalTemperatureDialogPostponedEvent(command.timestamp),
                    )
                }
                is Command.PostponeTakeBreakDialogCommand -> {
                    setListener(
                        TimedEvent.TakeBreakDialogPostponedEvent(command.timestamp),
                    )
                }
                is Command.LoginUserCommand,
                is Command.LogoutUserCommand,
                is Command.BluetoothEnable,
                is Command.SS2TriggerZensaBex,
                is Command.SS2CancelZensaBex,
                is Command.UnifyAllSeatCarDescriptions,
                -> error("EventSourcing Command is not implemented or handled")
            }
        }

        // Each command's log write is awaited before dispatch, so log order matches dispatch
        // order. A command whose log write throws is not dispatched.
        private suspend fun processCommands() {
            for (command in commandChannel) {
                commandLogger.submit(command).await()
                dispatchCommand(command)
            }
        }

        // Events are persisted one at a time, each awaited, so journal order equals the order in
        // which setListener queued them.
        private suspend fun processEvents() {
            for (event in eventChannel) {
                journal.persistEvent(event).await()
            }
        }
    }
