/*
 * Defines two stateless singleton actions. Each has a private constructor and one shared INSTANCE,
 * with equals, hashCode and toString written by hand so that any two instances of the same class
 * compare equal.
 */
package app.home.disablechildalone;

public interface AlarmAction {

    final class CancelZensaBexAlarm implements AlarmAction {
        public static final AlarmAction.CancelZensaBexAlarm INSTANCE = new AlarmAction.CancelZensaBexAlarm();

        private CancelZensaBexAlarm() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Any instance of this class counts as equal, though the private constructor leaves
            // INSTANCE as the only one.
            if (!(o instanceof AlarmAction.CancelZensaBexAlarm)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is fixed because the class has no fields, so equal objects always share it.
            return -1940786938;
        }

        @Override
        public String toString() {
            return "CancelZensaBexAlarm";
        }
    }

    /**
     * Shares its simple name and toString with NavigationAction.GoBack but is a separate type, and
     * the instanceof check makes the two never compare equal.
     */
    final class GoBack implements AlarmAction {
        public static final AlarmAction.GoBack INSTANCE = new AlarmAction.GoBack();

        private GoBack() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AlarmAction.GoBack)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1400177601;
        }

        @Override
        public String toString() {
            return "GoBack";
        }
    }
}
