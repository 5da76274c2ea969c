package app.prerequisites3;

import app.prerequisites.PrerequisitesState;

import java.util.List;

public interface ListState {

    /**
     * accepts ignores its argument and always returns true.
     */
    abstract class Defaults {
        // Default implementation of isLoading()
        public static boolean accepts(ListState state) {
            return true;
        }
    }

    List getItems();
    
    List getSelectedItems();
    
    boolean isLoading();
    
    boolean contains(PrerequisitesState item);
}
