/*
 * Builds EvreRoSliderColors for two slider looks from theme colors; each default is derived from
 * the parameters before it, so overriding one color carries through to the colors after it.
 */
package app.slider

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import app.defaults.ThemeColors

/**
 * Kotlin form of EvreRoSliderDefaults.java (a decompiled copy Java cannot build: it calls Color's
 * value-class members). Inactive and disabled colors derive from the already resolved active and
 * thumb colors, as there.
 */
object EvreRoSliderDefaults {
    /**
     * With only activeSideColor given, the inactive side is that color at 38% alpha and the
     * disabled inactive side is that tint drawn over surface; the disabled thumb is the thumb at
     * 12% alpha. With variant set, EvreRoSlider draws the disabled pair, and since
     * disabledActiveSideColor defaults to the active color, only the inactive track changes.
     */
    @Composable
    fun sceneDetailSliderColors(
        activeSideColor: Color = ThemeColors.colors.primary,
        inactiveSideColor: Color = activeSideColor.copy(alpha = 0.38f),
        disabledActiveSideColor: Color = activeSideColor,
        disabledInactiveSideColor: Color = inactiveSideColor.compositeOver(ThemeColors.colors.surface),
        thumbColor: Color = ThemeColors.colors.accent,
        disabledThumbColor: Color = thumbColor.copy(alpha = 0.12f),
    ): EvreRoSliderColors = EvreRoSliderColors(
        activeColor = activeSideColor,
        disabledActiveColor = disabledActiveSideColor,
        inactiveColor = inactiveSideColor,
        disabledInactiveColor = disabledInactiveSideColor,
        thumbColor = thumbColor,
        disabledThumbColor = disabledThumbColor,
    )

    /**
     * Same chain with lighter tints: the inactive side and the disabled thumb both take 20% alpha,
     * and the disabled inactive side is drawn over background rather than surface.
     */
    @Composable
    fun solbeVanSliderColors(
        activeSideColor: Color = ThemeColors.colors.primary,
        inactiveSideColor: Color = activeSideColor.copy(alpha = 0.2f),
        disabledActiveSideColor: Color = activeSideColor,
        disabledInactiveSideColor: Color = inactiveSideColor.compositeOver(ThemeColors.colors.background),
        thumbColor: Color = ThemeColors.colors.accent,
        disabledThumbColor: Color = thumbColor.copy(alpha = 0.2f),
    ): EvreRoSliderColors = EvreRoSliderColors(
        activeColor = activeSideColor,
        disabledActiveColor = disabledActiveSideColor,
        inactiveColor = inactiveSideColor,
        disabledInactiveColor = disabledInactiveSideColor,
        thumbColor = thumbColor,
        disabledThumbColor = disabledThumbColor,
    )
}
