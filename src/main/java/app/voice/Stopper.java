package app.voice;

import Hg.g_2;

/**
 * Stops with no arguments and hands back a g_2.
 */
public interface Stopper {
    g_2 invoke();
}
