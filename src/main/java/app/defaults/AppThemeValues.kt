/*
 * Exposes the Material theme installed by the nearest MaterialTheme under the names the app's
 * screens use. The AppTheme getters wrap MaterialTheme.colorScheme, typography and shapes in
 * AppColors, AppTextStyles and AppThemeShapes. Those wrappers hold only the Material object they
 * were given and resolve each role when it is read, usually by forwarding to one Material role,
 * sometimes with an alpha applied, a weight changed or a fixed value. Because the AppTheme getters
 * are @Composable, they can only be read during composition, and each read follows the Material
 * values current at that point in the tree.
 */
package app.defaults

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The app theme's values, read inside [AppTheme] (the composable). Every role is taken from the
 * Material theme that [AppTheme] installs, so screens read the same colours, text styles and shapes
 * as the Material components around them.
 */
object AppTheme {
    /**
     * A new AppColors is built on every read around whatever MaterialTheme.colorScheme resolves to
     * at the call site, so a nested MaterialTheme with another scheme changes what these roles
     * return below it.
     */
    val colors: AppColors
        @Composable @ReadOnlyComposable get() = AppColors(MaterialTheme.colorScheme)
    /**
     * colorScheme and current both delegate to colors, so all three names give the same roles.
     */
    val colorScheme: AppColors
        @Composable @ReadOnlyComposable get() = colors
    val current: AppColors
        @Composable @ReadOnlyComposable get() = colors
    /**
     * Built the same way as colors, so text styles follow the nearest MaterialTheme.typography.
     */
    val typography: AppTextStyles
        @Composable @ReadOnlyComposable get() = AppTextStyles(MaterialTheme.typography)
    /**
     * Only small, medium and large in the wrapper follow MaterialTheme.shapes; the other shapes
     * are fixed.
     */
    val shapes: AppThemeShapes
        @Composable @ReadOnlyComposable get() = AppThemeShapes(MaterialTheme.shapes)
}

/**
 * ThemeColors is just another name for the AppTheme object, so ThemeColors.colors and
 * AppTheme.colors are the same getter.
 */
typealias ThemeColors = AppTheme

/** The app's colour roles by the names the screens use, each mapped onto a Material role. */
@Immutable
class AppColors(val material: ColorScheme) {
    /**
     * Every role is a getter rather than a stored value, so it reads the wrapped scheme at access
     * time and adds no state of its own.
     */
    val primary: Color get() = material.primary
    val onPrimary: Color get() = material.onPrimary
    val primaryContainer: Color get() = material.primaryContainer
    val secondary: Color get() = material.secondary
    val onSecondary: Color get() = material.onSecondary
    val background: Color get() = material.background
    val onBackground: Color get() = material.onBackground
    /**
     * backgroundSecondary has no Material role of that name and maps to surfaceContainerLow.
     */
    val backgroundSecondary: Color get() = material.surfaceContainerLow
    val surface: Color get() = material.surface
    val onSurface: Color get() = material.onSurface
    val surfaceVariant: Color get() = material.surfaceVariant
    val onSurfaceVariant: Color get() = material.onSurfaceVariant
    val surfaceContainerHighest: Color get() = material.surfaceContainerHighest
    /**
     * copy keeps the RGB of onSurface and replaces its alpha with 0.38, whatever alpha the scheme
     * gave it. onSurfaceDisabled, disabled, disabledContent and the other disabled-content roles
     * give the same value.
     */
    val onSurfaceInactive: Color get() = material.onSurface.copy(alpha = DISABLED_ALPHA)
    /**
     * Uses the lower 0.12 alpha that the disabled container and border roles below share.
     */
    val surfaceDisabled: Color get() = material.onSurface.copy(alpha = DISABLED_CONTAINER_ALPHA)
    val onSurfaceDisabled: Color get() = material.onSurface.copy(alpha = DISABLED_ALPHA)
    val outline: Color get() = material.outline
    val outlineVariant: Color get() = material.outlineVariant
    val error: Color get() = material.error
    val onError: Color get() = material.onError
    val errorContainer: Color get() = material.errorContainer
    val errorBackground: Color get() = material.errorContainer

