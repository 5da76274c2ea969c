/*
 * playFor returns a Flow of Integer for an identifier over a duration. TimedDefaults fills in a
 * default duration for callers that leave it out, then calls playFor.
 */
package app.voice;

import kotlinx.coroutines.flow.Flow;
import evrero.EvreRoIdentifier;

public interface Timed {
    Flow<Integer> playFor(EvreRoIdentifier evreRoIdentifier, long duration);

    public abstract class TimedDefaults {
        public static Flow<Integer> playForDefaults(Timed timed, EvreRoIdentifier evreRoIdentifier, long duration, int mask, Object marker) {
            // A non-null marker signals a super call, which this helper cannot serve, so it
            // throws.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke-HG0u8IE");
            }
            // Bit 2 of the mask means the duration was left out: default to one hour.
            if ((mask & 2) != 0) {
                duration = kotlin.time.DurationKt.toDuration(1, kotlin.time.DurationUnit.HOURS);
            }
            // With mask 0 the caller's duration passes through unchanged. With mask 2 or 3 it is
            // replaced by the one-hour default.
            return timed.playFor(evreRoIdentifier, duration);
        }
    }
}
