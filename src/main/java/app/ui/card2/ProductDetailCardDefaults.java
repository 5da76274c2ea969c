/*
 * Builds ProductDetailCardColors for a detail card. colors fills each of five color slots either
 * from the caller's argument or from the ThemeColors palette, chosen by one bit of defaults per
 * slot. DeviceStateColors offers three presets, and each passes defaults 29. That value makes
 * container, title, content and border come from the theme, while the state slot takes
 * connectedState, offlineState or temporaryDisconnectedState. Both singletons are reached through
 * INSTANCE because their constructors are private.
 */
package app.ui.card2;

import K0.k_2;
import K0.n_2;

import Q5.ThemeColors;

public final class ProductDetailCardDefaults {
    public static final ProductDetailCardDefaults INSTANCE = new ProductDetailCardDefaults();

    /**
     * The presets differ from one another only in which ThemeColors state entry is passed as
     * stateColor.
     */
    public static final class DeviceStateColors {
        public static final DeviceStateColors INSTANCE = new DeviceStateColors();
        public static final int $stable = 0;

        private DeviceStateColors() {
        }

        public final ProductDetailCardColors connectedColors(k_2 composer, int changed) {
            if (n_2.H()) {
                n_2.P(1846878504, changed, -1, "com.example.selterix.common.ui.component.card.ProductDetailCardDefaults.DeviceStateColors.connectedColors (ProductDetailCardDefaults.kt:43)");
            }
            // 29 is 1+4+8+16, so bits 1, 4, 8 and 16 are set and bit 2 is clear. The zeros given
            // for container, title, content and border are therefore replaced by theme colors, and
            // only the connectedState value is kept as the state color.
            ProductDetailCardColors colors = ProductDetailCardDefaults.INSTANCE.colors(0, ThemeColors.INSTANCE.colors(composer, 6).connectedState(), 0, 0, 0, composer, 196608, 29);
            if (n_2.H()) {
                n_2.O();
            }
            return colors;
        }

        public final ProductDetailCardColors offlineColors(k_2 composer, int changed) {
            if (n_2.H()) {
                n_2.P(657066638, changed, -1, "com.example.selterix.common.ui.component.card.ProductDetailCardDefaults.DeviceStateColors.offlineColors (ProductDetailCardDefaults.kt:31)");
            }
            ProductDetailCardColors colors = ProductDetailCardDefaults.INSTANCE.colors(0, ThemeColors.INSTANCE.colors(composer, 6).offlineState(), 0, 0, 0, composer, 196608, 29);
            if (n_2.H()) {
                n_2.O();
            }
            return colors;
        }

        public final ProductDetailCardColors temporaryDisconnectedColors(k_2 composer, int changed) {
            if (n_2.H()) {
                n_2.P(2069033381, changed, -1, "com.example.selterix.common.ui.component.card.ProductDetailCardDefaults.DeviceStateColors.temporaryDisconnectedColors (ProductDetailCardDefaults.kt:37)");
            }
            ProductDetailCardColors colors = ProductDetailCardDefaults.INSTANCE.colors(0, ThemeColors.INSTANCE.colors(composer, 6).temporaryDisconnectedState(), 0, 0, 0, composer, 196608, 29);
            if (n_2.H()) {
                n_2.O();
            }
            return colors;
        }
    }

    private ProductDetailCardDefaults() {
    }

    // Each bit of "defaults" marks a color argument that falls back to the theme.
    public final ProductDetailCardColors colors(long containerColor, long stateColor, long titleColor, long contentColor, long borderColor, k_2 composer, int changed, int defaults) {
        long resolvedContainerColor;
        long resolvedStateColor;
        long resolvedTitleColor;
        long resolvedContentColor;
        int containerDefault = defaults & 1;
        ThemeColors themeColors = ThemeColors.INSTANCE;
        // Bit 1 selects cardBackground over containerColor. A caller that wants its own container
        // color must clear this bit, because otherwise the argument is ignored whatever its value.
        if (containerDefault != 0) {
            resolvedContainerColor = themeColors.colors(composer, 6).cardBackground();
        } else {
            resolvedContainerColor = containerColor;
        }
        // Bit 2 falls back to offlineState, so an unset state slot gets the offline color.
        if ((defaults & 2) != 0) {
            resolvedStateColor = themeColors.colors(composer, 6).offlineState();
        } else {
            resolvedStateColor = stateColor;
        }
        if ((defaults & 4) != 0) {
            resolvedTitleColor = themeColors.colors(composer, 6).textPrimary();
        } else {
            resolvedTitleColor = titleColor;
        }
        // Bits 4 and 8 both fall back to textPrimary, so title and content match unless one of
        // them is given explicitly.
        if ((defaults & 8) != 0) {
            resolvedContentColor = themeColors.colors(composer, 6).textPrimary();
        } else {
            resolvedContentColor = contentColor;
        }
        if ((defaults & 16) != 0) {
            borderColor = themeColors.colors(composer, 6).cardBorder();
        }
        if (n_2.H()) {
            n_2.P(-1825786291, changed, -1, "com.example.selterix.common.ui.component.card.ProductDetailCardDefaults.productDetailCardColors (ProductDetailCardDefaults.kt:17)");
        }
        // The constructor takes title, state, container, content and border in that order, which
        // differs from this method's parameter order. Swapping two of these longs would still
        // compile.
        ProductDetailCardColors result = new ProductDetailCardColors(resolvedTitleColor, resolvedStateColor, resolvedContainerColor, resolvedContentColor, borderColor, null);
        if (n_2.H()) {
            n_2.O();
        }
        return result;
    }
}
