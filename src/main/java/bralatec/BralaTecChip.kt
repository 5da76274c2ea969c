/*
 * Renders one BralaTec as a selectable chip. The icon comes from its category mapping and the
 * label from its titleRes string. Selection, enabled state, click handler and modifier pass
 * straight through.
 */
package bralatec

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.format3.mapCategoryToIcon
import app.model.BralaTec
import app.ui.component.SelectableChip

@Composable
fun BralaTecChip(
    bralaTec: BralaTec,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SelectableChip(
        leadingIcon = bralaTec.mapCategoryToIcon(),
        text = stringResource(bralaTec.titleRes),
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled
    )
}
