/*
 * Navigation actions modelled as a marker interface with three nested data-free singletons:
 * GoBack, Reload and ShareProduct. Each one has a private constructor, a public INSTANCE, equality
 * by type, a constant hash and a toString of its own name. Callers can therefore compare actions
 * with equals or branch on instanceof.
 */
package app.ui.manual;

public interface NavigationAction {

    public final class GoBack implements NavigationAction {
        public static final GoBack INSTANCE = new GoBack();

        /**
         * The private constructor keeps INSTANCE the only GoBack, so the instanceof test in equals
         * and plain reference checks give the same answer.
         */
        private GoBack() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof GoBack;
        }

        public int hashCode() {
            return -1775516994;
        }

        public String toString() {
            return "GoBack";
        }
    }

    public final class Reload implements NavigationAction {
        public static final Reload INSTANCE = new Reload();

        private Reload() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof Reload;
        }

        public int hashCode() {
            return -1468566936;
        }

        public String toString() {
            return "Reload";
        }
    }

    public final class ShareProduct implements NavigationAction {
        public static final ShareProduct INSTANCE = new ShareProduct();

        private ShareProduct() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof ShareProduct;
        }

        public int hashCode() {
            return -2122111585;
        }

        public String toString() {
            return "ShareProduct";
        }
    }
}
