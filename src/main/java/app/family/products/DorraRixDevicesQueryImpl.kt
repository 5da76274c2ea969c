package app.family.products

import app.sensor.state.SensorSnapshot
import r42.GetMyFamilyIdUseCase
import repository.FamilyProductsRepository
import usecase.DorraRixDevicesQuery

class DorraRixDevicesQueryImpl(
  private val familyProductsRepository: FamilyProductsRepository,
  private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
) : DorraRixDevicesQuery {
  /**
   * The family id is fetched on every call and passed ahead of dorraRixId and snapshot.
   */
  override suspend fun query(dorraRixId: String, snapshot: SensorSnapshot) =
    familyProductsRepository.queryDevices(getMyFamilyIdUseCase(), dorraRixId, snapshot)
}
