/*
 * Scene categories NONE, ENTERTAINING and SOOTHING. Each carries the R.string identifier of its
 * label and returns it through HasLabelRes.getLabelRes.
 */
package evrero;

import com.pelrano.selterix.feature.evrero.api.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SceneCategory implements HasLabelRes {

    NONE(R.string.soothing_handle_custom_scene_category_none),
    ENTERTAINING(R.string.soothing_handle_custom_scene_category_entertaining),
    SOOTHING(R.string.soothing_handle_custom_scene_category_soothing);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private final int labelRes;

    SceneCategory(int labelRes) {
        this.labelRes = labelRes;
    }

    /**
     * Returns entries built from values(), so the order is NONE, ENTERTAINING, SOOTHING.
     */
    public static EnumEntries getEntries() {
        return entries;
    }

    @Override
    public int getLabelRes() {
        return this.labelRes;
    }
}
