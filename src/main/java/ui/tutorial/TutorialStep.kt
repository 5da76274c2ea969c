package ui.tutorial

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One page of a tutorial: its picture and the resource ids of its texts. */
interface TutorialStep {
    @get:DrawableRes
    val icon: Int

    @get:StringRes
    val title: Int

    @get:StringRes
    val description: Int

    @get:StringRes
    val buttonText: Int
}
