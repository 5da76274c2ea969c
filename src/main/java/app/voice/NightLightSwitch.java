/*
 * Turns the night light on or off by flag and completes with Unit.
 */
package app.voice;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface NightLightSwitch {
    Object setNightLight(boolean enabled, Continuation<? super Unit> continuation);
}
