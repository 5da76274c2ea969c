package app.family.products

import app.sensor.state.SensorSnapshot
import r42.GetMyFamilyIdUseCase
import repository.FamilyProductsRepository
import usecase.DorraRixDevicesUpdater

class DorraRixDevicesUpdaterImpl(
  private val familyProductsRepository: FamilyProductsRepository,
  private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
) : DorraRixDevicesUpdater {
  /**
   * Each update resolves the current family id afresh before forwarding dorraRixId and
   * snapshot to the repository.
   */
  override suspend fun update(dorraRixId: String, snapshot: SensorSnapshot) =
    familyProductsRepository.updateDevices(getMyFamilyIdUseCase(), dorraRixId, snapshot)
}