    /**
     * accent maps to the secondary role, while textAccent and link use primary.
     */
    val accent: Color get() = material.secondary
    val text: Color get() = material.onSurface
    val textPrimary: Color get() = material.onSurface
    val primaryText: Color get() = material.onSurface
    val textColor: Color get() = material.onSurface
    val textSecondary: Color get() = material.onSurfaceVariant
    val secondaryText: Color get() = material.onSurfaceVariant
    val textAccent: Color get() = material.primary
    val textActive: Color get() = material.primary
    val textHighlight: Color get() = material.primary
    val switchOnHighlight: Color get() = material.primary
    val switchOffHighlight: Color get() = material.onSurface
    val textOnPrimary: Color get() = material.onPrimary
    val textCritical: Color get() = material.error
    val heading: Color get() = material.onSurface
    val title: Color get() = material.onSurface
    val sectionTitle: Color get() = material.onSurfaceVariant
    val labelColor: Color get() = material.onSurfaceVariant
    val content: Color get() = material.onSurface
    val link: Color get() = material.primary
    /**
     * placeholder starts from onSurfaceVariant rather than onSurface, then takes the 0.38 alpha.
     */
    val placeholder: Color get() = material.onSurfaceVariant.copy(alpha = DISABLED_ALPHA)
    val divider: Color get() = material.outlineVariant
    val dividerColor: Color get() = material.outlineVariant
    val border: Color get() = material.outline

    val icon: Color get() = material.onSurfaceVariant
    val iconTint: Color get() = material.onSurfaceVariant
    val iconColor: Color get() = material.onSurfaceVariant
    val iconDefault: Color get() = material.onSurfaceVariant
    val iconBackground: Color get() = material.surfaceVariant
    val placeholderIcon: Color get() = material.outline
    /**
     * shimmerHighlight is fixed white and does not change with the colour scheme.
     */
    val shimmerHighlight: Color get() = Color.White
    val selectedTint: Color get() = material.primary
    val unselectedTint: Color get() = material.onSurfaceVariant
    /**
     * onBubble, onToolbar, onPrimaryBrand and toolbarAction all return onPrimary, the content
     * colour for primary backgrounds.
     */
    val onBubble: Color get() = material.onPrimary
    val onToolbar: Color get() = material.onPrimary
    val onPrimaryBrand: Color get() = material.onPrimary
    val toolbarAction: Color get() = material.onPrimary

    val disabled: Color get() = material.onSurface.copy(alpha = DISABLED_ALPHA)
    val disabledContent: Color get() = material.onSurface.copy(alpha = DISABLED_ALPHA)
    val disabledContainer: Color get() = material.onSurface.copy(alpha = DISABLED_CONTAINER_ALPHA)
    val inactive: Color get() = material.outline
    /**
     * onInactive uses surface, so content on the outline-coloured inactive role takes the surface
     * colour.
     */
    val onInactive: Color get() = material.surface

    val buttonPrimary: Color get() = material.primary
    val buttonContainer: Color get() = material.primary
    val buttonContent: Color get() = material.onPrimary
    val buttonBorder: Color get() = material.primary
    val buttonDisabledContent: Color get() = material.onSurface.copy(alpha = DISABLED_ALPHA)
    val buttonDisabledBorder: Color get() = material.onSurface.copy(alpha = DISABLED_CONTAINER_ALPHA)

