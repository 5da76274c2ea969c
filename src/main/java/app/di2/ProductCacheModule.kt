package app.di2

import app.cache2.CacheClearer
import app.cache2.SerializationModuleRegistrar
import app.serialization.SerializationConfigurer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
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
    // Bound under this name and the SerializationConfigurer type, so lookups must give both.
    module.single<SerializationConfigurer>(named("all-products-cache-keys-applier")) {
        SerializationModuleRegistrar()
    }

    // Single, so the background scope is built once, on first resolution.
    module.single {
        CacheClearer(
            cacheManager = get(null, null),
            isAppUpdated = get(null, null),
            coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        )
    }
}
