// Stand-in for the app's backend server (every host the app names): the HTTP plumbing.
// One program on 127.0.0.1 (com.sun.net.httpserver), routes by path only, answers in the
// {success, data, errorMessage} envelope the app reads. State lives in Store, seeded from /server/seed.json,
// kept in the state file (pte.server.state, default server.json in the device folder pte.device).
package pteserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.google.gson.ToNumberPolicy
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

val gson: Gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).disableHtmlEscaping()
	.registerTypeAdapter(Double::class.javaObjectType, JsonSerializer<Double> { d, _, _ -> if (d == Math.floor(d) && !d.isInfinite()) JsonPrimitive(d.toLong()) else JsonPrimitive(d) })
	.create()

/** A failure answered with this HTTP status and body (the body goes out as JSON, no envelope). */
class ApiError(val status: Int, val body: Any?) : Exception(body.toString())

/** A business failure: HTTP 200 with success=false. */
fun fail(msg: String): Nothing = throw ApiError(200, mapOf("success" to false, "data" to null, "errorMessage" to msg))
fun unauthorized(msg: String = "invalid_token"): Nothing =
	throw ApiError(401, mapOf("success" to false, "error" to "invalid_token", "error_description" to msg, "errorMessage" to msg))
fun notVip(): Nothing = throw ApiError(403, mapOf("success" to false, "errorMessage" to "Not VIP"))

/** A body sent as is (no envelope): the OAuth2 token answer, files. */
class Raw(val status: Int, val contentType: String, val bytes: ByteArray)
class Plain(val body: Any?)

class Req(
	val method: String, val path: String, val query: Map<String, String>, val body: Map<String, Any?>,
	val raw: ByteArray, val contentType: String, val headers: Map<String, String>, val store: Store
) {
	var user: User? = null
	var params: Map<String, String> = emptyMap()
	val token: String? get() {
		val a = headers["authorization"] ?: headers["token"] ?: headers["access_token"] ?: query["access_token"] ?: return null
		val t = a.removePrefix("Bearer ").removePrefix("bearer ").trim()
		return if (t.isEmpty() || t == "null" || t == "undefined") null else t
	}
	fun me(): User = user ?: unauthorized("login required")
	fun any(vararg ks: String): Any? { for (k in ks) { (query[k] ?: body[k])?.let { return it } }; return null }
	fun str(vararg ks: String): String? = any(*ks)?.let { str(it) }
	fun map(k: String): Map<String, Any?> = asMap(body[k])
}

enum class Auth { NONE, OPTIONAL, USER }

class Route(val method: String, val pattern: String, val auth: Auth, val handler: (Req) -> Any?) {
	val segs = pattern.trim('/').split('/')
	val literals = segs.count { !it.startsWith("{") }
	fun match(path: String): Map<String, String>? {
		val p = path.trim('/').split('/')
		val out = HashMap<String, String>()
		for ((i, s) in segs.withIndex()) {
			if (s.endsWith("*}")) { if (i >= p.size) return null; out[s.substring(1, s.length - 2)] = p.subList(i, p.size).joinToString("/"); return out }
			if (i >= p.size) return null
			if (s.startsWith("{")) out[s.substring(1, s.length - 1)] = p[i] else if (s != p[i]) return null
		}
		return if (p.size == segs.size) out else null
	}
}

class Router {
	val routes = ArrayList<Route>()
	fun add(method: String, pattern: String, auth: Auth = Auth.USER, h: (Req) -> Any?) { routes += Route(method, pattern, auth, h) }
	fun post(pattern: String, auth: Auth = Auth.USER, h: (Req) -> Any?) = add("*", pattern, auth, h)
	fun get(pattern: String, auth: Auth = Auth.USER, h: (Req) -> Any?) = add("*", pattern, auth, h)
	fun find(method: String, path: String): Pair<Route, Map<String, String>>? =
		routes.filter { it.method == "*" || it.method == method }.mapNotNull { r -> r.match(path)?.let { r to it } }
			.maxByOrNull { it.first.literals * 2 + (if (it.first.method == method) 1 else 0) }
}

