package app.bluetooth2;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import app.lighting.state.ConnectionState;

import app.lighting.state.PeripheralConnectionState;

import app.lighting.state.Motion;

import app.lighting.state.PeripheralType;

import app.lighting.state.PlayingOption;

import app.lighting.state.RemoteCommand;

import app.lighting.state.StatusData;

import app.lighting.state.Timer;

import kotlin.Unit;

import kotlin.time.DurationKt;

import kotlin.time.DurationUnit;

/**
 * Methods taking a Continuation are suspending; each returns its result or the coroutine
 * suspension marker.
 */
public interface PreferenceStore {
    Object getBoolean(String p0, Continuation<? super Unit> continuation);

    Object getByte(String p0, byte p1, Continuation<? super Unit> continuation);

    Object getEnumValue(String p0, Continuation<? super PlayingOption> continuation);

    Object getHandleNightLightStatus(String p0, long p1, Continuation<? super ConnectionState> continuation);

    Object getInt(String p0, Continuation<? super Unit> continuation);

    Object getString(String p0, Continuation<? super Unit> continuation);

    Flow<RemoteCommand> observeString(String p0);

    Flow<PeripheralConnectionState> observeValue(String p0);

    Object putByte(String p0, byte p1, Continuation<? super Unit> continuation);

    Object putByteValue(String p0, byte p1, Continuation<? super Unit> continuation);

    Object putEnum(String p0, Timer timer, Continuation<? super Unit> continuation);

    /**
     * The only write here without a Continuation, so it does not suspend.
     */
    void putPeripheralType(String p0, PeripheralType peripheralType);

    Object putStringSet(String p0, PlayingOption playingOption, Continuation<? super Unit> continuation);

    Object putTemperatureUnit(String p0, Motion motion, Continuation<? super Unit> continuation);

    Object removeValue(String p0, Continuation<? super StatusData> continuation);

    public abstract class Defaults {
        // Default-argument bridge: bit 2 of the mask means the timeout was omitted and defaults to 10 seconds.
        public static Object getHandleNightLightStatus(PreferenceStore self, String p0, long l, Continuation<? super ConnectionState> c, int i, Object obj) {
            // A non-null marker means a super call, which cannot apply default arguments here.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getHandleNightLightStatus-8Mi8wO0");
            }
            if ((i & 2) != 0) {
                // The long is a packed Duration, so the default is built with toDuration rather
                // than a raw 10.
                l = DurationKt.toDuration(10, DurationUnit.SECONDS);
            }
            return self.getHandleNightLightStatus(p0, l, c);
        }
    }
}
