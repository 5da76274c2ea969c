/*
 * Draws the ColorCell at index i as a full-width, 60 dp high box via showColorBox, only inside a
 * lazy grid item; an index outside items throws.
 */
package app.appdistribution

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class GridItemContent(private val items:List<ColorCell>){
    @Composable
    fun LazyGridItemScope.drawGridItem(i:Int){
        showColorBox(item = items[i],Modifier.fillMaxWidth().height(60.dp))
    }
}
