/*
 * Defines the closed set of navigation events that a join-family flow can emit. One event carries
 * two flags about the family's devices, and two stateless singletons cover returning to the splash
 * screen and going back. All three compare by value, so consumers can test events with equals or
 * use them as keys in hashed collections. The singleton constructors are private, so INSTANCE is
 * the only normal way to obtain those events.
 */
package com.pelrano.selterix.ui.joinfamily;

/**
 * Navigation events for JoinFamily flow.
 */
public interface JoinFamilyFlowNavigation {
    /** Navigate to Devices & Permissions screen */
    final class GoToDevicesPermission implements JoinFamilyFlowNavigation {
        /**
         * Both flags are final and set only in the constructor, so an event never changes after it
         * is created.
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
            // The instanceof test also rejects null, so equals(null) returns false. Because the
            // class is final, no subclass can make the comparison asymmetric.
            if (!(o instanceof JoinFamilyFlowNavigation.GoToDevicesPermission)) {
                return false;
            }
            JoinFamilyFlowNavigation.GoToDevicesPermission other = (JoinFamilyFlowNavigation.GoToDevicesPermission) o;
            if (familyHasSoothingDevice != other.familyHasSoothingDevice) {
                return false;
            }
            return familyHasSelteRix == other.familyHasSelteRix;
        }

        @Override
        public int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false. So (true, false) hashes to
            // 1231*31+1237 = 39398, and (false, true) hashes to 1237*31+1231 = 39578, which keeps
            // the two orderings apart.
            return Boolean.hashCode(familyHasSoothingDevice) * 31 + Boolean.hashCode(familyHasSelteRix);
        }

        @Override
        public String toString() {
            return "GoToDevicesPermission(familyHasSoothingDevice=" + familyHasSoothingDevice + ", familyHasSelteRix=" + familyHasSelteRix + ")";
        }
    }

    /** Navigate to Splash */
    final class GoToSplash implements JoinFamilyFlowNavigation {
        /**
         * This is shared by every caller, because the private constructor blocks any other
         * instantiation.
         */
        public static final JoinFamilyFlowNavigation.GoToSplash INSTANCE = new JoinFamilyFlowNavigation.GoToSplash();

        private GoToSplash() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof JoinFamilyFlowNavigation.GoToSplash)) {
                return false;
            }
            // Any GoToSplash is equal to any other, since the class holds no state.
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed hash stays consistent with equals because all instances are equal.
            return 2041949082;
        }

        @Override
        public String toString() {
            return "GoToSplash";
        }
    }

    /** Navigate back */
    final class GoBack implements JoinFamilyFlowNavigation {
        public static final JoinFamilyFlowNavigation.GoBack INSTANCE = new JoinFamilyFlowNavigation.GoBack();

        private GoBack() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof JoinFamilyFlowNavigation.GoBack)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed value for the same reason as GoToSplash, since GoBack has no fields.
            return -2070822977;
        }

        @Override
        public String toString() {
            return "GoBack";
        }
    }
}
