/*
 * Captures the nine arguments of one ActionButtonBaseKt.smallButton call so the call can be
 * repeated later with a new Composer and changed value. invoke copies the stored values, casts its
 * two untyped arguments and forwards all eleven in the callee's order.
 */
package actionbutton;

import K0.Composer;

import Q1.h_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Modifier;

public final class TextColorsLambda implements Function2 {
      public final ButtonState $state;
      public final Function0 $onClick;
      public final ButtonColors $colors;
      public final Modifier $modifier;
      public final h_2 $shape;
      public final boolean $enabled;
      public final Function3 $content;
      public final int $$changed;
      public final int $$default;

      /**
       * Parameter order differs from field order, with state, onClick and colors first.
       */
      public TextColorsLambda(ButtonState state, Function0 onClick, ButtonColors colors, Modifier modifier, h_2 shape, boolean enabled, Function3 content, int changed, int defaultMask) {
         this.$state = state;
         this.$onClick = onClick;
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
         ButtonColors colors = this.$colors;
         Modifier modifier = this.$modifier;
         h_2 shape = this.$shape;
         boolean enabled = this.$enabled;
         Function3 content = this.$content;
         int changed = this.$$changed;
         int defaultMask = this.$$default;
         Composer composer = (Composer)composerArg;
         // changedArg must be an Integer; a null fails on unboxing.
         int changedInt = (Integer)changedArg;
         return ActionButtonBaseKt.smallButton(state, onClick, colors, modifier, shape, enabled, content, changed, defaultMask, composer, changedInt);
      }
   }
