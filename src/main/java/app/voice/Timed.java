package app.voice;

import Hg.g_2;
import evrero.EvreRoIdentifier;

public interface Timed {
    g_2 playFor(EvreRoIdentifier evreRoIdentifier, long duration);

    public abstract class TimedDefaults {
        /**
         * Supplies omitted arguments before delegating to playFor on the given Timed instance.
         */
        public static g_2 playForDefaults(Timed timed, EvreRoIdentifier evreRoIdentifier, long duration, int mask, Object marker) {
            // A non-null marker means a super call, which this helper cannot serve.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke-HG0u8IE");
            }
            // Bit 2 of the mask means the duration was left out: default to one hour.
            if ((mask & 2) != 0) {
                ug.b_2.a_2 companion = ug.b_2.d;
                duration = ug.d_2.s(1, ug.e_2.HOURS);
            }
            return timed.playFor(evreRoIdentifier, duration);
        }
    }
}
