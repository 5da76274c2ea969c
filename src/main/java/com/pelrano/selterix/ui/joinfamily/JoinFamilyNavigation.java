/*
 * Models the join-family navigation events as a sealed-style interface with three final
 * implementations. GoToDevicesPermission carries whether the family has a soothing device and
 * whether it has a SelteRix. GoToSplash and GoBack are field-less singletons reached through
 * INSTANCE. Each implementation overrides equals, hashCode and toString, so events behave as
 * values when a consumer compares them, logs them or stores them.
 */
package com.pelrano.selterix.ui.joinfamily;

/**
 * Navigation events for JoinFamily flow.
 */
public interface JoinFamilyNavigation {
    /** Navigate to Devices & Permissions screen */
    final class GoToDevicesPermission implements JoinFamilyNavigation {
        /**
         * Both flags are immutable after construction, which makes the object safe to reuse as a
         * value.
         */
        private final boolean familyHasSoothingDevice;
        private final boolean familyHasSelteRix;

        public GoToDevicesPermission(boolean familyHasSoothingDevice, boolean familyHasSelteRix) {
            this.familyHasSoothingDevice = familyHasSoothingDevice;
            this.familyHasSelteRix = familyHasSelteRix;
        }

        public final boolean getFamilyHasSelteRix() {
            return familyHasSelteRix;
        }

        public final boolean getFamilyHasSoothingDevice() {
            return familyHasSoothingDevice;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // The instanceof check returns false for null and for events of other types.
            if (!(o instanceof JoinFamilyNavigation.GoToDevicesPermission)) {
                return false;
            }
            JoinFamilyNavigation.GoToDevicesPermission other = (JoinFamilyNavigation.GoToDevicesPermission) o;
            if (familyHasSoothingDevice != other.familyHasSoothingDevice) {
                return false;
            }
            // This is reached only when the soothing-device flags match, so the result depends on
            // the SelteRix flags alone.
            return familyHasSelteRix == other.familyHasSelteRix;
        }

        @Override
        public int hashCode() {
            // For example, two true flags give 1231*31+1231 = 39392, and two false flags give
            // 1237*31+1237 = 39584.
            return Boolean.hashCode(familyHasSoothingDevice) * 31 + Boolean.hashCode(familyHasSelteRix);
        }

        @Override
        public String toString() {
            return "GoToDevicesPermission(familyHasSoothingDevice=" + familyHasSoothingDevice + ", familyHasSelteRix=" + familyHasSelteRix + ")";
        }
    }

    /** Navigate to Splash */
    final class GoToSplash implements JoinFamilyNavigation {
        /**
         * There is a single shared event; callers compare against it or reuse it rather than
         * constructing new ones.
         */
        public static final JoinFamilyNavigation.GoToSplash INSTANCE = new JoinFamilyNavigation.GoToSplash();

        private GoToSplash() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof JoinFamilyNavigation.GoToSplash)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A constant hash is correct here because every GoToSplash equals every other.
            return -1463807293;
        }

        @Override
        public String toString() {
            return "GoToSplash";
        }
    }

    /** Navigate back */
    final class GoBack implements JoinFamilyNavigation {
        public static final JoinFamilyNavigation.GoBack INSTANCE = new JoinFamilyNavigation.GoBack();

        private GoBack() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof JoinFamilyNavigation.GoBack)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // This is constant because GoBack has no fields, which matches its equals that accepts
            // any GoBack.
            return 2050499432;
        }

        @Override
        public String toString() {
            return "GoBack";
        }
    }
}
