/*
 * Static accessor that returns b0_2.b() as an H_2 on each call.
 */
package ui.coroutines;

import Eg.H_2;
import Eg.b0_2;

public abstract class DispatcherHolder {

    public static final H_2 getDispatcher() {
        return b0_2.b();
    }
}
