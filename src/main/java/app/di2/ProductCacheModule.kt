/*
 * Wires the product cache graph into Koin: cache key serialization configurers, a persisted key
 * store whose JSON format is built from all of them, fetchers, helpers and a CacheClearer. The key
 * store depends on every SerializationConfigurer being registered before it is first resolved,
 * because it collects them with getAll at that moment. All definitions are singles, so each is
 * created lazily on its first request and then shared.
 */
package app.di2

import app.cache2.CacheClearer
import app.cache2.SerializationModuleRegistrar
import app.family5.CacheKeyModule
import app.fetch.FetchHelper
import app.sensor.state.CacheKey
import app.sensor.state.SensorSource
import app.serialization.SerializationConfigurer
import cache.CacheManager
import cache.ConnectionChecker
import cache.PageCache
import cache.keys.CacheKeyStore
import cache.keys.CacheKeysSerializer
import cache.keys.CacheKeysTimestampStore
import cache.keys.createCacheKeysDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object ProductCacheModule {
    fun module(): Module = productCacheModule()
}

fun productCacheModule(): Module {
    return module {
        registerProductCache(this)
    }
}

private fun registerProductCache(module: Module) {
    // Each configurer needs its own qualifier; two unqualified definitions of the same type would
    // replace one another instead of both reaching getAll.
    module.single<SerializationConfigurer>(named("all-products-cache-keys-applier")) {
        SerializationModuleRegistrar()
    }

    module.single<SerializationConfigurer>(named("family-cache-keys-applier")) { CacheKeyModule() }

    // The cache manager that CacheClearer and the repositories read through. Its key store writes
    // the keys of every part that registers a SerializationConfigurer.
    module.single<SensorSource> { CacheManager(get(), get(), get()) }
    module.single<CacheKeyStore> {
        // Every configurer adds its CacheKey subclasses into the one polymorphic block below, so a
        // key type left out of all of them cannot be written or read back.
        val configurers = getAll<SerializationConfigurer>()
        val json = Json {
            // The stored map is keyed by the polymorphic CacheKey, which JSON can only write as
            // structured keys.
            allowStructuredMapKeys = true
            serializersModule = SerializersModule {
                polymorphic(CacheKey::class) { configurers.forEach { it.configure(this) } }
            }
        }
        // The data store file is opened with this json, so the stored key format follows whatever
        // the configurers registered.
        CacheKeysTimestampStore(get(), createCacheKeysDataStore(androidContext(), CacheKeysSerializer(json)))
    }
    // Two CacheFetcher classes from different packages are registered; Koin tells them apart by
    // type, not by name.
    module.single { fetch.CacheFetcher(get(), get(), get(), get()) }
    module.single { app.fetch.CacheFetcher(get(), get(), get()) }
    module.single { FetchHelper(get()) }
    module.single { ConnectionChecker(get()) }
    module.single { PageCache() }

    // The SupervisorJob keeps one failed coroutine in this scope from cancelling the others, and
    // Dispatchers.IO runs the clearing work off the main thread.
    module.single {
        CacheClearer(
            cacheManager = get(null, null),
            isAppUpdated = get(null, null),
            coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        )
    }
}