/** A running server: its port and base URL, and the calls a test may make. */
class PteServer internal constructor(private val http: HttpServer, val store: Store) {
	val port: Int get() = http.address.port
	val url: String get() = "http://127.0.0.1:$port"
	fun stop() { http.stop(0) }
	/** The last e-mail code sent to this address (the mail stand-in), or null. */
	fun lastMailCode(email: String): String? = synchronized(store) { store.mails[email.lowercase()] }
	/** Every line the server wrote to its log, in order. */
	fun log(): List<String> = synchronized(store) { store.log.toList() }
	/** The only way an order becomes paid (and its buyer VIP): a test's own call. */
	fun markOrderPaid(orderId: String): Boolean = synchronized(store) { store.markOrderPaid(orderId).also { store.save() } }
	/** Makes every access token issued so far expire now (refresh tokens stay valid). */
	fun expireAccessTokens() = synchronized(store) { store.tokens.values.filter { !it.refresh }.forEach { it.expires = 0 } }
	/** Milliseconds the background scoring of an exam takes per answer (0: done at the first poll). */
	var scoreMsPerAnswer: Long
		get() = store.scoreMsPerAnswer
		set(v) { store.scoreMsPerAnswer = v }
	/** The country getIpInfo reports (null: unknown, as for a loopback address). */
	var country: String?
		get() = store.country
		set(v) { synchronized(store) { store.country = v } }
	fun setVersionInfo(version: String, code: Int, forced: Boolean, msg: List<String>) = synchronized(store) {
		store.version = mapOf("version" to version, "code" to code, "forced" to forced, "msg" to msg)
	}
}

object ServerMain {
	@JvmStatic
	fun main(args: Array<String>) {
		val port = (System.getProperty("pte.port") ?: System.getenv("PTE_PORT") ?: "8787").toInt()
		val s = start(port, stateFile())
		s.store.echo = true
		println("pte server listening at ${s.url}")
	}

	/** The state file: the setting pte.server.state, default server.json in the device folder (pte.device). */
	@JvmStatic
	fun stateFile(): File = File(System.getProperty("pte.server.state") ?: File(System.getProperty("pte.device") ?: "target/device", "server.json").path)

	/** A server on this port (0: any free one), its state kept in [state] (null: in memory only). */
	@JvmStatic @JvmOverloads
	fun start(port: Int = 0, state: File? = null): PteServer {
		val store = Store(state)
		val router = Router()
		authRoutes(router, store)
		pteRoutes(router, store)
		studyRoutes(router, store)
		examRoutes(router, store)
		contentRoutes(router, store)
		payRoutes(router, store)
		val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
		http.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "pte-server").apply { isDaemon = true } }
		http.createContext("/") { ex -> handle(ex, router, store) }
		http.start()
		return PteServer(http, store)
	}

	private fun handle(ex: HttpExchange, router: Router, store: Store) {
		try {
			val raw = ex.requestBody.readBytes()
			val uri = ex.requestURI
			val path = URLDecoder.decode(uri.rawPath.replace("+", "%2B"), "UTF-8").replace(Regex("/{2,}"), "/")
			val query = parseForm(uri.rawQuery ?: "")
			val ct = ex.requestHeaders.getFirst("Content-Type") ?: ""
			val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
			val body = parseBody(raw, ct)
			val req = Req(ex.requestMethod.uppercase(), path, query, body, raw, ct, headers, store)
			val out: Any? = try {
				synchronized(store) { try { dispatch(req, router, store) } finally { store.save() } }
			} catch (e: ApiError) {
				e
			} catch (e: Exception) {
				store.say("error on $path: $e")
				ApiError(500, mapOf("success" to false, "errorMessage" to (e.message ?: e.toString())))
			}
			when (out) {
				is Raw -> send(ex, out.status, out.contentType, out.bytes)
				is ApiError -> send(ex, out.status, "application/json;charset=UTF-8", gson.toJson(out.body).toByteArray())
				is Plain -> send(ex, 200, "application/json;charset=UTF-8", gson.toJson(out.body).toByteArray())
				else -> send(ex, 200, "application/json;charset=UTF-8",
					gson.toJson(linkedMapOf("success" to true, "data" to out, "errorMessage" to null)).toByteArray())
			}
		} catch (e: Exception) {
			try { send(ex, 500, "text/plain", e.toString().toByteArray()) } catch (_: Exception) {}
		} finally {
			ex.close()
		}
	}

	private fun dispatch(req: Req, router: Router, store: Store): Any? {
		val found = router.find(req.method, req.path)
		if (found == null) {
			if (req.method == "GET" || req.method == "HEAD") store.file(req.path)?.let { return Raw(200, it.first, it.second) }
			store.say("no route: ${req.method} ${req.path}")
			throw ApiError(404, mapOf("success" to false, "errorMessage" to "Not Found: ${req.path}"))
		}
		val (route, params) = found
		req.params = params
		if (route.auth != Auth.NONE) {
			val t = req.token
			if (t != null) req.user = store.userForToken(t) ?: unauthorized("token invalid or expired")
			else if (route.auth == Auth.USER) unauthorized("login required")
		}
		store.say("${req.method} ${req.path}" + (req.user?.let { " [${it.username}]" } ?: ""))
		return route.handler(req)
	}

	private fun send(ex: HttpExchange, status: Int, ct: String, bytes: ByteArray) {
		ex.responseHeaders.set("Content-Type", ct)
		if (ex.requestMethod.equals("HEAD", true)) { ex.sendResponseHeaders(status, -1); return }
		ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
		if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
	}
}

