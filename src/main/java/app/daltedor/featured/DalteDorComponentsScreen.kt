/*
 * Builds a demo screen that shows two seat checklist components under a branded toolbar with a
 * back button. A fixed list of three sample cards is drawn in rows of two, and one remembered
 * index decides which card shows as checked. Below the cards, a placement selector keeps one
 * chosen seat position out of a fixed set of five. Each section keeps its own selection in
 * `remember` state, so nothing is shared between them, and the selection is reset whenever the
 * section leaves the composition.
 */
package app.daltedor.featured

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.defaults.AppTheme
import app.resources2.ImageResource
import app.resources2.LocalizedString
import app.daltedor.ui.SeatPlacementSelector
import app.daltedor.ui.SeatPosition
import app.daltedor.ui.SeatPrimaryChecklistSelectableCard
import app.toolbar.NavigationBackButtonIcon
import app.ui.component2.EqualHeightGridRow
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList
import ui.common.singletons.ScaffoldWithBrandedToolbar

/**
 * There are three sample cards, so `chunked(2)` splits them into a row holding indices 0 and 1 and
 * a second row holding index 2 alone.
 */
private val items = listOf(
    PrimaryDalteDorCardData(
        text = LocalizedString(en = "Tether"),
        image = ImageResource(
            url456 = "https://picsum.photos/450"
        )
    ),PrimaryDalteDorCardData(
        text = LocalizedString(en = "Mini-Human Containment Pod"),
        image = ImageResource(
            url456 = "https://picsum.photos/451"
        )
    ),
    PrimaryDalteDorCardData(
        text = LocalizedString(en = "Neutrino-Bond Seat Coupler"),
        image = ImageResource(
            url456 = "https://picsum.photos/452"
        )
    )
)


@Composable
private fun PrimaryChecklistCardsSection(
    modifier: Modifier = Modifier
) {
    // Holds the index in `items` of the one checked card, or null when no card is checked, so at
    // most one card can be checked at a time; checking card 2 while card 0 is checked moves the
    // index to 2 and unchecks card 0.
    var selectedIndex by remember { mutableStateOf<Int?>(null) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = "Primary Seat Checklist Cards",
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.titleMedium
        )
        // Cards are laid out two per row; only the first row gets top spacing
        items.chunked(2).forEachIndexed { rowIndex, rowItems ->
            val rowModifier = if(rowIndex == 0) {
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
            } else {
                Modifier.fillMaxWidth()
            }
            EqualHeightGridRow(
                rowItems = rowItems.toImmutableList(),
                columns = 2,
                modifier = rowModifier
            ) { item, itemModifier ->
                val index = items.indexOf(item)
                // `indexOf` returns the first entry that compares equal, so two entries that
                // compared equal would share one index and one checked state.
                val isSelected = selectedIndex == index
                // Toggling on stores this card's index, and toggling off sets the index to null.
                SeatPrimaryChecklistSelectableCard(
                    text = item.text,
                    image = item.image,
                    checked = isSelected,
                    onToggle = { selected ->
                        selectedIndex = if(selected) index else null
                    },
                    modifier = itemModifier
                )
            }
        }
    }
}

/**
 * Places both sections in the scaffold content, and the back icon passes its clicks to `onBack`.
 */
@Composable
fun DalteDorComponentsScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    ScaffoldWithBrandedToolbar(
        title = "Seat Checklist Components",
        modifier = modifier,
        navigationIcon = {
            NavigationBackButtonIcon(onClick = { onBack() })
        },
        content = {
            PrimaryChecklistCardsSection()
            SeatPlacementSelectorSection()
        }
    )
}

@Composable
private fun SeatPlacementSelectorSection(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = "Seat Placement Selector",
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.titleMedium
        )
        // Holds a single chosen position. Selecting a position replaces the previous one. A
        // toggle-off event sets null no matter which position sent it.
        var selectedPosition by remember { mutableStateOf<SeatPosition?>(null) }
        // Only these five positions are passed as available.
        SeatPlacementSelector(
            availablePositions = persistentSetOf(
                SeatPosition.FrontRight,
                SeatPosition.SecondLeft,
                SeatPosition.SecondCenter,
                SeatPosition.SecondRight,
                SeatPosition.ThirdLeft
            ),
            chosen = selectedPosition,
            onTogglePosition = { position, selected ->
                selectedPosition = if(selected) position
                else null
            },
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(top = 16.dp)
        )
    }
}
