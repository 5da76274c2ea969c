package com.pelrano.selterix.injection.module

import trackingstore.TrackingStore
import tracking2.AnalyticsTracker as Tracker
import mixpaneltracking.CompositeTracker
import mixpaneltracking.MixpanelInitializer
import mixpaneltracking.MixpanelTracker
import android.content.Context
import dagger.Module
import dagger.Provides
import mixpanel.MixpanelAPI
import appstore.AppStore

/**
 * Builds the analytics tracker on top of a Mixpanel instance. provideMixpanelApi fetches the
 * instance with an injected String token and runs MixpanelInitializer on it, and provideTrackers
 * wraps a MixpanelTracker for this package inside a CompositeTracker.
 */
@Module
class TrackingModule {
    /**
     * The composite holds a single tracker, so every event goes to Mixpanel, tagged with the app
     * package name.
     */
    @Provides
    fun provideTrackers(
        mixpanelAPI: MixpanelAPI,
        context: Context,
        appStore: AppStore,
    ): Tracker = CompositeTracker(
        MixpanelTracker(
            mixpanelAPI,
            context.packageName,
            appStore
        )
    )

    @Provides
    fun provideMixpanelApi(
        context: Context,
        trackingStore: TrackingStore,
        token: String
    ) = MixpanelAPI.getInstance(context, token, false).also { mixpanelAPI ->
        MixpanelInitializer.initialize(mixpanelAPI, trackingStore, context, true)
    }
}
