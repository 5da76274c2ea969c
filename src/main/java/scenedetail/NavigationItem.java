/*
 * Navigation targets. BackItem is a stateless singleton, so every BackItem equals every other,
 * hashes to a fixed value and prints as "Back".
 */
package scenedetail;

public interface NavigationItem {

    final class BackItem implements NavigationItem {

        public static final BackItem INSTANCE = new BackItem();

        @Override
        public boolean equals(Object obj) {
            return this == obj || (obj instanceof BackItem);
        }

        @Override
        public int hashCode() {
            return -1447293234;
        }

        @Override
        public String toString() {
            return "Back";
        }

        private BackItem() {
        }
    }
}
