/*
 * Pairs each step of the shortcuts tutorial with a Material filled icon and a string resource id.
 * The @StringRes annotation lets lint check that text really is a string id. A screen can walk the
 * entries to draw the steps, so adding or moving a constant adds or moves a step.
 */
package googleassistant

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.TouchApp
import androidx.compose.ui.graphics.vector.ImageVector
import com.pelrano.selterix.feature.evrero.impl.R

/** The steps of the Google Assistant shortcuts tutorial, shown in declaration order. */
enum class DisconnectReason(val icon: ImageVector, @StringRes val text: Int) {
    /**
     * The step number in each string name matches the constant's name and its position.
     */
    STEP_1(Icons.Filled.Mic, R.string.google_assistant_shortcuts_tutorial_setup_soothing_handle_step_1),
    STEP_2(Icons.Filled.Settings, R.string.google_assistant_shortcuts_tutorial_setup_soothing_handle_step_2),
    STEP_3(Icons.Filled.Apps, R.string.google_assistant_shortcuts_tutorial_setup_soothing_handle_step_3),
    STEP_4(Icons.Filled.Search, R.string.google_assistant_shortcuts_tutorial_setup_soothing_handle_step_4),
    STEP_5(Icons.Filled.TouchApp, R.string.google_assistant_shortcuts_tutorial_setup_soothing_handle_step_5),
    STEP_6(Icons.Filled.Add, R.string.google_assistant_shortcuts_tutorial_setup_soothing_handle_step_6),
    /**
     * The trailing comma is legal in Kotlin, so a new step can be appended below without touching
     * this line.
     */
    STEP_7(Icons.Filled.Check, R.string.google_assistant_shortcuts_tutorial_setup_soothing_handle_step_7),
}
