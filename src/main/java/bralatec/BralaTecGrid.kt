package bralatec

import androidx.compose.foundation.layout.s_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.BralaTec
import app.ui.component.OptionGrid
import collections.persistent.c_2

@Composable
fun BralaTecGrid(
    bralaTecOptions: c_2<BralaTec>,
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
            modifier = s_2.h(Modifier, 0.0f, 1, null)
        )
    }
}
