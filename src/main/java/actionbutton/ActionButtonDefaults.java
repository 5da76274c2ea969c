/*
 * Builds ButtonColors sets for filled, outlined, tinted outlined and text buttons. Each colour
 * comes either from the caller or from a ThemeColors lookup. Each builder reads defaultMask one
 * bit per colour argument, counting from the first. A set bit replaces that argument with a theme
 * value, and a clear bit keeps the caller's value. The tinted builder fills its unset colours from
 * its content and border colours, then calls the outlined builder with a zero mask so none of them
 * are replaced again.
 */
package actionbutton;

import K0.Composer;
import K0.ComposerKt;

import app.defaults.ThemeColors;

import e1.Color;

/**
 * Holds no state and is reached through INSTANCE; the private constructor keeps that the only
 * instance.
 */
public final class ActionButtonDefaults {
   /**
    * Set to 0 in the static block and not changed anywhere else in this class.
    */
   public static final int $stable;
   public static final ActionButtonDefaults INSTANCE = new ActionButtonDefaults();

   private ActionButtonDefaults() {
   }

   /**
    * Bits 1 through 128 map to the eight colour parameters in order. ThemeColors.getColors is
    * called once for each set bit, so a mask of 0 does no theme lookups at all.
    */
   public final ButtonColors filledButtonColors(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor, long loadingContainerColor, long loadingContentColor, long successContainerColor, long successContentColor, Composer composer, int changed, int defaultMask) {

      // Example: defaultMask 5 sets bits 1 and 4, so containerColor becomes the theme primary and
      // disabledContainerColor the theme secondary, while the other six keep the passed values.
      containerColor = (defaultMask & 1) != 0 ? ThemeColors.Companion.getColors(composer, 6).getPrimary() : containerColor;
      contentColor = (defaultMask & 2) != 0 ? ThemeColors.Companion.getColors(composer, 6).getOnPrimary() : contentColor;
      disabledContainerColor = (defaultMask & 4) != 0 ? ThemeColors.Companion.getColors(composer, 6).getSecondary() : disabledContainerColor;
      disabledContentColor = (defaultMask & 8) != 0 ? ThemeColors.Companion.getColors(composer, 6).getPrimary() : disabledContentColor;
      loadingContainerColor = (defaultMask & 16) != 0 ? ThemeColors.Companion.getColors(composer, 6).getInactive() : loadingContainerColor;
      loadingContentColor = (defaultMask & 32) != 0 ? ThemeColors.Companion.getColors(composer, 6).getOnInactive() : loadingContentColor;
      successContainerColor = (defaultMask & 64) != 0 ? ThemeColors.Companion.getColors(composer, 6).getSecondary() : successContainerColor;
      successContentColor = (defaultMask & 128) != 0 ? ThemeColors.Companion.getColors(composer, 6).getOnPrimary() : successContentColor;
      // ComposerKt.P runs only when ComposerKt.H() is true, and O runs under the same test after
      // the object is built, so the two calls stay paired around construction.
      if (ComposerKt.H()) {
         ComposerKt.P(1900222335, changed, -1, "com.example.app.common.ui.component.base.button.ActionButtonDefaults.filledButtonColors (ActionButtonDefaults.kt:19)");
      }

      Color.Companion colorCompanion = Color.b;
      // ButtonColors takes twelve colours in four groups of three: the unprefixed colours, then
      // disabled, loading and success. Here each group gets container, then content, with
      // colorCompanion.h() in the third slot.
      ButtonColors buttonColors = new ButtonColors(containerColor, contentColor, colorCompanion.h(), disabledContainerColor, disabledContentColor, colorCompanion.h(), loadingContainerColor, loadingContentColor, colorCompanion.h(), successContainerColor, successContentColor, colorCompanion.h(), null);
      if (ComposerKt.H()) {
         ComposerKt.O();
      }

      return buttonColors;
   }

   /**
    * Uses the same mask scheme as the filled builder. Here the first slot of every group is
    * colorCompanion.h(), and the third slot carries the border colour.
    */
   public final ButtonColors outlinedButtonColors(
           long contentColor, long borderColor, long disabledContentColor,
           long disabledBorderColor, long loadingContentColor, long loadingBorderColor,
           long successContentColor, long successBorderColor, Composer composer,
           int changed, int defaultMask
   ) {

      // Bit 1 maps to contentColor and bit 128 to successBorderColor; for example, defaultMask 255
      // takes all eight colours from the theme.
      contentColor = (defaultMask & 1) != 0 ? ThemeColors.Companion.getColors(composer, 6).getContent() : contentColor;
      borderColor = (defaultMask & 2) != 0 ? ThemeColors.Companion.getColors(composer, 6).getSecondary() : borderColor;
      disabledContentColor = (defaultMask & 4) != 0 ? ThemeColors.Companion.getColors(composer, 6).getInactive() : disabledContentColor;
      disabledBorderColor = (defaultMask & 8) != 0 ? ThemeColors.Companion.getColors(composer, 6).getSecondary() : disabledBorderColor;
      loadingContentColor = (defaultMask & 16) != 0 ? ThemeColors.Companion.getColors(composer, 6).getInactive() : loadingContentColor;
      loadingBorderColor = (defaultMask & 32) != 0 ? ThemeColors.Companion.getColors(composer, 6).getInactive() : loadingBorderColor;
      successContentColor = (defaultMask & 64) != 0 ? ThemeColors.Companion.getColors(composer, 6).getSecondary() : successContentColor;
      successBorderColor = (defaultMask & 128) != 0 ? ThemeColors.Companion.getColors(composer, 6).getSecondary() : successBorderColor;
      if (ComposerKt.H()) {
         ComposerKt.P(298311423, changed, -1, "com.example.app.common.ui.component.base.button.ActionButtonDefaults.outlinedButtonColors (ActionButtonDefaults.kt:47)");
      }

      Color.Companion colorCompanion = Color.b;
      // Group order matches the filled builder: unprefixed, disabled, loading, success, each as
      // colorCompanion.h(), content, border.
      ButtonColors buttonColors = new ButtonColors(colorCompanion.h(), contentColor, borderColor, colorCompanion.h(), disabledContentColor, disabledBorderColor, colorCompanion.h(), loadingContentColor, loadingBorderColor, colorCompanion.h(), successContentColor, successBorderColor, null);
      if (ComposerKt.H()) {
         ComposerKt.O();
      }

      return buttonColors;
   }

