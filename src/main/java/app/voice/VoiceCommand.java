/*
 * Four stateless voice commands, each a final singleton with a private constructor and a shared
 * INSTANCE. equals is true for any object of the same class and false otherwise. hashCode returns
 * a fixed per-class constant, and toString returns the class name, so commands work as map keys,
 * compare by value, and log readably.
 */
package app.voice;

public interface VoiceCommand {

    public static final class PlayLatest implements VoiceCommand {
        /**
         * This is the only PlayLatest object, so comparing with == or equals gives the same
         * result.
         */
        public static final PlayLatest INSTANCE = new PlayLatest();

        private PlayLatest() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false with no separate check.
            if (!(other instanceof PlayLatest)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed constant keeps hashCode consistent with equals, which treats every
            // PlayLatest as equal.
            return -454181738;
        }

        @Override
        public String toString() {
            return "PlayLatest";
        }
    }

    public static final class StopPlaying implements VoiceCommand {
        public static final StopPlaying INSTANCE = new StopPlaying();

        private StopPlaying() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // As in PlayLatest, a null or foreign type fails the instanceof test and yields false.
            if (!(other instanceof StopPlaying)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1945265265;
        }

        @Override
        public String toString() {
            return "StopPlaying";
        }
    }

    /**
     * TurnOffNightLight and TurnOnNightLight are separate types, so equals between them is false
     * and each needs its own handling branch.
     */
    public static final class TurnOffNightLight implements VoiceCommand {
        public static final TurnOffNightLight INSTANCE = new TurnOffNightLight();

        private TurnOffNightLight() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Rejects null and other command types through instanceof.
            if (!(other instanceof TurnOffNightLight)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -422643691;
        }

        @Override
        public String toString() {
            return "TurnOffNightLight";
        }
    }

    /**
     * This is the only TurnOnNightLight object, reached through INSTANCE since the constructor is
     * private.
     */
    public static final class TurnOnNightLight implements VoiceCommand {
        public static final TurnOnNightLight INSTANCE = new TurnOnNightLight();

        private TurnOnNightLight() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Rejects null and other command types through instanceof.
            if (!(other instanceof TurnOnNightLight)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1720009909;
        }

        @Override
        public String toString() {
            return "TurnOnNightLight";
        }
    }
}
