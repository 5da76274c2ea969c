/*
 * Exposes build configuration values to Koin as named singletons, each built by reading one value
 * from a fresh app.rx2.AppConfig instance. Koin creates each single on its first request and then
 * returns that same value.
 */
package app.di2

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object ConfigModule {
    fun module(): Module = configModule()
}

fun configModule(): Module {
    return module {
        registerConfig(this)
    }
}

private fun registerConfig(module: Module) {
    module.single(named("frontApiUrl")) { _ -> app.rx2.AppConfig().frontApiUrl() }
    module.single(named("accountApiUrl")) { _ -> app.rx2.AppConfig().accountApiUrl() }
    module.single(named("mixpanelToken")) { _ -> app.rx2.AppConfig().mixpanelToken() }
    module.single(named("segmentToken")) { _ -> app.rx2.AppConfig().segmentToken() }
    module.single(named("showFeaturedTab")) { _ -> app.rx2.AppConfig().showFeaturedTab() }
    // The qualifier name differs from the AppConfig method it reads, so consumers must ask for
    // this exact name.
    module.single(named("showFirebaseAppDistributionFeedback")) { _ ->
        app.rx2.AppConfig().showFirebaseFeedback()
    }
}
