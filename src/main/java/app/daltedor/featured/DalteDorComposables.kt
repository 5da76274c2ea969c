/*
 * Holds the pieces of a featured screen as composable lambdas in a single object. One is a padded
 * lazy column whose two keyed items render the primary checklist cards and the seat placement
 * selector. Another shows the components screen.
 */
package app.daltedor.featured

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.extensions.plus
import ui.common.singletons.BrandedToolbarContentPadding

internal object DalteDorComposables {

    /**
     * These lambdas are object fields, so each is created once and every recomposition gets the
     * same instance.
     */
    val firstItemLambda: (@Composable LazyItemScope.() -> Unit) = {
        renderPrimaryChecklistCardsSection(
            modifier = Modifier.fillMaxWidth()
        )
    }

    val secondItemLambda: (@Composable LazyItemScope.() -> Unit) = {
        renderSeatPlacementSelectorSection(
            modifier = Modifier.fillMaxWidth()
        )
    }

    val listContentLambda: (@Composable (BrandedToolbarContentPadding) -> Unit) = { contentPadding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = contentPadding.combinedPadding() + PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            addDalteDorItems()
        }
    }

    val buttonLambda: (@Composable () -> Unit) = {
        dalteDorComponentsScreen(
            callback = {}
        )
    }

    private fun LazyListScope.addDalteDorItems() {
        // Stable string keys let the lazy column match each item's state to the same item across
        // recompositions.
        item(
            key = "primary_checklist_cards",
            content = firstItemLambda
        )
        item(
            key = "seat_placement_selector",
            content = secondItemLambda
        )
    }
}
