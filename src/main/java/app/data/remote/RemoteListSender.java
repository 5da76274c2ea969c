package app.data.remote;

import kotlin.coroutines.Continuation;
import app.sensor.state.SensorSnapshot;
import java.util.List;

public interface RemoteListSender {
    Object sendList(SensorSnapshot track, List payload, Continuation continuation);
    abstract class SendListDefaults{
        // Default-argument bridge: bit 0 of the mask selects the default snapshot.
        public static Object sendListWithDefaults(final RemoteListSender sender,SensorSnapshot track ,final List payload, Continuation continuation,int mask, Object marker) {
            // A non-null marker signals a super call, which is always unsupported.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            }
            // track is parameter 0, so mask 1 swaps in a default CalraZoRequest. payload has no
            // default and is always passed through.
            if ((mask & 1) != 0) {
                track = new SensorSnapshot.CalraZoRequest();
            }

            return sender.sendList(track, payload, continuation);
        }
    }
}
