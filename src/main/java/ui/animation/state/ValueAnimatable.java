/*
 * Exposes a default value and two suspending animation calls, taking a g_2, or a value plus an
 * f_2.
 */
package ui.animation.state;

import Ch.f_2;
import Ch.g_2;

import kotlin.coroutines.Continuation;

public interface ValueAnimatable {

    Object getDefaultValue();

    Object animateVelocity(g_2 source, Continuation continuation);

    Object animateValue(Object value, f_2 sink, Continuation continuation);
}
