// Stand-in for the library gateway (the server behind the app's LibraryService) and for the analytics
// collector. Not part of the app: a small HTTP server on 127.0.0.1 (JDK HttpServer + Gson) over an
// in-memory Store seeded from stubs/gateway/seed.json. The start and the tests run it; see Routes.kt.
package stubs.gateway

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** One request as a handler sees it. Path and query values arrive decoded. */
class Call(
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val query: Map<String, List<String>>,
    val body: JsonElement?,
    val cookies: Map<String, String>,
) {
    fun param(name: String): String = params.getValue(name)
    fun query(name: String): String? = query[name]?.firstOrNull()
    fun bodyObject(): JsonObject = body?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
}

/** An answer: status, JSON body (null: none), extra headers. */
class Reply(val status: Int, val body: JsonElement? = null, val headers: Map<String, String> = emptyMap())

/** The gateway's error body, as the app reads it (ErrorGatewayData). */
fun gatewayError(status: Int, classification: String, message: String, meta: JsonObject? = null) =
    Reply(status, JsonObject().apply {
        addProperty("classification", classification)
        addProperty("message", message)
        meta?.let { add("meta", it) }
    })

data class Logged(val method: String, val path: String)

class GatewayStub private constructor(private val server: HttpServer, private val pool: ExecutorService) {
    /** Ends with '/', as Retrofit wants it. */
    val baseUrl = "http://127.0.0.1:${server.address.port}/"
    val store = Store.load(baseUrl)
    /** Every request, in order (path with a leading '/', no query). */
    val requests: MutableList<Logged> = Collections.synchronizedList(mutableListOf())
    /** Bodies posted to mp/collect and debug/mp/collect. */
    val analytics: MutableList<JsonObject> = Collections.synchronizedList(mutableListOf())

    private class Route(val method: String, val regex: Regex, val names: List<String>, val handler: (Call) -> Reply)
    private val routes = mutableListOf<Route>()

    /** Adds an endpoint: [pattern] is the path after the base URL, with {name} segments. */
    fun route(method: String, pattern: String, handler: (Call) -> Reply) {
        val segments = pattern.trim('/').split('/')
        val regex = segments.joinToString("/") { if (it.startsWith("{")) "([^/]+)" else Regex.escape(it) }
        routes += Route(method, Regex(regex), segments.filter { it.startsWith("{") }.map { it.trim('{', '}') }, handler)
    }

    fun stop() {
        server.stop(0)
        pool.shutdownNow()
    }

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path.trim('/')
            requests += Logged(ex.requestMethod, "/$path")
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = text.takeIf { it.isNotBlank() }?.let { runCatching { JsonParser.parseString(it) }.getOrNull() }
            val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
                .groupBy({ decode(it.substringBefore('=')) }, { decode(it.substringAfter('=', "")) })
            val cookies = ex.requestHeaders["Cookie"].orEmpty().flatMap { it.split(';') }.map { it.trim() }
                .filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }
            val reply = try {
                routes.firstNotNullOfOrNull { r ->
                    r.regex.matchEntire(path)?.takeIf { r.method == ex.requestMethod }?.let { m ->
                        val call = Call(ex.requestMethod, path, r.names.zip(m.groupValues.drop(1)).toMap(), query, body, cookies)
                        val lib = call.params["lib"]
                        if (lib != null && lib != store.library.str("domain")) gatewayError(404, "LibraryNotFound", "No library $lib")
                        else synchronized(store) { r.handler(call) }
                    }
                } ?: gatewayError(404, "NotFound", "No endpoint ${ex.requestMethod} /$path")
            } catch (e: Exception) {
                e.printStackTrace()
                gatewayError(500, "ServerError", e.toString())
            }
            reply.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
            val bytes = reply.body?.let { gson.toJson(it).toByteArray() }
            if (bytes != null) ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
            ex.sendResponseHeaders(reply.status, bytes?.size?.toLong() ?: -1)
            bytes?.let { ex.responseBody.write(it) }
        } finally {
            ex.close()
        }
    }

    companion object {
        private val gson = GsonBuilder().disableHtmlEscaping().create()
        private fun decode(s: String) = URLDecoder.decode(s, Charsets.UTF_8)

        /** Starts a stub on 127.0.0.1 ([port] 0: a free one), with every route of Routes.kt. */
        fun start(port: Int = 0): GatewayStub {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val pool = Executors.newCachedThreadPool { r -> Thread(r, "gateway-stub").apply { isDaemon = true } }
            server.executor = pool
            val stub = GatewayStub(server, pool)
            stub.addRoutes()
            server.createContext("/") { stub.handle(it) }
            server.start()
            return stub
        }

        /** Runs the stub alone: `GatewayStub [port]`; prints its base URL. */
        @JvmStatic
        fun main(args: Array<String>) {
            println(start(args.firstOrNull()?.toInt() ?: 0).baseUrl)
        }
    }
}
