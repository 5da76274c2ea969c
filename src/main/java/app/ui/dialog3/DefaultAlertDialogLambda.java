/*
 * Holds every argument of one alert dialog call so the call can be replayed later. The constructor
 * stores the seventeen values as given. When invoke runs with a composer and an int, it passes
 * those values plus the two new arguments to DefaultAlertDialog.defaultAlertDialogCall and returns
 * that call's result. Nothing else is kept between calls, so each replay uses the same captured
 * slots, dismiss callback, colors, elevation and properties.
 */
package app.ui.dialog3;

import K0.k_2;

import androidx.compose.ui.d_2;

import e1.t0_2;

import kg.a_2;

import kotlin.jvm.functions.Function2;

// Recomposition callback that calls the dialog again with the captured arguments.
public final class DefaultAlertDialogLambda implements Function2 {
   public final a_2 $onDismissRequest;
   public final Function2 $confirmButton;
   public final d_2 $modifier;
   public final Function2 $dismissButton;
   public final Function2 $icon;
   public final Function2 $title;
   public final Function2 $text;
   public final t0_2 $shape;
   public final long $containerColor;
   public final long $iconColor;
   public final long $titleColor;
   public final long $textColor;
   public final float $tonalElevation;
   public final androidx.compose.ui.window.i_2 $properties;
   /**
    * The three change masks are fixed at capture and sent back unchanged on every invoke. They are
    * separate from the int that invoke receives as its second argument.
    */
   public final int $changed;
   public final int $changed1;
   public final int $changed2;

   /**
    * Only stores its arguments, with no checks, so a null slot such as a missing icon or title
    * reaches the dialog call unchanged.
    */
   public DefaultAlertDialogLambda(a_2 $onDismissRequest, Function2 $confirmButton, d_2 $modifier, Function2 $dismissButton, Function2 $icon, Function2 $title, Function2 $text, t0_2 $shape, long $containerColor, long $iconColor, long $titleColor, long $textColor, float $tonalElevation, androidx.compose.ui.window.i_2 $properties, int $changed, int $changed1, int $changed2) {
      this.$onDismissRequest = $onDismissRequest;
      this.$confirmButton = $confirmButton;
      this.$modifier = $modifier;
      this.$dismissButton = $dismissButton;
      this.$icon = $icon;
      this.$title = $title;
      this.$text = $text;
      this.$shape = $shape;
      this.$containerColor = $containerColor;
      this.$iconColor = $iconColor;
      this.$titleColor = $titleColor;
      this.$textColor = $textColor;
      this.$tonalElevation = $tonalElevation;
      this.$properties = $properties;
      this.$changed = $changed;
      this.$changed1 = $changed1;
      this.$changed2 = $changed2;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The composer is cast to k_2 and the second argument to Integer, so an object of any other
      // type throws ClassCastException here.
      return DefaultAlertDialog.defaultAlertDialogCall(this.$onDismissRequest, this.$confirmButton, this.$modifier, this.$dismissButton, this.$icon, this.$title, this.$text, this.$shape, this.$containerColor, this.$iconColor, this.$titleColor, this.$textColor, this.$tonalElevation, this.$properties, this.$changed, this.$changed1, this.$changed2, (k_2)composer, (Integer)changed);
   }
}
