/*
 * Shows a dialog where the user picks one of three fixed durations (2, 5 or 10 minutes) and
 * confirms it through onDurationSelected. The selection lives only in this composable's remembered
 * state; the radio rows write it and the OK button reads it. The caller drives isLoading: while it
 * is true, Cancel and every row are disabled and OK shows its loading state. Dismissing never
 * reports a duration.
 */
package app.zensabex

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.ui.dialog3.BasicDialogWithActions
import actionbutton.ActionButtonDefaults
import actionbutton.ButtonState
import actionbutton.SmallTextActionButton
import com.pelrano.selterix.R
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
fun DisableZensaBexDurationPickerDialog(
    onDismissRequest: () -> Unit,
    onDurationSelected: (Duration) -> Unit,
    isLoading: Boolean
) {
    // Starts as null, so OK stays disabled until a row is tapped. The value lasts across
    // recompositions, but plain remember drops it on a configuration change.
    var selectedDuration by remember { mutableStateOf<Duration?>(null) }

    BasicDialogWithActions(
        onDismissRequest = onDismissRequest,
        actionButtons = {
            SmallTextActionButton(
                text = stringResource(R.string.cancel_dialog),
                onClick = onDismissRequest,
                state = if (isLoading) ButtonState.DISABLED else ButtonState.NORMAL,
                colors = ActionButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.primary)
            )
            SmallTextActionButton(
                text = stringResource(R.string.ok),
                onClick = { selectedDuration?.let { onDurationSelected(it) } },
                state = when {
                    // Checked before the null case, so OK shows loading while a request runs, even
                    // though a duration is selected by then.
                    isLoading -> ButtonState.LOADING
                    // Because OK is disabled here, the null-safe let in its onClick is a second
                    // guard and never reports a missing choice.
                    selectedDuration == null -> ButtonState.DISABLED
                    else -> ButtonState.NORMAL
                },
                colors = ActionButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.primary)
            )
        },
        title = { Text(stringResource(R.string.child_alone_disable_duration_picker_title)) },
        content = {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = stringResource(R.string.child_alone_disable_duration_picker_subtitle),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium
                )

                val durationButtonModels = getDurationButtonModels()
                // Rows are matched to the selection by Duration value. Picking the 5-minute row
                // sets 5 minutes, and only that row's equality check is true. Only the first row
                // gets top padding, which separates the list from the subtitle.
                durationButtonModels.forEachIndexed { index, model ->
                    DurationRadioButton(
                        enabled = !isLoading,
                        selected = selectedDuration?.let { it == model.duration } == true,
                        onClick = { selectedDuration = model.duration },
                        label = model.label,
                        modifier = if (index == 0) Modifier.padding(top = 8.dp) else Modifier
                    )
                }
            }
        }
    )
}

/**
 * One option row. The whole row is the click target, and it carries radio-button semantics.
 */
@Composable
private fun DurationRadioButton(
    enabled: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    label: String,
    modifier: Modifier = Modifier
) {
    // The clip comes before selectable, so the press ripple keeps the rounded shape. The padding
    // comes after it, so the padded area still reacts to taps.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .selectable(
                selected = selected,
                enabled = enabled,
                role = Role.RadioButton,
                onClick = onClick
            )
            .padding(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null onClick leaves all click handling to the row's selectable. Only one element
        // reacts to a tap, and accessibility exposes a single radio node.
        RadioButton(selected = selected, onClick = null, enabled = enabled)
        Text(
            text = label,
            modifier = Modifier.padding(start = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Marked composable because stringResource must run during composition. The list is rebuilt on
 * every recomposition, but equal Duration values keep the selection matching.
 */
@Composable
private fun getDurationButtonModels(): List<DurationButtonModel> = listOf(
    DurationButtonModel(
        duration = 2.toDuration(DurationUnit.MINUTES),
        label = stringResource(R.string.child_alone_disable_option_2_minutes_title)
    ),
    DurationButtonModel(
        duration = 5.toDuration(DurationUnit.MINUTES),
        label = stringResource(R.string.child_alone_disable_option_5_minutes_title)
    ),
    DurationButtonModel(
        duration = 10.toDuration(DurationUnit.MINUTES),
        label = stringResource(R.string.child_alone_disable_option_10_minutes_title)
    )
)
