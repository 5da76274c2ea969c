package bralatec

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.BralaTec
import app.ui.component.OptionGrid
import kotlinx.collections.immutable.ImmutableList

@Composable
fun BralaTecGrid(
    bralaTecOptions: ImmutableList<BralaTec>,
    enabled: Boolean,
    selectedBralaTec: BralaTec,
    onMotionClick: (BralaTec) -> Unit,
    modifier: Modifier = Modifier
) {
    // Each option gets one chip. It shows as selected only when it equals selectedBralaTec,
    // and a click passes that option back.
    OptionGrid(bralaTecOptions, modifier) {
        BralaTecChip(
            bralaTec = it,
            selected = selectedBralaTec == it,
            enabled = enabled,
            onClick = { onMotionClick(it) },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
