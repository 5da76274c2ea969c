/*
 * Holds one complete set of theme colors: a Material ColorScheme plus 34 extra Color values that
 * Material's scheme has no slot for, such as the fixed, quaternary and quinary roles. The Material
 * roles are not copied. Read-only properties forward each one to the wrapped material scheme, so
 * material is the only source for those colors. Equality, hashing and the text form are written
 * out by hand over the same 35 constructor properties, which gives data-class behaviour without a
 * data class. Any property added to the constructor has to be added to all three methods to keep
 * them in step.
 */
package app.defaults

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Every property is a val, so an instance never changes after construction, and a variant theme
 * means building a new instance. The constructor has no default values, so the caller must pass
 * all 35 values: material and the 34 extra colors.
 */
class AppColorScheme(
    val material: ColorScheme,
    val surfaceDim: Color,
    val surfaceBright: Color,
    val primaryFixed: Color,
    val primaryFixedDim: Color,
    val onPrimaryFixed: Color,
    val onPrimaryFixedVariant: Color,
    val secondaryFixed: Color,
    val secondaryFixedDim: Color,
    val onSecondaryFixed: Color,
    val onSecondaryFixedVariant: Color,
    val tertiaryFixed: Color,
    val tertiaryFixedDim: Color,
    val onTertiaryFixed: Color,
    val onTertiaryFixedVariant: Color,
    val quaternary: Color,
    val onQuaternary: Color,
    val quaternaryContainer: Color,
    val onQuaternaryContainer: Color,
    val quaternaryFixed: Color,
    val quaternaryFixedDim: Color,
    val onQuaternaryFixed: Color,
    val onQuaternaryFixedVariant: Color,
    val quinary: Color,
    val onQuinary: Color,
    val quinaryContainer: Color,
    val onQuinaryContainer: Color,
    val quinaryFixed: Color,
    val quinaryFixedDim: Color,
    val onQuinaryFixed: Color,
    val onQuinaryFixedVariant: Color,
    val primaryDarken: Color,
    val white: Color,
    val black: Color,
    val loadingShimmer: Color,
) {
    /**
     * These getters hold no state of their own, and each read goes to material. Two schemes with
     * equal material therefore return equal values here, and equals and hashCode cover these
     * getters through material alone instead of listing them.
     */
    val background: Color get() = material.background
    val error: Color get() = material.error
    val errorContainer: Color get() = material.errorContainer
    val inverseOnSurface: Color get() = material.inverseOnSurface
    val inversePrimary: Color get() = material.inversePrimary
    val inverseSurface: Color get() = material.inverseSurface
    val onBackground: Color get() = material.onBackground
    val onError: Color get() = material.onError
    val onErrorContainer: Color get() = material.onErrorContainer
    val onPrimary: Color get() = material.onPrimary
    val onPrimaryContainer: Color get() = material.onPrimaryContainer
    val onSecondary: Color get() = material.onSecondary
    val onSecondaryContainer: Color get() = material.onSecondaryContainer
    val onSurface: Color get() = material.onSurface
    val onSurfaceVariant: Color get() = material.onSurfaceVariant
    val onTertiary: Color get() = material.onTertiary
    val onTertiaryContainer: Color get() = material.onTertiaryContainer
    val outline: Color get() = material.outline
    val outlineVariant: Color get() = material.outlineVariant
    val primary: Color get() = material.primary
    val primaryContainer: Color get() = material.primaryContainer
    val scrim: Color get() = material.scrim
    val secondary: Color get() = material.secondary
    val secondaryContainer: Color get() = material.secondaryContainer
    val surface: Color get() = material.surface
    val surfaceContainer: Color get() = material.surfaceContainer
    val surfaceContainerHigh: Color get() = material.surfaceContainerHigh
    val surfaceContainerHighest: Color get() = material.surfaceContainerHighest
    val surfaceContainerLow: Color get() = material.surfaceContainerLow
    val surfaceContainerLowest: Color get() = material.surfaceContainerLowest
    val surfaceTint: Color get() = material.surfaceTint
    val surfaceVariant: Color get() = material.surfaceVariant
    val tertiary: Color get() = material.tertiary
    val tertiaryContainer: Color get() = material.tertiaryContainer

    /**
     * Two schemes are equal when all 35 constructor properties are equal. The forwarding getters
     * need no separate check because their values come from material.
     */
    override fun equals(other: Any?): Boolean {
        // The same reference is equal without comparing any field.
        if (this === other) return true
        // Null and any object that is not an AppColorScheme return false before any field is read.
        if (other !is AppColorScheme) return false
        // Color compares by its packed value, so two separately built colors with the same
        // channels and color space match. The && chain stops at the first mismatch, and material
        // is checked first.
        return material == other.material &&
            surfaceDim == other.surfaceDim &&
            surfaceBright == other.surfaceBright &&
            primaryFixed == other.primaryFixed &&
            primaryFixedDim == other.primaryFixedDim &&
            onPrimaryFixed == other.onPrimaryFixed &&
            onPrimaryFixedVariant == other.onPrimaryFixedVariant &&
            secondaryFixed == other.secondaryFixed &&
            secondaryFixedDim == other.secondaryFixedDim &&
            onSecondaryFixed == other.onSecondaryFixed &&
            onSecondaryFixedVariant == other.onSecondaryFixedVariant &&
            tertiaryFixed == other.tertiaryFixed &&
            tertiaryFixedDim == other.tertiaryFixedDim &&
            onTertiaryFixed == other.onTertiaryFixed &&
            onTertiaryFixedVariant == other.onTertiaryFixedVariant &&
            quaternary == other.quaternary &&
            onQuaternary == other.onQuaternary &&
            quaternaryContainer == other.quaternaryContainer &&
            onQuaternaryContainer == other.onQuaternaryContainer &&
            quaternaryFixed == other.quaternaryFixed &&
            quaternaryFixedDim == other.quaternaryFixedDim &&
            onQuaternaryFixed == other.onQuaternaryFixed &&
            onQuaternaryFixedVariant == other.onQuaternaryFixedVariant &&
            quinary == other.quinary &&
            onQuinary == other.onQuinary &&
            quinaryContainer == other.quinaryContainer &&
            onQuinaryContainer == other.onQuinaryContainer &&
            quinaryFixed == other.quinaryFixed &&
            quinaryFixedDim == other.quinaryFixedDim &&
            onQuinaryFixed == other.onQuinaryFixed &&
            onQuinaryFixedVariant == other.onQuinaryFixedVariant &&
            primaryDarken == other.primaryDarken &&
            white == other.white &&
            black == other.black &&
            loadingShimmer == other.loadingShimmer
    }

    /**
     * Folds the same 35 properties as equals, in the same order, so equal schemes give equal
     * hashes. Each step multiplies the running value by 31 and adds the next hash, and Int
     * overflow wraps silently. For example, a running value of 1 and a next hash of 2 give 31 * 1
     * + 2 = 33. Reordering the lines changes the numbers but keeps them consistent with equals.
     */
    override fun hashCode(): Int {
        // material seeds the fold, which brings every Material role into the hash.
        var result = material.hashCode()
        result = 31 * result + surfaceDim.hashCode()
        result = 31 * result + surfaceBright.hashCode()
        result = 31 * result + primaryFixed.hashCode()
        result = 31 * result + primaryFixedDim.hashCode()
        result = 31 * result + onPrimaryFixed.hashCode()
        result = 31 * result + onPrimaryFixedVariant.hashCode()
        result = 31 * result + secondaryFixed.hashCode()
        result = 31 * result + secondaryFixedDim.hashCode()
        result = 31 * result + onSecondaryFixed.hashCode()
        result = 31 * result + onSecondaryFixedVariant.hashCode()
        result = 31 * result + tertiaryFixed.hashCode()
        result = 31 * result + tertiaryFixedDim.hashCode()
        result = 31 * result + onTertiaryFixed.hashCode()
        result = 31 * result + onTertiaryFixedVariant.hashCode()
        result = 31 * result + quaternary.hashCode()
        result = 31 * result + onQuaternary.hashCode()
        result = 31 * result + quaternaryContainer.hashCode()
        result = 31 * result + onQuaternaryContainer.hashCode()
        result = 31 * result + quaternaryFixed.hashCode()
        result = 31 * result + quaternaryFixedDim.hashCode()
        result = 31 * result + onQuaternaryFixed.hashCode()
        result = 31 * result + onQuaternaryFixedVariant.hashCode()
        result = 31 * result + quinary.hashCode()
        result = 31 * result + onQuinary.hashCode()
        result = 31 * result + quinaryContainer.hashCode()
        result = 31 * result + onQuinaryContainer.hashCode()
        result = 31 * result + quinaryFixed.hashCode()
        result = 31 * result + quinaryFixedDim.hashCode()
        result = 31 * result + onQuinaryFixed.hashCode()
        result = 31 * result + onQuinaryFixedVariant.hashCode()
        result = 31 * result + primaryDarken.hashCode()
        result = 31 * result + white.hashCode()
        result = 31 * result + black.hashCode()
        result = 31 * result + loadingShimmer.hashCode()
        return result
    }

    /**
     * Writes each constructor property as name=value in declaration order. The forwarding getters
     * are not printed separately; their values appear only through material's own text form.
     */
    override fun toString(): String {
        return "EvenfloColorScheme(material=$material, surfaceDim=$surfaceDim, surfaceBright=$surfaceBright, primaryFixed=$primaryFixed, primaryFixedDim=$primaryFixedDim, onPrimaryFixed=$onPrimaryFixed, onPrimaryFixedVariant=$onPrimaryFixedVariant, secondaryFixed=$secondaryFixed, secondaryFixedDim=$secondaryFixedDim, onSecondaryFixed=$onSecondaryFixed, onSecondaryFixedVariant=$onSecondaryFixedVariant, tertiaryFixed=$tertiaryFixed, tertiaryFixedDim=$tertiaryFixedDim, onTertiaryFixed=$onTertiaryFixed, onTertiaryFixedVariant=$onTertiaryFixedVariant, quaternary=$quaternary, onQuaternary=$onQuaternary, quaternaryContainer=$quaternaryContainer, onQuaternaryContainer=$onQuaternaryContainer, quaternaryFixed=$quaternaryFixed, quaternaryFixedDim=$quaternaryFixedDim, onQuaternaryFixed=$onQuaternaryFixed, onQuaternaryFixedVariant=$onQuaternaryFixedVariant, quinary=$quinary, onQuinary=$onQuinary, quinaryContainer=$quinaryContainer, onQuinaryContainer=$onQuinaryContainer, quinaryFixed=$quinaryFixed, quinaryFixedDim=$quinaryFixedDim, onQuinaryFixed=$onQuinaryFixed, onQuinaryFixedVariant=$onQuinaryFixedVariant, primaryDarken=$primaryDarken, white=$white, black=$black, loadingShimmer=$loadingShimmer)"
    }
}
