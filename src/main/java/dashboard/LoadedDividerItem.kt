/*
 * Draws an empty full-width spacer as a lazy-list divider, spaced by the given padding and
 * animated with the list.
 */
package dashboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The caller's modifier starts the chain, so anything it sets comes before the full width and
 * padding.
 */
class LoadedDividerItem(
    private val modifier: Modifier,
    private val paddingValues: PaddingValues,
) {
    @Composable
    fun LazyItemScope.content() {
        Spacer(
            modifier.fillMaxWidth()
                .padding(paddingValues)
                .animateItem()
        )
    }
}
