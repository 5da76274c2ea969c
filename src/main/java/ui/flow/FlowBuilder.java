/*
 * Template: build() makes a fresh f_2, lets the subclass's configure fill it, then returns its c
 * field.
 */
package ui.flow;

import Of.f_2;

import tf.i_2;

import wf.c_2;

import zf.e_2;

public abstract class FlowBuilder extends i_2 {

    public final c_2 build() {
        f_2 builder = new f_2();
        configure(builder);
        return builder.c;
    }

    public abstract void configure(e_2 builder);
}
