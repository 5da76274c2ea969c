package app.api;

import app.sensor.state.SensorSnapshot;

import kotlin.coroutines.Continuation;

public interface RequestSender {
    Object sendRequest(String id, SensorSnapshot sensorSnapshot, Continuation<? super Object> continuation);

    // Kotlin default-argument bridge for sendRequest
    abstract class DefaultImpls {
        public static Object sendRequest$default(RequestSender requestSender, String id, SensorSnapshot sensorSnapshot, Continuation continuation, int defaults, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke-nyhCKWc");
            }
            // Bit 2 is the second parameter. When it is set, sensorSnapshot was omitted and
            // becomes a CalraZoRequest whose own two flags are defaulted (mask 3).
            if ((defaults & 2) != 0) {
                sensorSnapshot = new SensorSnapshot.CalraZoRequest();
            }
            return requestSender.sendRequest(id, sensorSnapshot, continuation);
        }
    }
}
