/*
 * Abstract S0_2 base whose subclasses supply a layout step, semantics, a modifier and drawing into
 * an f_2.
 */
package ui.text.support;

import E1.W_2;

import K0.S0_2;

import androidx.compose.ui.d_2;

import g1.f_2;

import s1.s_2;

public abstract class ModifierNodeBase implements S0_2 {

    public abstract void applyLayout(W_2 layoutNode);

    public abstract void applySemantics(s_2 semanticsPropertyReceiver);

    public abstract d_2 getModifier();

    public abstract void draw(f_2 drawScope);
}
