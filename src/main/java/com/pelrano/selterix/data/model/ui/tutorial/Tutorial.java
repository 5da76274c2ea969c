/*
 * Lists four tutorial pages in display order. Each page pairs a title string, a description string
 * and an image drawable as Android resource ids. The getters return those ids unchanged, so
 * callers must resolve them through resources. getEntries exposes the constants as a Kotlin
 * EnumEntries list.
 */
package com.pelrano.selterix.data.model.ui.tutorial;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.pelrano.selterix.R;

public enum Tutorial {
    CLIP_STATES(
            R.string.tutorial_page_1_title,
            R.string.tutorial_page_1_description,
            R.drawable.frame_onboarding_tutorial_clip_states
    ),
    CHILD_ALONE(
            R.string.tutorial_page_2_title,
            R.string.tutorial_page_2_description,
            R.drawable.frame_onboarding_tutorial_child_alone
    ),
    FAMILY(
            R.string.tutorial_page_3_title,
            R.string.tutorial_page_3_description,
            R.drawable.frame_onboarding_tutorial_family
    ),
    NOTIFICATIONS(
            R.string.tutorial_page_4_title,
            R.string.tutorial_page_4_description,
            R.drawable.frame_onboarding_tutorial_notifications
    );

    /**
     * Built once at class load from values(), so its order follows declaration: CLIP_STATES is
     * first and NOTIFICATIONS last.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int title;
    private final int description;
    private final int image;

    Tutorial(int title, int description, int image) {
        this.title = title;
        this.description = description;
        this.image = image;
    }

    public static
    EnumEntries getEntries()
      {return entries;}

    public final int getDescription() {
        return description;
    }

    public final int getImage() {
        return image;
    }

    public final int getTitle() {
        return title;
    }
}
