/*
 * Registers Firebase Remote Config and Analytics as single instances, and the classes built on
 * them.
 */
package app.di2

import adjustment.UserRequiredAdjustmentPresenter
import app.guide.CoroutineGuideFetcher
import app.guide.RxGuideFetcher
import app.mapping.HomeGoodsRemoteConfig
import app.mapping.ResultFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import data.eshop.EshopUrlProvider
import data.eshop.UrlProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Firebase services (App has already called FirebaseApp.initializeApp) and the classes that read
 * Remote Config for their callers.
 */
object FirebaseModule {
    fun createFirebaseModule(): Module = module {
        single { FirebaseRemoteConfig.getInstance() }
        single { FirebaseAnalytics.getInstance(androidContext()) }
        // One HomeGoodsRemoteConfig instance serves requests for its own type and for
        // ResultFactory; EshopUrlProvider below is shared the same way.
        singleOf(::HomeGoodsRemoteConfig) bind ResultFactory::class
        singleOf(::EshopUrlProvider) bind UrlProvider::class
        // The guide fetchers and the presenter are built anew for each injection, their
        // constructor arguments resolved by type.
        factoryOf(::RxGuideFetcher)
        factoryOf(::CoroutineGuideFetcher)
        factoryOf(::UserRequiredAdjustmentPresenter)
    }
}
