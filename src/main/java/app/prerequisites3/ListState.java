/*
 * Describes a permission list with all items, selected items and a membership test, where
 * isLoading defaults to a static helper.
 */
package app.prerequisites3;

import app.permission.Permission;
import app.prerequisites.PrerequisitesState;

import java.util.List;

public interface ListState {

    abstract class Defaults {
        // Default implementation of isLoading()
        public static boolean accepts(ListState state) {
            // Ignores its argument, so any state that keeps the default isLoading reports true.
            return true;
        }
    }

    List<Permission> getItems();
    
    List<Permission> getSelectedItems();
    
    default boolean isLoading() { return Defaults.accepts(this); }
    
    boolean contains(PrerequisitesState item);
}
