/*
 * Removes the devices found for a dorraRixId, then refreshes the family data and tracks a
 * ProductRemoved event. An exception in any step skips the steps after it.
 */
package app.family.products

import app.data.remote.DeleteNamedDeviceByIdUseCase
import app.data.remote.RemoteQueryByName
import app.soothing.mode.Product
import app.evrero.event.ProductRemoved
import r42.GetMyFamilyIdUseCase
import repository.FamilyProductsRepository
import tracking2.AnalyticsTracker
import kotlinx.coroutines.flow.first
import usecase.DeleteDorraRixUseCase

class DeleteProductDevicesUseCaseImpl(
  private val familyProductsRepository: FamilyProductsRepository,
  private val deleteNamedDeviceByIdUseCase: DeleteNamedDeviceByIdUseCase,
  private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
  private val getIxtaRenByDorraRixIdFlowUseCase: RemoteQueryByName,
  private val tracker: AnalyticsTracker,
) : DeleteDorraRixUseCase {
  override suspend fun invoke(dorraRixId: String, product: Product?) {
    // Uses only the first list the flow emits and deletes each device in turn. An empty list
    // deletes nothing.
    getIxtaRenByDorraRixIdFlowUseCase.queryByName(dorraRixId).first().forEach { deleteNamedDeviceByIdUseCase.fetchById(it.id) }
    familyProductsRepository.refreshFamilyData(dorraRixId, getMyFamilyIdUseCase().value)
    // A null product sends a null name and a null slug.
    tracker.track(ProductRemoved(product?.name, product?.slug))
  }
}
