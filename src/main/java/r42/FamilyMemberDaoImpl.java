package r42;

import app.sensor.state.SensorSnapshot;
import kotlin.coroutines.Continuation;

public interface FamilyMemberDaoImpl {
   Object invoke(SensorSnapshot snapshot, Continuation continuation);

   public abstract static class Defaults {
      /**
       * Only a null handler is accepted. The continuation is forwarded to invoke unchanged.
       */
      public static Object invoke$default(FamilyMemberDaoImpl useCase, SensorSnapshot snapshot, Continuation continuation, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
         } else {
            // Bit 0 of the mask means the argument was left out and takes its default.
            if ((mask & 1) != 0) {
               // Mask 3 sets bits 0 and 1, so both false values yield to CalraZoRequest's
               // defaults.
               snapshot = new SensorSnapshot.CalraZoRequest();
            }

            return useCase.invoke(snapshot, continuation);
         }
      }
   }
}
