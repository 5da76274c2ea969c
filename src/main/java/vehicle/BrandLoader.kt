/*
 * Reads the bundled manufacturers JSON on the IO dispatcher and flattens its brands into rows for
 * a brand list. Brands are grouped by first character, and groups keep the order in which their
 * first brand appears. The first row of each group is a FirstBrandNameListItem, and every group
 * ends with a divider.
 */
package vehicle

import app.resources.ResourceProvider
import brand.list.BrandDividerListItem
import brand.list.BrandNameListItem
import brand.list.FirstBrandNameListItem
import brand.list.ListItem
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.json.Manufacturers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class BrandLoader(private val tRes: ResourceProvider) {

    suspend fun loadBrands(): List<ListItem> = withContext(Dispatchers.IO) {
        tRes.getResources().openRawResource(R.raw.manufacturers).use { inputStream ->
            val json = inputStream.bufferedReader().readText()
            // Every name must be non-empty for first(). Grouping is case-sensitive, so Audi, BMW,
            // Alfa gives First(Audi), Alfa, divider, First(BMW), divider.
            Json.decodeFromString<Manufacturers>(json).data.carBrands.groupBy { it.name.first() }
                .entries.map { (_, manufacturer) ->
                    manufacturer.mapIndexed { index, model ->
                        if (index == 0) {
                            FirstBrandNameListItem(model.name, 1)
                        } else {
                            BrandNameListItem(model.name)
                        }
                    } + BrandDividerListItem()
                }.flatten()
        }
    }
}
