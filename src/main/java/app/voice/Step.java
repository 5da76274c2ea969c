package app.voice;

import ag.e_2;

/**
 * Steps run with only a continuation and no input of their own.
 */
public interface Step {
    /**
     * The result is an untyped Object and is left to the caller to interpret.
     */
    Object run(e_2 continuation);
}
