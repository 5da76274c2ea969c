/*
 * Defines the soothing handle tutorial as enum constants, each tying one drawable and three string
 * resources to the TutorialStep properties it overrides. A screen reads the pages through pages(),
 * so the order of the constants below is the order they appear in.
 */
package feature.evrero.tutorial

import com.pelrano.selterix.feature.evrero.impl.R
import ui.tutorial.TutorialStep

/**
 * The soothing handle's five tutorial pages, in the swing's shape. PAGE_FIVE alone uses the finish
 * button text.
 */
enum class TutorialPages(
    override val icon: Int,
    override val title: Int,
    override val description: Int,
    override val buttonText: Int,
) : TutorialStep {
    /**
     * The page number in each resource name matches the constant's position in the list.
     */
    PAGE_ONE(
        R.drawable.soothing_handle_tutorial_page_1,
        R.string.soothing_handle_tutorial_page_1_title,
        R.string.soothing_handle_tutorial_page_1_description,
        R.string.soothing_handle_tutorial_button,
    ),
    PAGE_TWO(
        R.drawable.soothing_handle_tutorial_page_2,
        R.string.soothing_handle_tutorial_page_2_title,
        R.string.soothing_handle_tutorial_page_2_description,
        R.string.soothing_handle_tutorial_button,
    ),
    PAGE_THREE(
        R.drawable.soothing_handle_tutorial_page_3,
        R.string.soothing_handle_tutorial_page_3_title,
        R.string.soothing_handle_tutorial_page_3_description,
        R.string.soothing_handle_tutorial_button,
    ),
    PAGE_FOUR(
        R.drawable.soothing_handle_tutorial_page_4,
        R.string.soothing_handle_tutorial_page_4_title,
        R.string.soothing_handle_tutorial_page_4_description,
        R.string.soothing_handle_tutorial_button,
    ),
    /**
     * Moving this constant away from the end would put the finish button text on a page that is
     * not the last one.
     */
    PAGE_FIVE(
        R.drawable.soothing_handle_tutorial_page_5,
        R.string.soothing_handle_tutorial_page_5_title,
        R.string.soothing_handle_tutorial_page_5_description,
        R.string.soothing_handle_tutorial_button_finish,
    );

    /**
     * Adding a constant here adds a page with no other edit, since pages() returns every entry.
     */
    companion object {
        /** The pages in declaration order. */
        fun pages() = entries
    }
}
