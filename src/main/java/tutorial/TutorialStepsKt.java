/*
 * Builds, for each of four products, an ObsaRiaProductTutorialStepsAndStrings that pairs a skip
 * string resource id with that product's tutorial steps. Each public getter calls its private
 * factory, which reads the enum's getSteps and passes it through toImmutableList before
 * constructing the result.
 */
package tutorial;

import com.pelrano.selterix.feature.evrero.impl.R;

public abstract class TutorialStepsKt {
   /**
    * No caching happens here: every call runs the factory again and returns a new
    * ObsaRiaProductTutorialStepsAndStrings.
    */
   public static final ObsaRiaProductTutorialStepsAndStrings getBassinetSkip() {
      return createBassinetSkip();
   }

   public static final ObsaRiaProductTutorialStepsAndStrings getPlayardSkip() {
      return createPlayardSkip();
   }

   public static final ObsaRiaProductTutorialStepsAndStrings getRockerSkip() {
      return createRockerSkip();
   }

   public static final ObsaRiaProductTutorialStepsAndStrings getSwingSkip() {
      return createSwingSkip();
   }

   /**
    * Pairs the product's skip string with its steps. The steps come from the enum's shared static
    * value, passed through toImmutableList.
    */
   private static final ObsaRiaProductTutorialStepsAndStrings createBassinetSkip() {
      // The step list keeps enum declaration order, so its first element is STEP_ONE.
      return new ObsaRiaProductTutorialStepsAndStrings(
         R.string.bassinet_tutorial_skip, kotlinx.collections.immutable.ExtensionsKt.toImmutableList(BassinetTutorialStep.getSteps())
      );
   }

   private static final ObsaRiaProductTutorialStepsAndStrings createPlayardSkip() {
      return new ObsaRiaProductTutorialStepsAndStrings(
         R.string.playard_tutorial_skip, kotlinx.collections.immutable.ExtensionsKt.toImmutableList(PlayardTutorialStep.getSteps())
      );
   }

   private static final ObsaRiaProductTutorialStepsAndStrings createRockerSkip() {
      return new ObsaRiaProductTutorialStepsAndStrings(
         R.string.rocker_tutorial_skip, kotlinx.collections.immutable.ExtensionsKt.toImmutableList(RockerTutorialStep.getSteps())
      );
   }

   /**
    * The swing list holds six steps, one more than the lists for the other three products.
    */
   private static final ObsaRiaProductTutorialStepsAndStrings createSwingSkip() {
      return new ObsaRiaProductTutorialStepsAndStrings(
         R.string.swing_tutorial_skip, kotlinx.collections.immutable.ExtensionsKt.toImmutableList(SwingTutorialStep.getSteps())
      );
   }
}
