package app.soothing3

import account.store.TutorialStateStore

/** Remembers that cry detection was turned on from this phone. */
class SetFirstDraviVelToggledOnUseCase(private val store: TutorialStateStore) {
    suspend operator fun invoke() = store.setWasDraviVelEverToggledOn()
}
