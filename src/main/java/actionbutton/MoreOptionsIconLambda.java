/*
 * Composable body that builds an icon through IconKt.b, tinted with the theme's primary colour,
 * and is shared as one INSTANCE. The untyped invoke casts the Composer, unboxes the change flag
 * from any Number, and returns Unit.
 */
package actionbutton;

import A0.a_2;

import H0.IconKt;

import K0.Composer;
import K0.ComposerKt;

import kotlin.Unit;

import app.defaults.ThemeColors;

import kotlin.jvm.functions.Function2;

final class MoreOptionsIconLambda implements Function2 {

   public static final MoreOptionsIconLambda INSTANCE = new MoreOptionsIconLambda();

   public final void invoke(Composer composer, int i) {
      // The body runs unless the low two bits of i equal 2 and composer.j() is true. For example,
      // i = 3 always runs it, while i = 2 calls only composer.M() when j() holds.
      if ((i & 3) != 2 || !composer.j()) {
         if (ComposerKt.H()) {
            ComposerKt.P(838432523, i, -1, "com.example.app.common.ui.component.base.button.ComposableSingletons$MoreOptionsIconButtonKt.lambda-1.<anonymous> (MoreOptionsIconButton.kt:25)");
         }

         long tint = ThemeColors.Companion.getColors(composer, 6).getPrimary();
         IconKt.b(D0.t_2.a(a_2.a.a()), null, null, tint, composer, 48, 4);

         if (ComposerKt.H()) {
            ComposerKt.O();
         }

      } else {
         composer.M();
      }
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      this.invoke((Composer)composerArg, ((Number)changedArg).intValue());
      return Unit.INSTANCE;
   }
}
