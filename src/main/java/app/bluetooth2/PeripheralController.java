/*
 * Defines the operations on a Bluetooth peripheral, and each one is keyed by the peripheral's MAC
 * address string. The operations are connecting and disconnecting, adding and removing the
 * peripheral, reading its status, playing option and night light status, and setting brightness,
 * volume, timer, motion, playing option and the DraviVel value. Methods taking a Continuation are
 * Kotlin suspending functions seen from Java, and each returns either its result or a suspension
 * marker. Connection state and incoming RemoteCommand values arrive as Flows. The nested Defaults
 * class supplies the night light timeout when a Kotlin caller leaves it out.
 */
package app.bluetooth2;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import app.lighting.state.NightLightStatus;

import app.lighting.state.PeripheralConnectionState;

import app.lighting.state.Motion;

import app.lighting.state.PeripheralType;

import app.lighting.state.PlayingOption;

import app.lighting.state.RemoteCommand;

import app.lighting.state.StatusData;

import app.lighting.state.Timer;

import kotlin.Unit;

public interface PeripheralController {
    Object connect(String macAddress, Continuation<? super Unit> continuation);

    Object setBrightness(String macAddress, byte value, Continuation<? super Unit> continuation);

    Object readPlayingOption(String macAddress, Continuation<? super PlayingOption> continuation);

    Object getHandleNightLightStatus(String macAddress, long timeoutMillis, Continuation<? super NightLightStatus> continuation);

    Object disconnect(String macAddress, Continuation<? super Unit> continuation);

    Object removePeripheral(String macAddress, Continuation<? super Unit> continuation);

    Flow<RemoteCommand> observeStatus(String macAddress);

    Flow<PeripheralConnectionState> observeConnectionState(String macAddress);

    Object setDraviVel(String macAddress, byte value, Continuation<? super Unit> continuation);

    Object setVolume(String macAddress, byte value, Continuation<? super Unit> continuation);

    Object setTimer(String macAddress, Timer timer, Continuation<? super Unit> continuation);

    /**
     * This is a plain synchronous call, unlike the suspending setters around it, and it pairs the
     * address with a PeripheralType.
     */
    void addPeripheral(String macAddress, PeripheralType peripheralType);

    Object setPlayingOption(String macAddress, PlayingOption playingOption, Continuation<? super Unit> continuation);

    Object setMotion(String macAddress, Motion motion, Continuation<? super Unit> continuation);

    Object readStatus(String macAddress, Continuation<? super StatusData> continuation);

    public abstract class Defaults {
        // Default-argument bridge: bit 2 of the mask means the timeout was omitted and defaults to 10 seconds.
        public static Object getHandleNightLightStatus(PeripheralController self, String macAddress, long l, Continuation<? super NightLightStatus> c, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getHandleNightLightStatus-8Mi8wO0");
            }
            if ((i & 2) != 0) {
                // The implementations read the long as milliseconds, so 10 seconds is 10000.
                l = 10000L;
            }
            // The call goes through the interface so that the implementation's override runs. For
            // example, mask 2 with l = 500 calls it with 10000, while mask 0 keeps 500.
            return self.getHandleNightLightStatus(macAddress, l, c);
        }
    }
}
