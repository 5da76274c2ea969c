/*
 * Loads the brand list from the app's resources and checks its grouping. Each letter group opens
 * with a FirstBrandNameListItem and closes with a divider.
 */
package vehicle

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.resources.ResourceProvider
import brand.list.BrandDividerListItem
import brand.list.BrandNameListItem
import brand.list.FirstBrandNameListItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class BrandLoaderTest {

    @Test
    fun brandsAreGroupedByFirstLetterWithADividerAfterEachGroup() {
        // loadBrands suspends, so runBlocking waits for the complete list.
        val items = runBlocking {
            BrandLoader(ResourceProvider(ApplicationProvider.getApplicationContext())).loadBrands()
        }

        assertEquals(FirstBrandNameListItem("Alfa Romeo"), items[0])
        assertEquals(BrandNameListItem("Audi"), items[1])
        assertEquals(BrandDividerListItem(), items[2])
        assertEquals(FirstBrandNameListItem("BMW"), items[3])
        assertTrue(items.last() is BrandDividerListItem)
        // Every item that follows a divider must open a new group.
        items.zipWithNext().filter { (before, _) -> before is BrandDividerListItem }.forEach { (_, after) ->
            assertTrue(after is FirstBrandNameListItem)
        }
    }
}
