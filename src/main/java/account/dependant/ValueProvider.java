/*
 * One no-argument invoke method that returns a g_2 value.
 */
package account.dependant;

import Hg.g_2;

public interface ValueProvider {

    g_2 invoke();
}
