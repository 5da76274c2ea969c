package evrero;

import com.pelrano.selterix.feature.evrero.api.R;

import app.collections.a_2;
import app.collections.b_2;

public enum SceneCategory implements HasLabelRes {

    NONE(R.string.soothing_handle_custom_scene_category_none),
    ENTERTAINING(R.string.soothing_handle_custom_scene_category_entertaining),
    SOOTHING(R.string.soothing_handle_custom_scene_category_soothing);

    /**
     * Built once from values() in declaration order. Reordering the constants changes both this
     * list and the ordinals.
     */
    private static final a_2 entries = b_2.a(values());

    private final int labelRes;

    SceneCategory(int labelRes) {
        this.labelRes = labelRes;
    }

    public static a_2 getEntries() {
        return entries;
    }

    @Override
    public int getLabelRes() {
        // This is a string resource id from R.string, fixed per constant.
        return this.labelRes;
    }
}
