/*
 * Captures the ten arguments of one ActionButtonBaseKt.buttonWithPadding call, including the O_2
 * border, so the call can be repeated later with a new Composer and changed value. The constructor
 * stores them unchanged. invoke copies them to locals, casts its two untyped arguments and
 * forwards twelve values in the callee's order, returning its result.
 */
package actionbutton;

import K0.Composer;

import Q1.h_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import l0.O_2;

import androidx.compose.ui.Modifier;

public final class OutlinedColorsLambda implements Function2 {
      public final Function3 $content;
      public final boolean $enabled;
      public final ButtonColors $colors;
      public final Modifier $modifier;
      public final h_2 $shape;
      public final O_2 $border;
      public final ButtonState $state;
      public final Function0 $onClick;
      public final int $$changed;
      public final int $$default;

      /**
       * Parameter order differs from field order: state, onClick, border and colors come first.
       * Callers must keep this order, since nothing checks it beyond the types.
       */
      public OutlinedColorsLambda(ButtonState state, Function0 onClick, O_2 border, ButtonColors colors, Modifier modifier, h_2 shape, boolean enabled, Function3 content, int changed, int defaultMask) {
         this.$state = state;
         this.$onClick = onClick;
         this.$border = border;
         this.$colors = colors;
         this.$modifier = modifier;
         this.$shape = shape;
         this.$enabled = enabled;
         this.$content = content;
         this.$$changed = changed;
         this.$$default = defaultMask;
      }

      @Override
      public final Object invoke(Object composerArg, Object changedArg) {
         ButtonState state = this.$state;
         Function0 onClick = this.$onClick;
         O_2 border = this.$border;
         ButtonColors colors = this.$colors;
         Modifier modifier = this.$modifier;
         h_2 shape = this.$shape;
         boolean enabled = this.$enabled;
         Function3 content = this.$content;
         int changed = this.$$changed;
         int defaultMask = this.$$default;
         Composer composer = (Composer)composerArg;
         // changedArg must be an Integer: a null fails on unboxing, and any other type fails the
         // cast before buttonWithPadding is reached.
         int changedInt = (Integer)changedArg;
         return ActionButtonBaseKt.buttonWithPadding(state, onClick, border, colors, modifier, shape, enabled, content, changed, defaultMask, composer, changedInt);
      }
   }
