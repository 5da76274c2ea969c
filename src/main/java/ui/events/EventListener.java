/*
 * Declares a single callback, onEvent, that receives an EvreRoScene argument.
 */
package ui.events;

import evrero.EvreRoScene;

public interface EventListener {
    void onEvent(EvreRoScene scene);
}