fun parseForm(s: String): Map<String, String> {
	val m = LinkedHashMap<String, String>()
	for (p in s.split('&')) {
		if (p.isEmpty()) continue
		val i = p.indexOf('=')
		val k = if (i < 0) p else p.substring(0, i)
		val v = if (i < 0) "" else p.substring(i + 1)
		m.putIfAbsent(dec(k), dec(v))
	}
	return m
}

private fun dec(s: String) = try { URLDecoder.decode(s, "UTF-8") } catch (_: Exception) { s }

/** JSON object, form fields, or (multipart) its text fields; anything else gives an empty map. */
fun parseBody(raw: ByteArray, ct: String): Map<String, Any?> {
	if (raw.isEmpty() || Regex("(?i)^(audio|image|video)/|octet-stream").containsMatchIn(ct)) return emptyMap()
	if (ct.startsWith("multipart/", true)) return multipart(raw, ct).filter { it.filename == null }.associate { it.name to String(it.data, Charsets.UTF_8) }
	val text = String(raw, Charsets.UTF_8).trim()
	if (text.startsWith("{")) return try { asMap(gson.fromJson(text, Any::class.java)) } catch (_: Exception) { emptyMap() }
	if (text.startsWith("[") || text.startsWith("\"")) return try { mapOf("_" to gson.fromJson(text, Any::class.java)) } catch (_: Exception) { emptyMap() }
	if (ct.contains("x-www-form-urlencoded", true) || ((ct.isEmpty() || ct.startsWith("text/")) && text.contains('='))) return parseForm(text)
	return emptyMap()
}

class Part(val name: String, val filename: String?, val contentType: String?, val data: ByteArray)

fun multipart(raw: ByteArray, ct: String): List<Part> {
	val boundary = Regex("boundary=\"?([^\";]+)\"?").find(ct)?.groupValues?.get(1) ?: return emptyList()
	val s = String(raw, Charsets.ISO_8859_1)
	val parts = ArrayList<Part>()
	for (chunk in s.split("--$boundary")) {
		val c = chunk.removePrefix("\r\n")
		if (c.startsWith("--") || c.isBlank()) continue
		val he = c.indexOf("\r\n\r\n")
		if (he < 0) continue
		val head = c.substring(0, he)
		var data = c.substring(he + 4)
		if (data.endsWith("\r\n")) data = data.substring(0, data.length - 2)
		val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
		val fn = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
		val pct = Regex("(?i)content-type:\\s*([^\\r\\n]+)").find(head)?.groupValues?.get(1)
		parts += Part(name, fn, pct, data.toByteArray(Charsets.ISO_8859_1))
	}
	return parts
}

// ---- loose JSON helpers (values as Gson reads them: Map, List, String, Long, Double, Boolean) ----

@Suppress("UNCHECKED_CAST")
fun asMap(v: Any?): Map<String, Any?> = when (v) {
	is Map<*, *> -> v as Map<String, Any?>
	is String -> if (v.trim().startsWith("{")) try { asMap(gson.fromJson(v, Any::class.java)) } catch (_: Exception) { emptyMap() } else emptyMap()
	else -> emptyMap()
}

fun asList(v: Any?): List<Any?> = when (v) {
	is List<*> -> v
	null -> emptyList()
	is String -> if (v.trim().startsWith("[")) try { asList(gson.fromJson(v, Any::class.java)) } catch (_: Exception) { listOf(v) } else if (v.isEmpty()) emptyList() else listOf(v)
	else -> listOf(v)
}

fun str(v: Any?): String? = when (v) {
	null -> null
	is String -> v
	is Double -> if (v == Math.floor(v) && !v.isInfinite()) v.toLong().toString() else v.toString()
	is Number, is Boolean -> v.toString()
	else -> gson.toJson(v)
}

fun num(v: Any?): Double? = when (v) {
	is Number -> v.toDouble()
	is String -> v.trim().toDoubleOrNull()
	is Boolean -> if (v) 1.0 else 0.0
	else -> null
}

fun strList(v: Any?): List<String> = asList(v).mapNotNull { str(it) }

fun Map<String, Any?>.s(k: String): String? = str(this[k])
fun Map<String, Any?>.n(k: String): Double? = num(this[k])
fun Map<String, Any?>.i(k: String): Int = num(this[k])?.toInt() ?: 0
fun Map<String, Any?>.l(k: String): List<Any?> = asList(this[k])
fun Map<String, Any?>.m(k: String): Map<String, Any?> = asMap(this[k])

/** Deep copy through JSON (seed items are handed out as fresh maps). */
fun copy(v: Any?): Any? = gson.fromJson(gson.toJson(v), Any::class.java)
