/*
 * Describes the rocker tutorial as five pages in declaration order, each holding one drawable id
 * and three string ids for title, description and button text, exposed through the TutorialStep
 * getters. getSteps returns a single EnumEntries instance created when the enum is first loaded.
 */
package tutorial;

import com.pelrano.selterix.feature.evrero.impl.R;
import ui.tutorial.TutorialStep;

public enum RockerTutorialStep implements TutorialStep {

	STEP_ONE(
			R.drawable.rocker_tutorial_page_1,
			R.string.rocker_tutorial_page_1_title,
			R.string.rocker_tutorial_page_1_description,
			R.string.rocker_tutorial_button
	),
	STEP_TWO(
			R.drawable.rocker_tutorial_page_2,
			R.string.rocker_tutorial_page_2_title,
			R.string.rocker_tutorial_page_2_description,
			R.string.rocker_tutorial_button
	),
	STEP_THREE(
			R.drawable.rocker_tutorial_page_3,
			R.string.rocker_tutorial_page_3_title,
			R.string.rocker_tutorial_page_3_description,
			R.string.rocker_tutorial_button
	),
	STEP_FOUR(
			R.drawable.rocker_tutorial_page_4,
			R.string.rocker_tutorial_page_4_title,
			R.string.rocker_tutorial_page_4_description,
			R.string.rocker_tutorial_button
	),
	/**
	 * STEP_FIVE alone carries the finish button string, marking it as the closing page.
	 */
	STEP_FIVE(
			R.drawable.rocker_tutorial_page_5,
			R.string.rocker_tutorial_page_5_title,
			R.string.rocker_tutorial_page_5_description,
			R.string.rocker_tutorial_button_finish
	);

	private final int icon;
	private final int title;
	private final int description;
	private final int buttonText;


	RockerTutorialStep(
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
	 * Safe to call values() here, because the enum constants are initialised before this static
	 * field.
	 */
	private static final kotlin.enums.EnumEntries steps = kotlin.enums.EnumEntriesKt.enumEntries(values());

	public static kotlin.enums.EnumEntries getSteps() {
		return steps;
	}
}
