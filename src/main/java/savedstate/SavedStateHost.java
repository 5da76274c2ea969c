package savedstate;

import androidx.lifecycle.LifecycleOwner;

/**
 * Lifecycle owner that also hands out its saved-state registry.
 */
public interface SavedStateHost extends LifecycleOwner {
    SavedStateRegistry getSavedStateRegistry();
}
