package app.data.remote;

import kotlin.coroutines.Continuation;
import app.sensor.state.SensorSnapshot;

public interface RemoteInvoker {
    Object invoke(String seatId, SensorSnapshot clipDuration, Continuation continuation);
    abstract class InvokeDefaults{
        // Default-argument bridge: bit 1 of the mask selects the default snapshot.
        public static Object invokeWithDefaults(final RemoteInvoker invoker,final String seatId,SensorSnapshot snapshot,Continuation continuation,final int mask,final Object marker) {
            // A non-null marker means a super call, which is always rejected here.
            if(marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke-U9pTlYY");
            } else {

                // Bit n maps to parameter n. seatId is bit 0 and never defaulted. Mask 2 replaces
                // snapshot with a default CalraZoRequest; mask 0 keeps the caller's.
                if((mask & 2) != 0) {
                    snapshot = new SensorSnapshot.CalraZoRequest();
                }

                return invoker.invoke(seatId, snapshot, continuation);
            }
        }
    }

}