    val cardBackground: Color get() = material.surface
    val cardActiveBackground: Color get() = material.primaryContainer
    val chipBackground: Color get() = material.surfaceVariant
    val chipSelected: Color get() = material.primary
    val chipUnselected: Color get() = material.surfaceVariant
    val segmentBackground: Color get() = material.surfaceVariant
    val tabSelected: Color get() = material.primary
    val tabUnselected: Color get() = material.onSurfaceVariant
    val toggleContent: Color get() = material.onPrimary
    val toggleSelectedContent: Color get() = material.onPrimary
    val toggleUnselectedContainer: Color get() = material.surfaceVariant
    val toggleDisabledContent: Color get() = material.onSurface.copy(alpha = DISABLED_ALPHA)
    val toggleDisabledContainer: Color get() = material.onSurface.copy(alpha = DISABLED_CONTAINER_ALPHA)
    val inputBackground: Color get() = material.surfaceContainerHighest
    val avatarBackground: Color get() = material.primaryContainer
    val photoBackground: Color get() = material.surfaceVariant
    val imageBackground: Color get() = material.surfaceVariant
    val infoBackground: Color get() = material.secondaryContainer

    val dialogBackground: Color get() = material.surfaceContainerHigh
    val dialogTitle: Color get() = material.onSurface
    val dialogMessage: Color get() = material.onSurfaceVariant
    val dialogConfirmAction: Color get() = material.primary
    val dialogCancelAction: Color get() = material.onSurfaceVariant

    /**
     * success and warning come from the fixed companion colours, so they are the same in every
     * colour scheme.
     */
    val success: Color get() = Success
    val warning: Color get() = Warning
    /**
     * Delegates to the containerWarning getter, so both names always match.
     */
    val warningContainer: Color get() = containerWarning
    val info: Color get() = material.primary
    val infoContainer: Color get() = material.primaryContainer
    val alert: Color get() = material.error
    val cigaretteRed: Color get() = material.error
    val containerNeutral: Color get() = material.surfaceVariant
    /**
     * Keeps the RGB of Success and sets alpha to 0.16, so the container shows through to whatever
     * is drawn beneath it. Warning, Caution and Cold get the same treatment below.
     */
    val containerSuccess: Color get() = Success.copy(alpha = CONTAINER_ALPHA)
    val containerWarning: Color get() = Warning.copy(alpha = CONTAINER_ALPHA)
    val containerCaution: Color get() = Caution.copy(alpha = CONTAINER_ALPHA)
    val containerError: Color get() = material.errorContainer
    val containerCold: Color get() = Cold.copy(alpha = CONTAINER_ALPHA)
    val iconNeutral: Color get() = material.onSurfaceVariant
    val iconSuccess: Color get() = Success
    val iconWarning: Color get() = Warning
    val iconCaution: Color get() = Caution
    val iconError: Color get() = material.error
    val iconCold: Color get() = Cold

    // The car card, by temperature state
    val normalContent: Color get() = Success
    val coldContent: Color get() = Cold
    /**
     * The card backgrounds reuse the translucent container roles, so a normal card's background
     * matches containerSuccess and a cold card's matches containerCold.
     */
    val normalBackground: Color get() = containerSuccess
    val coldBackground: Color get() = containerCold
    /**
     * alertBackground and offlineBackground follow the Material scheme, unlike the fixed normal
     * and cold colours.
     */
    val alertBackground: Color get() = material.errorContainer
    val offlineBackground: Color get() = material.surfaceVariant
    val thermometerTrack: Color get() = material.outlineVariant
    val thermometerText: Color get() = material.onSurfaceVariant

    /**
     * These three are functions, so callers use parentheses. dialogContainer returns the same role
     * as dialogBackground, and dialogButtonContent the same as dialogConfirmAction.
     */
    fun headerBackground(): Color = material.primary
    fun dialogContainer(): Color = material.surfaceContainerHigh
    fun dialogButtonContent(): Color = material.primary

    /**
     * Being private, these constants and colours are reachable only through the AppColors roles.
     */
    private companion object {
        /**
         * 0.38 is shared by every disabled content role and placeholder, 0.12 by disabled
         * containers and borders, and 0.16 by the status containers.
         */
        const val DISABLED_ALPHA = 0.38f
        const val DISABLED_CONTAINER_ALPHA = 0.12f
        const val CONTAINER_ALPHA = 0.16f
        /**
         * These status colours are fixed literals, not taken from the Material scheme.
         */
        val Success = Color(0xFF2E9E5B)
        val Warning = Color(0xFFE8890C)
        val Caution = Color(0xFFF2C230)
        val Cold = Color(0xFF2F80ED)
    }
}

