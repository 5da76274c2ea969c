/*
 * Exposes the tutorial store's continuous-play-banner-dismissed flow as a StoreStateSource,
 * returned each time the provider is invoked.
 */
package app.store

import account.store.TutorialStateStore
import kotlinx.coroutines.flow.Flow
import app.soothing3.StoreStateSource

class StoreFlowProvider(private val store: TutorialStateStore): StoreStateSource {
    override operator fun invoke(): Flow<Boolean> {
        return store.continuousPlayBannerDismissedFlow()
    }
}
