/*
 * Resolves a Typeface for a font description. getTypeface checks a cache keyed by family and
 * style. On a miss, loadTypeface supplies a base face: first a face already loaded from assets for
 * that family, then a Typeface carried on the description, then a file loaded from the fonts
 * folder of the assets. applyStyle then sets the style taken from the style name.
 */
package font;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.view.defaults.AntennaGain;

import model.BluetoothState;
import model.DisconnectReason;

import java.util.HashMap;
import java.util.Map;

import logging.ChildrenListParameters;

public class FontLoader {
    private final AssetManager assets;
    // Reused lookup key for typefaceCache
    private final DisconnectReason cacheKey = new DisconnectReason();
    private String extension = ".ttf";
    private final Map typefaceCache = new HashMap();
    /**
     * Keyed by family alone, so every style of a family shares one face loaded from assets.
     */
    private final Map assetTypefaces = new HashMap();

    public FontLoader(Drawable.Callback callback, AntennaGain delegate) {
        if (!(callback instanceof View)) {
            ChildrenListParameters.warning("LottieDrawable must be inside of a view for images to work.");
            assets = null;
            return;
        }
        // When the callback is not a View, assets stays null.
        assets = ((View) callback).getContext().getAssets();
    }

    private Typeface loadTypeface(BluetoothState bluetoothState) {
        String family = bluetoothState.getFamily();
        Typeface typeface = (Typeface) this.assetTypefaces.get(family);
        if (typeface != null) {
            return typeface;
        }
        bluetoothState.getStyle();
        bluetoothState.getName();
        if (bluetoothState.getTypeface() != null) {
            return bluetoothState.getTypeface();
        }
        // The default extension turns family Sans into the path fonts/Sans.ttf.
        typeface = Typeface.createFromAsset(this.assets, new StringBuilder(String.valueOf("fonts/")).append(family).append(this.extension).toString());
        this.assetTypefaces.put(family, typeface);
        return typeface;
    }

    /**
     * Style names map to Typeface constants: one containing both Italic and Bold gives 3, Italic
     * alone gives 2, Bold alone gives 1, and anything else gives 0. The face is only re-created
     * when its style differs.
     */
    private Typeface applyStyle(Typeface typeface, String str) {
        int i = 1;
        boolean contains = str.contains("Italic");
        boolean contains2 = str.contains("Bold");
        if (contains && contains2) {
            i = 3;
        } else if (contains) {
            i = 2;
        } else if (!contains2) {
            i = 0;
        }
        return typeface.getStyle() == i ? typeface : Typeface.create(typeface, i);
    }

    public Typeface getTypeface(BluetoothState bluetoothState) {
        this.cacheKey.set(bluetoothState.getFamily(), bluetoothState.getStyle());
        Typeface typeface = (Typeface) this.typefaceCache.get(this.cacheKey);
        if (typeface != null) {
            return typeface;
        }
        typeface = applyStyle(loadTypeface(bluetoothState), bluetoothState.getStyle());
        // A new key is stored because the shared cacheKey is overwritten on the next call, which
        // would change a key already inside the map.
        DisconnectReason key = new DisconnectReason();
        key.set(bluetoothState.getFamily(), bluetoothState.getStyle());
        this.typefaceCache.put(key, typeface);
        return typeface;
    }

    public void setExtension(String str) {
        this.extension = str;
    }

    public void setDelegate(AntennaGain delegate) {
    }
}
