// Part of the server stand-ins: the HTTP helpers they share.
package stubs.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.Executors

/** What the stand-ins share of HTTP: a server on one port, JSON bodies, form bodies, credentials. */
internal val json: Gson = GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

internal class HttpError(val status: Int, val body: Any?, val headers: Map<String, String> = emptyMap()) : Exception()

internal class Call(val exchange: HttpExchange) {
    val method: String get() = exchange.requestMethod
    val path: String get() = exchange.requestURI.path
    val bytes: ByteArray by lazy { exchange.requestBody.readBytes() }
    val text: String get() = String(bytes, Charsets.UTF_8)

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    fun <T> body(type: Class<T>): T =
        runCatching { json.fromJson(text, type) }.getOrNull() ?: throw HttpError(400, mapOf("error" to "invalid_request"))

    fun form(): Map<String, String> = decode(text)

    fun query(): Map<String, String> = decode(exchange.requestURI.rawQuery.orEmpty())

    /** The user and password of a Basic Authorization header. */
    fun basic(): Pair<String, String>? = header("Authorization")
        ?.takeIf { it.startsWith("Basic ", ignoreCase = true) }
        ?.let { runCatching { String(Base64.getDecoder().decode(it.substring(6).trim())) }.getOrNull() }
        ?.takeIf { ':' in it }
        ?.let { it.substringBefore(':') to it.substringAfter(':') }

    fun bearer(): String? = header("Authorization")
        ?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }
        ?.substring(7)?.trim()

    private fun decode(raw: String): Map<String, String> = raw.split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }
}

/** Starts an HTTP server on [url]'s port; [handle] returns the status and body (JSON, bytes or nothing). */
internal fun serve(url: String, name: String, handle: (Call) -> Pair<Int, Any?>): HttpServer {
    val uri = URI(url)
    val server = HttpServer.create(InetSocketAddress(uri.host, uri.port), 0)
    server.executor = Executors.newCachedThreadPool { Thread(it, name).apply { isDaemon = true } }
    server.createContext("/") { exchange ->
        val (status, body) = try {
            handle(Call(exchange))
        } catch (e: HttpError) {
            e.headers.forEach { (name, value) -> exchange.responseHeaders.set(name, value) }
            e.status to e.body
        } catch (e: Exception) {
            500 to mapOf("error" to "unknown_error", "error_description" to e.toString())
        }
        exchange.use {
            val bytes = when (body) {
                null -> null
                is ByteArray -> body
                else -> json.toJson(body).toByteArray().also {
                    exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
                }
            }
            if (bytes == null || status == 204) {
                exchange.sendResponseHeaders(status, -1)
            } else {
                exchange.sendResponseHeaders(status, bytes.size.toLong())
                exchange.responseBody.write(bytes)
            }
        }
    }
    server.start()
    return server
}
