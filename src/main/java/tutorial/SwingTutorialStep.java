/*
 * Defines the swing tutorial as six ordered pages, one more than the other products, each holding
 * a drawable id and string ids for title, description and button text that the TutorialStep
 * getters return directly. getSteps returns one EnumEntries instance built once from values(), so
 * its order matches declaration order from STEP_ONE to STEP_SIX.
 */
package tutorial;

import com.pelrano.selterix.feature.evrero.impl.R;
import ui.tutorial.TutorialStep;

public enum SwingTutorialStep implements TutorialStep {

	STEP_ONE(
			R.drawable.swing_tutorial_page_1,
			R.string.swing_tutorial_page_1_title,
			R.string.swing_tutorial_page_1_description,
			R.string.swing_tutorial_button
	),
	STEP_TWO(
			R.drawable.swing_tutorial_page_2,
			R.string.swing_tutorial_page_2_title,
			R.string.swing_tutorial_page_2_description,
			R.string.swing_tutorial_button
	),
	STEP_THREE(
			R.drawable.swing_tutorial_page_3,
			R.string.swing_tutorial_page_3_title,
			R.string.swing_tutorial_page_3_description,
			R.string.swing_tutorial_button
	),
	STEP_FOUR(
			R.drawable.swing_tutorial_page_4,
			R.string.swing_tutorial_page_4_title,
			R.string.swing_tutorial_page_4_description,
			R.string.swing_tutorial_button
	),
	STEP_FIVE(
			R.drawable.swing_tutorial_page_5,
			R.string.swing_tutorial_page_5_title,
			R.string.swing_tutorial_page_5_description,
			R.string.swing_tutorial_button
	),
	/**
	 * STEP_SIX is the only page with the finish button text; pages one to five share the regular
	 * button string.
	 */
	STEP_SIX(
			R.drawable.swing_tutorial_page_6,
			R.string.swing_tutorial_page_6_title,
			R.string.swing_tutorial_page_6_description,
			R.string.swing_tutorial_button_finish
	);

	private final int icon;
	private final int title;
	private final int description;
	private final int buttonText;


	SwingTutorialStep(
			int icon,
			int title,
			int description,
			int buttonText
	) {
		this.icon = icon;
		this.title = title;
		this.description = description;
		this.buttonText = buttonText;
	}

	@Override
	public int getButtonText() {
		return buttonText;
	}

	@Override
	public int getDescription() {
		return description;
	}

	@Override
	public int getTitle() {
		return title;
	}

	@Override
	public int getIcon() {
		return icon;
	}

	/**
	 * Created after all six constants, since enum constants initialise before other static fields,
	 * so values() is complete.
	 */
	private static final kotlin.enums.EnumEntries steps = kotlin.enums.EnumEntriesKt.enumEntries(values());
	public static kotlin.enums.EnumEntries getSteps() {
		return steps;
	}

}