   /**
    * Bits 1 and 2 are never tested here, so contentColor and borderColor are always used as
    * passed. Bits 4 through 128 fill the other six colours from them.
    */
   public final ButtonColors tintedOutlinedButtonColors(long contentColor, long borderColor,
                                                        long disabledContentColor, long disabledBorderColor, long loadingContentColor,
                                                        long loadingBorderColor, long successContentColor, long successBorderColor,
                                                        Composer composer, int changed, int defaultMask
   ) {

      // Unset colours derive from the content colour, dimmed to 40% alpha where faded
      disabledContentColor = (defaultMask & 4) != 0 ? Color.o(contentColor, 0.4F, 0.0F, 0.0F, 0.0F, 14, null) : disabledContentColor;
      disabledBorderColor = (defaultMask & 8) != 0 ? Color.o(contentColor, 0.4F, 0.0F, 0.0F, 0.0F, 14, null) : disabledBorderColor;
      // Loading falls back to the full-strength content and border colours. Disabled and success
      // both fall back to the faded content colour, and that includes their border slots.
      loadingContentColor = (defaultMask & 16) != 0 ? contentColor : loadingContentColor;
      loadingBorderColor = (defaultMask & 32) != 0 ? borderColor : loadingBorderColor;
      successContentColor = (defaultMask & 64) != 0 ? Color.o(contentColor, 0.4F, 0.0F, 0.0F, 0.0F, 14, null) : successContentColor;
      successBorderColor = (defaultMask & 128) != 0 ? Color.o(contentColor, 0.4F, 0.0F, 0.0F, 0.0F, 14, null) : successBorderColor;
      if (ComposerKt.H()) {
         ComposerKt.P(824899193, changed, -1, "com.example.app.common.ui.component.base.button.ActionButtonDefaults.tintedOutlinedButtonColors (ActionButtonDefaults.kt:75)");
      }

      // Passing defaultMask 0 makes outlinedButtonColors keep every colour computed above. The
      // expression changed & 0xffffffe clears bit 0 and bits 28 to 31; for example, changed 7
      // becomes 6.
      ButtonColors buttonColors = outlinedButtonColors(contentColor, borderColor, disabledContentColor, disabledBorderColor, loadingContentColor, loadingBorderColor, successContentColor, successBorderColor, composer, changed & 0xffffffe, 0);
      if (ComposerKt.H()) {
         ComposerKt.O();
      }

      return buttonColors;
   }

   /**
    * Only the content colour of each group is set, and every container and border slot gets
    * colorCompanion.h(). Bits 1, 2, 4 and 8 map to the content, disabled, loading and success
    * content colours, in that order.
    */
   public final ButtonColors textButtonColors(long contentColor, long disabledContentColor, long loadingContentColor,
                                              long successContentColor, Composer composer, int changed, int defaultMask
   ) {


      contentColor = (defaultMask & 1) != 0 ? ThemeColors.Companion.getColors(composer, 6).getContent() : contentColor;
      disabledContentColor = (defaultMask & 2) != 0 ? ThemeColors.Companion.getColors(composer, 6).getInactive() : disabledContentColor;
      loadingContentColor = (defaultMask & 4) != 0 ? ThemeColors.Companion.getColors(composer, 6).getInactive() : loadingContentColor;
      successContentColor = (defaultMask & 8) != 0 ? ThemeColors.Companion.getColors(composer, 6).getSecondary() : successContentColor;
      if (ComposerKt.H()) {
         ComposerKt.P(925965678, changed, -1, "com.example.app.common.ui.component.base.button.ActionButtonDefaults.textButtonColors (ActionButtonDefaults.kt:95)");
      }

      Color.Companion colorCompanion = Color.b;
      ButtonColors buttonColors = new ButtonColors(
              colorCompanion.h(), contentColor, colorCompanion.h(), colorCompanion.h(), disabledContentColor, colorCompanion.h(),
              colorCompanion.h(), loadingContentColor, colorCompanion.h(), colorCompanion.h(), successContentColor,
              colorCompanion.h(), null);

      if (ComposerKt.H()) {
         ComposerKt.O();
      }

      return buttonColors;
   }

   static {
      // The only assignment of $stable.
      $stable = 0;
   }
}
