/*
 * Composable body that calls MoreOptionsIconButton with a click handler that does nothing, shared
 * as one INSTANCE. The untyped invoke unboxes the change flag and returns Unit.
 */
package actionbutton;

import K0.Composer;
import K0.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class MoreOptionsMenuLambda implements Function2 {
      public static final MoreOptionsMenuLambda INSTANCE = new MoreOptionsMenuLambda();

      public final void invoke(Composer composer, int changed) {
         if ((changed & 3) != 2 || !composer.j()) {
            if (ComposerKt.H()) {
               ComposerKt.P(-1703822707, changed, -1, "com.example.app.common.ui.component.base.button.ComposableSingletons$MoreOptionsIconButtonKt.lambda-2.<anonymous> (MoreOptionsIconButton.kt:38)");
            }

            // V and P bracket the handler lookup and run on every pass. The lookup runs whether
            // the handler is built now or taken from composer.D().
            composer.V(57259830);
            Object remembered = composer.D();
            // A new handler is built and passed to composer.u only when composer.D() returns the
            // Composer.a.a() value. Otherwise the object D() returned is used as onClick.
            if (remembered == Composer.a.a()) {
               remembered = (Function0) () -> invoke$lambda$0();
               composer.u(remembered);
            }

            Function0 onClick = (Function0)remembered;
            composer.P();
            MoreOptionsIconButtonKt.MoreOptionsIconButton(onClick, null, composer, 6, 2);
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

      /**
       * Handler body: returns Unit and has no other effect.
       */
      private static Unit invoke$lambda$0() {
         return Unit.INSTANCE;
      }

   }
