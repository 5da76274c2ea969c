/*
 * Navigation is a type whose one shown case, NavigateBack, is a singleton value that carries no
 * data.
 */
package app.dorrarix;

public interface Navigation {

    public static final class NavigateBack implements Navigation {
        public static final NavigateBack INSTANCE = new NavigateBack();

        /**
         * The private constructor leaves INSTANCE as the only object.
         */
        private NavigateBack() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false with no separate check.
            if (!(other instanceof NavigateBack)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed constant keeps hashCode consistent with equals, which treats every
            // NavigateBack as equal.
            return 1894927766;
        }

        @Override
        public String toString() {
            return "NavigateBack";
        }
    }
}
