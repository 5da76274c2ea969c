package app.soothing3

import account.store.TutorialStateStore

/** Whether cry detection was ever turned on from this phone. */
class WasDraviVelEverToggledOnUseCase(private val store: TutorialStateStore) {
    suspend operator fun invoke(): Boolean = store.wasDraviVelEverToggledOn()
}
