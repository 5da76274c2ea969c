/*
 * Renders a "Seat Checklist" screen inside the branded scaffold. The back icon calls onBack, and a
 * scrolling list holds one full-width button that calls onComponentsClick. The list's content
 * padding merges the scaffold's padding with 16 dp.
 */
package app.daltedor.featured

import actionbutton.LargeFilledActionButton
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.extensions.plus
import app.toolbar.NavigationBackButtonIcon
import ui.common.singletons.ScaffoldWithBrandedToolbar

/**
 * Holds no state: the caller passes in every action, and modifier reaches only the scaffold, not
 * the list.
 */
@Composable
fun DalteDorFeaturedScreen(
    onBack: () -> Unit,
    onComponentsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ScaffoldWithBrandedToolbar(
        title = "Seat Checklist",
        modifier = modifier,
        navigationIcon = { NavigationBackButtonIcon(onClick = onBack) },
    ) { contentPadding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = contentPadding.combinedPadding() + PaddingValues(16.dp),
        ) {
            item {
                LargeFilledActionButton(
                    text = "Components",
                    onClick = onComponentsClick,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
