package app.heightpicker

import H0.D0_2
import H0.E0_2
import H0.H1_2
import H0.b0_2
import H0.d0_2
import H0.d_2
import H0.r0_2
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.h
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.defaults.ThemeColors
import l0.J
import collections.persistent.c_2

/**
 * Read-only dropdown field for picking one of possibleValues. The caller owns the value: picking
 * an item only calls onValueChange, so the caller must pass the new value back in.
 */
@Composable
fun <T> TextDropDownField(
    value: T,
    possibleValues: c_2<T>,
    modifier: Modifier = Modifier,
    state: InputFieldState = InputFieldState.NORMAL,
    label: String? = null,
    prefix: String? = null,
    suffix: String? = null,
    valueToString: @Composable (T) -> String = { it.toString() },
    onValueChange: (T) -> Unit,
) {
    // Menu open state is local and held with remember only, so it is not kept through recreation.
    var isExpanded by remember { mutableStateOf(false) }

    d0_2.a(
        expanded = isExpanded,
        onExpandedChange = {
            if (state != InputFieldState.DISABLED) {
                // Flips the current state rather than using the requested one. In DISABLED state
                // the menu never opens.
                isExpanded = !isExpanded
            }
        },
        modifier = modifier.b(J.Min)
    ) {
        // Read-only field: the value can only be changed through the menu below.
        E0_2.b(
            value = value?.let { valueToString(it) }.orEmpty(),
            onValueChange = {},
            modifier = Modifier
                .d(r0_2.b.b(), true)
                .h(),
            enabled = state != InputFieldState.DISABLED,
            readOnly = true,
            label = prefix?.let { text ->
                {
                    H1_2.b(
                        text = text
                    )
                }
            },
            placeholder = label?.let { text ->
                {
                    H1_2.b(
                        text = text
                    )
                }
            },
            trailingIcon = {
                b0_2.a.a(isExpanded)
            },
            supportingText = suffix?.let { text ->
                {
                    H1_2.b(
                        text = text
                    )
                }
            },
            isError = state == InputFieldState.ERROR,
            shape = t0.h_2.c(Q1.h_2.i(12)),
            colors = D0_2.a.d(
                errorTrailingIconColor = ThemeColors.palette.errorColor,
                focusedTrailingIconColor = ThemeColors.palette.iconColor,
                unfocusedTrailingIconColor = ThemeColors.palette.iconColor,
            )
        )

        a(
            expanded = isExpanded,
            onDismissRequest = {
                isExpanded = false
            },
        ) {
            // One item per entry in iteration order, duplicates included; an empty collection
            // opens an empty menu. The menu closes after each pick.
            possibleValues.forEach { v ->
                d_2.b(
                    text = { H1_2.b(valueToString(v)) },
                    onClick = {
                        onValueChange(v)
                        isExpanded = false
                    }
                )
            }
        }
    }
}
