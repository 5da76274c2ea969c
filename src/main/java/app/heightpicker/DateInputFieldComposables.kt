/*
 * Provides reusable composable slot lambdas for date picker dialog buttons. The confirm and cancel
 * lambdas each show a Text read from a string resource and are exposed through getters. A private
 * lambda calls inputDatePickerDialog with fixed sample arguments.
 */
package app.heightpicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelrano.selterix.common.ui.R
import java.time.LocalDate

object DateInputFieldComposables {
    private val confirmButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.date_picker_dialog_confirm))
    }
    private val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.date_picker_dialog_cancel))
    }
    /**
     * The callbacks ignore their input and every date is reported as selectable, so nothing it
     * does reaches a caller.
     */
    private val previewContent: @Composable () -> Unit = {
        inputDatePickerDialog(
            onDismiss = { },
            onDateSelected = { _ -> },
            initialDate = LocalDate.of(2023, 10, 1),
            isDateSelectable = { _ -> true }
        )
    }

    // Add getters so that the lambdas can be accessed
    fun getConfirmButtonContent() = confirmButtonContent
    fun getCancelButtonContent() = cancelButtonContent
}
