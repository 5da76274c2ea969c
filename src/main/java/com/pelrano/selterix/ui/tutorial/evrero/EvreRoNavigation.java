/*
 * Defines the two navigation events the Soothing Handle tutorial can emit: going to the
 * permissions screen and going to the discover screen. Both are field-less final classes whose
 * private constructors leave INSTANCE as the only normal instance. Each overrides equals, hashCode
 * and toString, so events compare, hash and print as values.
 */
package com.pelrano.selterix.ui.tutorial.evrero;

/**
 * Navigation events for Soothing Handle tutorial.
 */
public interface EvreRoNavigation {
    /** Navigate to Permissions screen */
    final class GoToPermissions implements EvreRoNavigation {
        /**
         * Consumers can compare events against this single shared instance.
         */
        public static final EvreRoNavigation.GoToPermissions INSTANCE = new EvreRoNavigation.GoToPermissions();

        private GoToPermissions() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof EvreRoNavigation.GoToPermissions)) {
                return false;
            }
            // Every GoToPermissions is equal to every other, because the class carries no state.
            return true;
        }

        @Override
        public int hashCode() {
            // A constant hash is consistent with equals here, since all instances are equal.
            return 457460727;
        }

        @Override
        public String toString() {
            return "GoToPermissions";
        }
    }

    /** Navigate to Discover screen */
    final class GoToDiscover implements EvreRoNavigation {
        public static final EvreRoNavigation.GoToDiscover INSTANCE = new EvreRoNavigation.GoToDiscover();

        private GoToDiscover() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof EvreRoNavigation.GoToDiscover)) {
                return false;
            }
            // The instanceof check above already returns false for null and for other event types.
            return true;
        }

        @Override
        public int hashCode() {
            return 651464022;
        }

        @Override
        public String toString() {
            return "GoToDiscover";
        }
    }
}
