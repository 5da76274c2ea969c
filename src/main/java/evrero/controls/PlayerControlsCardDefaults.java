/*
 * Builds the colour set for a player controls card from four colours. Each colour comes from the
 * caller or, when its defaultMask bit is set, from ThemeColors. Bits 1, 2, 4 and 8 select the
 * container, play button container, play button content and waveform colours, in parameter order.
 */
package evrero.controls;

import K0.Composer;
import K0.ComposerKt;

import app.defaults.ThemeColors;

public final class PlayerControlsCardDefaults {
   /**
    * Single shared instance; the private constructor prevents others.
    */
   public static final PlayerControlsCardDefaults INSTANCE = new PlayerControlsCardDefaults();

   private PlayerControlsCardDefaults() {
   }

   public final PlayerControlsCardColors playerControlsCardColors(long containerColor, long playButtonContainerColor,
                                                                  long playButtonContentColor, long waveformColor,
                                                                  Composer composer,
                                                                  int changed, int defaultMask
   ) {

      // Example: defaultMask 9 sets bits 1 and 8, so the container takes the card background and
      // the waveform takes the highlight colour, while both play button colours keep the passed
      // values.
      containerColor = (defaultMask & 1) != 0 ? ThemeColors.Companion.getColors(composer, ThemeColors.$stable).getCardBackground() : containerColor;
      playButtonContainerColor = (defaultMask & 2) != 0 ? ThemeColors.Companion.getColors(composer, ThemeColors.$stable).getHighlight() : playButtonContainerColor;
      playButtonContentColor = (defaultMask & 4) != 0 ? ThemeColors.Companion.getColors(composer, ThemeColors.$stable).getOnHighlight() : playButtonContentColor;
      waveformColor = (defaultMask & 8) != 0 ? ThemeColors.Companion.getColors(composer, ThemeColors.$stable).getHighlight() : waveformColor;
      if (ComposerKt.H()) {
         ComposerKt.P(1422473921, changed, -1, "com.example.app.feature.evrero.ui.component.player.PlayerControlsCardDefaults.playerControlsCardColors (PlayerControlsCardDefaults.kt:16)");
      }

      // The constructor takes waveformColor second, ahead of the two play button colours, so its
      // order differs from this method's parameters. Swapping them would compile but colour the
      // wrong parts.
      PlayerControlsCardColors cardColors = new PlayerControlsCardColors(containerColor, waveformColor, playButtonContainerColor, playButtonContentColor, null);
      if (ComposerKt.H()) {
         ComposerKt.O();
      }

      return cardColors;
   }
}
