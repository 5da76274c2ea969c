package app.voice;

import Hg.g_2;

/**
 * Exposes a no-argument invoke that returns a g_2.
 */
public interface Provider2 {
    g_2 invoke();
}
