/*
 * Shows a modal bottom sheet with three actions for an assigned child profile: edit, reassign and
 * unassign. EvvaRoBottomSheet wraps the sheet and forwards its three callbacks unchanged to
 * EvvaRoBottomSheetContent. The content renders one full-width row per action. Dismissal is
 * reported separately through onDismissRequest.
 */
package evvaro

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import app.ui.component2.BottomSheetAction
import com.pelrano.selterix.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material.icons.outlined.Delete

    /**
     * The opt-in is required because ModalBottomSheet is marked experimental in Material 3.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun EvvaRoBottomSheet(
        editAssignedChild: () -> Unit,
        reassignChildProfile: () -> Unit,
        removeAssignedChild: () -> Unit,
        onDismissRequest: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The caller's modifier goes to the sheet itself; the content gets the default Modifier.
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = modifier
        ) {
            // Callbacks are passed by position, so they must stay in the content's parameter
            // order: edit, reassign, remove.
            EvvaRoBottomSheetContent(
                editAssignedChild,
                reassignChildProfile,
                removeAssignedChild
            )
        }
    }

    @Composable
    fun EvvaRoBottomSheetContent(
        editAssignedChild: () -> Unit,
        reassignChildProfile: () -> Unit,
        removeAssignedChild: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        val colors = ThemeColors.colors
        // The 12 dp bottom padding keeps the last row away from the sheet's lower edge.
        Column(modifier = modifier.padding(bottom = 12.dp)) {
            BottomSheetAction(
                actionText = stringResource(R.string.product_detail_child_profile_options_edit),
                actionIcon = Icons.Filled.Edit,
                color = colors.primary,
                modifier = Modifier.fillMaxWidth(),
                onClick = editAssignedChild
            )
            BottomSheetAction(
                actionText = stringResource(R.string.product_detail_child_profile_options_reassign),
                actionIcon = Icons.Filled.SwapHoriz,
                color = colors.primary,
                modifier = Modifier.fillMaxWidth(),
                onClick = reassignChildProfile
            )
            // The unassign row uses the error color, unlike the two primary-colored rows before
            // it.
            BottomSheetAction(
                actionText = stringResource(R.string.product_detail_child_profile_options_unassign),
                actionIcon = Icons.Outlined.Delete,
                color = colors.error,
                modifier = Modifier.fillMaxWidth(),
                onClick = removeAssignedChild
            )
        }
    }
