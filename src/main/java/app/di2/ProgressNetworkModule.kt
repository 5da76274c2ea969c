/*
 * Sets up file and firmware downloading over an OkHttp client that reports download progress.
 * Listeners are kept in a shared ProgressListenerRegistry keyed by URL, and the client's
 * interceptor looks them up for each request. When a listener is found, the response body is
 * wrapped so that reading it reports progress. Firmware downloaders are factories, so each request
 * for one yields a new instance.
 */
package app.di2

import app.download.FileDownloader
import app.progress.ProgressListenerRegistry
import app.progress.ProgressResponseBody
import firmware.download.FirmwareDownloader
import firmware.download.FirmwareFlowDownloader
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

object ProgressNetworkModule {
    fun module(): Module = progressNetworkModule()
}

fun progressNetworkModule(): Module {
    return module {
        registerNetwork(this)
    }
}

private fun registerNetwork(module: Module) {
    module.single {
        ProgressListenerRegistry()
    }

    // The interceptor holds the Koin scope rather than the registry, so the registry is resolved
    // only when a request runs.
    module.single(named("progressOkHttpClient")) {
        OkHttpClient()
            .newBuilder()
            .addInterceptor(CacheInterceptor(this))
            .build()
    }

    // Only downloads through this qualified client get progress reporting; the default client is
    // not used here.
    module.single {
        FileDownloader(
            okHttpClient = get(
                qualifier = named("progressOkHttpClient"),
                parameters = null,
            ),
        )
    }

    module.factory {
        FirmwareFlowDownloader(
            progressListenerProvider = get(null, null),
        )
    }

    module.factory {
        FirmwareDownloader(
            context = androidContext().applicationContext,
            downloaderWithProgress = get(null, null),
            progressListenerProvider = get(null, null),
        )
    }
}

/**
 * Wraps the response body so that download progress is reported when a
 * listener is registered for the request URL.
 */
class CacheInterceptor(
    private val scope: Scope,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Passing null qualifier and parameters resolves the single unqualified
        // ProgressListenerRegistry above.
        val progressListenerRegistry: ProgressListenerRegistry = scope.get(null, null)
        // The key is the full URL string, so a listener must be registered under exactly the same
        // text, including the query.
        val listener = progressListenerRegistry[chain.request().url.toString()]

        // With no listener the response passes through unchanged.
        return if (listener == null) {
            chain.proceed(chain.request())
        } else {
            val response = chain.proceed(chain.request())
            // The !! on body throws if the response arrives without one.
            response.newBuilder().body(
                ProgressResponseBody()
                    .withProgressListener(
                        responseBody = response.body!!,
                        progressListener = listener,
                    )
            ).build()
        }
    }
}
