/*
 * Defines a single navigation action, GoBack, as a stateless singleton with hand-written equality.
 */
package app.home.disablechildalone;

public interface NavigationAction {

    final class GoBack implements NavigationAction {
        public static final NavigationAction.GoBack INSTANCE = new NavigationAction.GoBack();

        private GoBack() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Only instances of this class are equal, so AlarmAction.GoBack prints the same text
            // but is not equal.
            if (!(o instanceof NavigationAction.GoBack)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 555143978;
        }

        @Override
        public String toString() {
            return "GoBack";
        }
    }
}
