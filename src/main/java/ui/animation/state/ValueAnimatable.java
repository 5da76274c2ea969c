package ui.animation.state;

import Ch.f_2;
import Ch.g_2;

import ag.e_2;

/**
 * Both animate methods take a continuation parameter and return an untyped Object.
 */
public interface ValueAnimatable {

    Object getDefaultValue();

    Object animateVelocity(g_2 source, e_2 continuation);

    Object animateValue(Object value, f_2 sink, e_2 continuation);
}
