/*
 * Declares getters for the shared dependencies an implementation must supply.
 */
package analytics.transport;

import Eg.H_2;
import Eg.L_2;

import zi.c_2;

public interface AppDependencies {
    L_2 getJsonFormat();

    H_2 getIoScope();

    H_2 getDefaultScope();

    H_2 getMainScope();

    c_2 getStorage();
}
