/*
 * Shares one lazily built OkHttpClient builder, wires an OkHttpClient into a b_2.a_2, and converts
 * ChildrenListParameters into OkHttp Headers.
 */
package app.network

import app.engine.OkHttpEngine
import app.http.ChildrenListParameters
import app.transport.ClientTransport
import okhttp3.Headers
import okhttp3.OkHttpClient
import app.coroutine.b_2

private val clientBuilderLazy = lazy { createDefaultClientBuilder() }

private fun createDefaultClientBuilder(): OkHttpClient.Builder {
    return OkHttpClient.Builder()
}

/**
 * Each read returns the same mutable builder, so any changes made through it are shared.
 */
internal val clientBuilder: OkHttpClient.Builder get() = clientBuilderLazy.value

internal fun b_2.a_2.applyOkHttpClient(okHttpClient: OkHttpClient): b_2.a_2 {
    I(OkHttpEngine.create(okHttpClient))
    X(ClientTransport(okHttpClient))
    return this
}

internal fun List<ChildrenListParameters>.toHeaders(): Headers {
    val builder = Headers.Builder()
    // Duplicates and list order are kept.
    for (header in this) {
        builder.add(header.name(), header.value())
    }
    return builder.build()
}
