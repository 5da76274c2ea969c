/*
 * Closed set of four option markers: each nested class implements Option, hides its constructor
 * and exposes one INSTANCE, so callers can compare options by identity or with instanceof.
 */
package coroutines;

public interface Option {
    public static final class FirstOption implements Option {
        public static final FirstOption INSTANCE = new FirstOption();

        private FirstOption() {
        }
    }

    public static final class FourthOption implements Option {
        public static final FourthOption INSTANCE = new FourthOption();

        private FourthOption() {
        }
    }

    public static final class SecondOption implements Option {
        public static final SecondOption INSTANCE = new SecondOption();

        private SecondOption() {
        }
    }

    public static final class ThirdOption implements Option {
        public static final ThirdOption INSTANCE = new ThirdOption();

        private ThirdOption() {
        }
    }
}
