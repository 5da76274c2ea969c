/*
 * Builds a Koin module that creates Mixpanel and Segment clients from String tokens bound under
 * the "mixpanelToken" and "segmentToken" qualifiers. It wraps them, together with a Crashlytics
 * client, in one CompositeTrackingClient that is exposed as AnalyticsTracker. The tracker single
 * is created when Koin starts, so resolving it at startup also builds both SDK singles and
 * resolves an account store from the same scope. Its creation ends by blocking on
 * setSession(true), so startup waits for that call.
 */
package app.di2

import android.content.Context
import app.analytics.CompositeTrackingClient
import app.analytics.CrashlyticsTrackingClient
import app.analytics.MixpanelTrackingClient
import app.analytics.SegmentTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.segment.analytics.kotlin.android.Analytics
import com.segment.analytics.kotlin.core.Configuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import tracking2.AnalyticsTracker

/**
 * Koin DI Module for Analytics
 */
object AnalyticsModule {

    fun createModule(): Module {
        return module {
            registerAnalytics()
        }
    }

    private fun Module.registerAnalytics() {
        // Mixpanel
        single {
            createMixpanel(
                token = get(named("mixpanelToken")),
                context = androidContext()
            )
        }

        // Segment
        single {
            createSegmentAnalytics(
                token = get(named("segmentToken")),
                context = androidContext()
            )
        }

        // Tracking client plugins, created eagerly at start
        single<AnalyticsTracker>(createdAtStart = true) {
            // Both lookups reuse the lazily built singles above, so the first resolution of the
            // tracker is what actually creates the Mixpanel and Segment clients.
            val mixpanel = get<MixpanelAPI>()
            val segment = get<com.segment.analytics.kotlin.core.Analytics>()
            val packageName = androidContext().packageName

            CompositeTrackingClient(
                *arrayOf<AnalyticsTracker>(
                    createMixpanelPlugin(mixpanel, packageName),
                    createSegmentPlugin(segment, packageName),
                    CrashlyticsTrackingClient()
                )
            ).also {
                // Blocks until the session is set
                runBlocking(Dispatchers.IO) {
                    // runBlocking holds the thread that is running Koin startup until setSession
                    // returns; the IO dispatcher moves the work to another thread but does not
                    // remove the wait.
                    it.setSession(true)
                }
            }
        }
    }

    // region Private Helpers

    private fun createMixpanel(
        token: String,
        context: Context
    ): MixpanelAPI {
        // The application context is passed rather than the given context, so the SDK instance is
        // never handed a shorter-lived context.
        return MixpanelAPI.getInstance(
            context.applicationContext,
            token,
            false
        )
    }

    private fun createSegmentAnalytics(
        token: String,
        context: Context
    ): com.segment.analytics.kotlin.core.Analytics {
        return Analytics(
            token,
            context.applicationContext
        ) {
            // Inside the builder lambda, this is the Segment Configuration, which configureSegment
            // edits in place before the client is built.
            configureSegment(this)
        }
    }

    private fun configureSegment(configuration: Configuration) {
        // Makes Segment record application lifecycle events, such as installs and opens, on its
        // own.
        configuration.trackApplicationLifecycleEvents = true
    }

    private fun Scope.createMixpanelPlugin(
        mixpanel: MixpanelAPI,
        appPackage: String
    ): MixpanelTrackingClient {
        // accountStore is resolved from the calling scope, which is why these helpers are Scope
        // extensions.
        return MixpanelTrackingClient(
            mixpanel = mixpanel,
            appId = appPackage,
            accountStore = get()
        )
    }

    private fun Scope.createSegmentPlugin(
        analytics: com.segment.analytics.kotlin.core.Analytics,
        appPackage: String
    ): SegmentTracker {
        return SegmentTracker(
            analytics = analytics,
            appId = appPackage,
            accountStore = get()
        )
    }

    // endregion
}
