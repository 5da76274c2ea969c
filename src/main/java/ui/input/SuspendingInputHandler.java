/*
 * Suspending input handler, also a j_2, taking an event and a function.
 */
package ui.input;

import kg.a_2;

import kotlin.coroutines.Continuation;

import s1.s_2;

import u1.j_2;

public interface SuspendingInputHandler extends j_2 {

    Object handleInput(s_2 inputEvent, a_2 function, Continuation continuation);
}
