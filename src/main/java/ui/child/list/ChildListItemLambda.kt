/*
 * Renders one shimmering placeholder row for the children list, built from ChildView with empty
 * texts, the list-item drawable and no-op click handling.
 */
package ui.child.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.pelrano.selterix.R
import app.beldaza.ChildView
import app.ui.effect.shimmerPlaceholder

object ChildListItemLambda {
    /**
     * Renders a placeholder child list item using ChildView.
     */
    @Composable
    fun drawChildItem(
        scope: LazyItemScope,
    ) {
        // animateItem is only reachable inside LazyItemScope, so the modifier is built within
        // with(scope) and is only valid for an item in a lazy list.
        val modifier = with(scope) { Modifier.fillMaxWidth().shimmerPlaceholder().animateItem() }
        ChildView(
            "",
            null,
            painterResource(R.drawable.ic_child_list_item),
            "",
            modifier,
            null,
            null,
            onClick = { },
        )
    }
}