/** The app's text styles by the names the screens use, each mapped onto a Material style. */
@Immutable
class AppTextStyles(val material: Typography) {
    /**
     * display maps to displayMedium, and displayLarge to displayLarge. Several names below also
     * give the same Material style, for example headline and headlineMedium.
     */
    val display: TextStyle get() = material.displayMedium
    val displayLarge: TextStyle get() = material.displayLarge
    val headlineHero: TextStyle get() = material.headlineLarge
    val headline: TextStyle get() = material.headlineMedium
    val headlineMedium: TextStyle get() = material.headlineMedium
    val headlineSmall: TextStyle get() = material.headlineSmall
    val heading: TextStyle get() = material.headlineSmall
    val headerStyle: TextStyle get() = material.headlineSmall
    val title: TextStyle get() = material.titleLarge
    val titleStyle: TextStyle get() = material.titleLarge
    val titleLarge: TextStyle get() = material.titleLarge
    val titleMedium: TextStyle get() = material.titleMedium
    val titleSmall: TextStyle get() = material.titleSmall
    val cardTitle: TextStyle get() = material.titleMedium
    val dialogTitle: TextStyle get() = material.titleLarge
    val subtitle: TextStyle get() = material.titleMedium
    /**
     * cardSubtitle uses bodyMedium, while subtitle uses titleMedium, so the two subtitle names
     * differ in style.
     */
    val cardSubtitle: TextStyle get() = material.bodyMedium
    val sectionTitle: TextStyle get() = material.titleSmall
    val body: TextStyle get() = material.bodyLarge
    val body1: TextStyle get() = material.bodyLarge
    val bodyStyle: TextStyle get() = material.bodyLarge
    val bodyLarge: TextStyle get() = material.bodyLarge
    val bodyMedium: TextStyle get() = material.bodyMedium
    val bodySmall: TextStyle get() = material.bodySmall
    val descriptionStyle: TextStyle get() = material.bodyMedium
    val dialogMessage: TextStyle get() = material.bodyMedium
    val caption: TextStyle get() = material.bodySmall
    val small: TextStyle get() = material.bodySmall
    val label: TextStyle get() = material.labelMedium
    val labelStyle: TextStyle get() = material.labelMedium
    val labelLarge: TextStyle get() = material.labelLarge
    /**
     * copy keeps everything in labelLarge but sets the weight to SemiBold. dialogAction uses plain
     * labelLarge, so dialog actions and buttons differ in weight.
     */
    val button: TextStyle get() = material.labelLarge.copy(fontWeight = FontWeight.SemiBold)
    val dialogAction: TextStyle get() = material.labelLarge
}

/** The app's shapes by the names the screens use. */
@Immutable
class AppThemeShapes(val material: Shapes) {
    /**
     * small, medium and large forward to the Material shapes and change with the theme.
     */
    val small: Shape get() = material.small
    val medium: Shape get() = material.medium
    val large: Shape get() = material.large
    /**
     * card and dialog use fixed corner radii of 16 dp and 24 dp that ignore the Material shapes. A
     * new RoundedCornerShape is constructed on each read.
     */
    val card: Shape get() = RoundedCornerShape(16.dp)
    val dialog: Shape get() = RoundedCornerShape(24.dp)
    /**
     * chip, iconShape, avatar and segmentShape all use CircleShape, which fully rounds the
     * corners, so they draw as pills or circles depending on size.
     */
    val chip: Shape get() = CircleShape
    val iconShape: Shape get() = CircleShape
    val avatar: Shape get() = CircleShape
    val segmentShape: Shape get() = CircleShape
}
