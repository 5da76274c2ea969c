// Stand-in for the help desk's REST API (not reachable here).
package stubs.server

import com.sun.net.httpserver.HttpServer
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/**
 * Stands in for the help desk's REST API v2: tickets (create, list, read) and ticket_fields (the
 * custom fields an agent defined, which the app maps its values to). API keys come as Basic user
 * with "X" as password. Each key may make [requestsPerWindow] requests per [windowSeconds]; past
 * that the answer is 429 with Retry-After, as the help desk does.
 */
class HelpDeskServer(val baseUrl: String) {

    /**
     * Tickets and fields live only in this JVM's memory and start empty on each run, whereas the
     * real help desk keeps its data between runs.
     */
    private val tickets = CopyOnWriteArrayList<Map<String, Any?>>()
    private val fields = CopyOnWriteArrayList<Map<String, Any?>>()
    private val ids = AtomicLong(1)
    private val windows = ConcurrentHashMap<String, Pair<Long, Int>>()
    private var server: HttpServer? = null

    @Volatile var requestsPerWindow = 100
    @Volatile var windowSeconds = 60L

    fun start() {
        server = serve(baseUrl, "help-desk-stand-in", ::handle)
    }

    fun stop() {
        server?.stop(0)
    }

    /** The tickets created so far, as stored. */
    fun tickets(): List<Map<String, Any?>> = tickets.toList()

    private fun handle(call: Call): Pair<Int, Any?> {
        // Any non-blank user name with the password X passes as an API key here, because this stub
        // keeps no list of issued keys; the real service rejects keys it never issued.
        val key = call.basic()?.takeIf { it.first.isNotBlank() && it.second == "X" }?.first
            ?: return 401 to mapOf("code" to "invalid_credentials", "message" to "API key needed")
        limit(key)
        val ticketId = Regex("/api/v2/tickets/(\\d+)").matchEntire(call.path)?.groupValues?.get(1)?.toLong()
        return when {
            ticketId != null && call.method == "GET" ->
                tickets.firstOrNull { it["id"] == ticketId }?.let { 200 to it } ?: (404 to mapOf("code" to "not_found"))
            call.path == "/api/v2/tickets" && call.method == "GET" -> 200 to tickets()
            call.path == "/api/v2/tickets" && call.method == "POST" -> createTicket(call)
            call.path == "/api/v2/ticket_fields" && call.method == "GET" -> 200 to fields.toList()
            call.path == "/api/v2/admin/ticket_fields" && call.method == "POST" -> createField(call)
            else -> 404 to mapOf("code" to "not_found", "message" to "No ${call.method} ${call.path}")
        }
    }

    private fun limit(key: String) {
        val now = System.currentTimeMillis()
        val (start, count) = windows.compute(key) { _, window ->
            if (window == null || now - window.first >= windowSeconds * 1000) now to 1 else window.first to window.second + 1
        }!!
        if (count <= requestsPerWindow) return
        val retryAfter = ((start + windowSeconds * 1000 - now + 999) / 1000).coerceAtLeast(1)
        throw HttpError(429, mapOf("code" to "too_many_requests"), mapOf("Retry-After" to retryAfter.toString()))
    }

    @Suppress("UNCHECKED_CAST")
    private fun createTicket(call: Call): Pair<Int, Any?> {
        val body = call.body(Map::class.java) as Map<String, Any?>
        val errors = buildList {
            if ((body["email"] as? String)?.contains('@') != true) add("email")
            if ((body["subject"] as? String).isNullOrBlank()) add("subject")
            if ((body["description"] as? String).isNullOrBlank()) add("description")
            if ((body["status"] as? Number)?.toInt() !in listOf(2, 3, 4, 5)) add("status")
            if ((body["priority"] as? Number)?.toInt() !in 1..4) add("priority")
            if ((body["source"] as? Number)?.toInt() !in listOf(1, 2, 3, 7, 9, 10)) add("source")
            val known = fields.flatMap { listOf(it["name"], it["label"]) }
            (body["custom_fields"] as? Map<String, Any?>)?.keys?.filter { it !in known }?.forEach { add("custom_fields.$it") }
        }
        if (errors.isNotEmpty()) {
            return 400 to mapOf("description" to "Validation failed", "errors" to errors.map { mapOf("field" to it, "code" to "invalid_value") })
        }
        val ticket = body.filterValues { it != null } + mapOf("id" to ids.getAndIncrement(), "created_at" to Instant.now().toString())
        tickets += ticket
        return 201 to ticket
    }

    @Suppress("UNCHECKED_CAST")
    private fun createField(call: Call): Pair<Int, Any?> {
        val body = call.body(Map::class.java) as Map<String, Any?>
        val label = (body["label"] as? String)?.takeIf { it.isNotBlank() }
            ?: return 400 to mapOf("description" to "Validation failed", "errors" to listOf(mapOf("field" to "label")))
        val name = "cf_" + label.lowercase().replace(Regex("[^a-z0-9]+"), "_").trim('_')
        val field = mapOf("id" to ids.getAndIncrement(), "label" to label, "name" to name)
        fields += field
        return 201 to field
    }
}
