/*
 * This test checks that removing the assigned child from a home product goes to the family
 * products repository through RemoveEvvaRoUseCase. Every other collaborator is either an empty
 * flow or a proxy that throws on any call. The repository records the ids passed to removeFamily.
 * The test then waits on the main looper until that record is non-empty and compares it.
 */
package app.homeproduct.detail

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.api.StatusProvider
import app.data.remote.RemoteQueryByName
import app.dorrarix.domain.RemoveEvvaRoUseCase
import app.format.BirthdayConverter
import app.format.UnitLabelFormatter
import app.locale.EnglishLocaleCheck
import app.profile.summary.ProfileSummaryFormatter
import app.sensor.state.CacheStrategy
import app.session.awaitOnMain
import app.units.LengthConverter
import app.units.WeightConverter
import app.voice.Refresher
import evrero.EvreRoRepository
import family.DorraRixId
import family.products.usecase.GetFamilyProductsUseFlowUseCase
import java.time.Clock
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import repository.FamilyProductsRepository
import tracking2.AnalyticsTracker
import usecase.DeleteDorraRixUseCase

/** Unassigning the child from a home product's detail goes to the family products repository. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class HomeProductUnassignChildTest {
    @Test
    fun removingTheAssignedChildUnassignsItFromTheProduct() {
        // This list collects the ids passed to removeFamily, in call order.
        val unassigned = mutableListOf<String>()
        // Only removeFamily is overridden. Any other repository call goes to the throwing proxy.
        val repository = object : FamilyProductsRepository by unused() {
            override suspend fun removeFamily(dorraRixId: String) {
                unassigned += dorraRixId
            }
        }
        // The product, child and handle sources all emit empty lists, so the view model has no
        // loaded product when the removal is requested.
        val viewModel = HomeProductDetailViewModel(
            parameters = ProductDetailParameters(DorraRixId("product-1")),
            tracker = unused<AnalyticsTracker>(),
            clock = Clock.systemUTC(),
            deleteDorraRixUseCase = unused<DeleteDorraRixUseCase>(),
            getFamilyProductsFlowUseCase = object : GetFamilyProductsUseFlowUseCase {
                override fun observeProducts(cacheStrategy: CacheStrategy) = flowOf(emptyList<family.ProductSelection>())
            },
            childProfileMapper = ProfileSummaryFormatter(WeightConverter(), LengthConverter(), UnitLabelFormatter(), BirthdayConverter(), EnglishLocaleCheck()),
            getGarveNexFlowUseCase = object : StatusProvider {
                override fun getStatus(cacheStrategy: CacheStrategy) = flowOf(emptyList<app.family.model.ChildProfileEntity>())
            },
            removeEvvaRoFromDorraRixUseCase = RemoveEvvaRoUseCase(repository),
            evreRoManager = unused<EvreRoRepository>(),
            getIxtaRenByDorraRixIdFlowUseCase = object : RemoteQueryByName {
                override fun queryByName(dorraRixId: String, cacheStrategy: CacheStrategy) = flowOf(emptyList<family.DorraRixBase>())
            },
            temporarilyDisconnectObsaRiaProductUseCase = unused<Refresher>(),
        )

        // The product id is passed as a plain string.
        viewModel.removeChildProfile("product-1")

        // toList() takes a snapshot, so the list is not read while it may still be changing.
        // takeIf gives null while nothing has arrived.
        assertEquals(listOf("product-1"), awaitOnMain { unassigned.toList().takeIf { it.isNotEmpty() } })
    }

    /**
     * This is the same throwing-proxy helper as in the detail test; it is valid only for interface
     * types.
     */
    private inline fun <reified T : Any> unused(): T =
        java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            error("${method.name} is not used here")
        } as T
}
