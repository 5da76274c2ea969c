package app.voice;

import Hg.g_2;

/**
 * Starts with no arguments and hands back a g_2.
 */
public interface Starter {
    g_2 invoke();
}
