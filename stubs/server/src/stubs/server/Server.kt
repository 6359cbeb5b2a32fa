// Stand-in for the partner API server (one JSON endpoint, /api.php?action=NAME), for local runs and
// tests. This file holds the HTTPS, TLS certificate, cookie-session and dispatch plumbing.
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.PrintStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Files
import java.nio.file.Path
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

/** Name of the session cookie the stub sets. */
const val SESSION_COOKIE = "partner_session"

/** An error answered as {error, code} with the given HTTP status. */
class ApiError(val status: Int, val code: String, message: String) : Exception(message)

fun fail(status: Int, code: String, message: String): Nothing = throw ApiError(status, code, message)
fun need(ok: Boolean, message: String, code: String = "INVALID_REQUEST", status: Int = 422) { if (!ok) fail(status, code, message) }

/** Builds JSON from plain Kotlin values: maps, lists, strings, numbers, booleans and null. */
fun el(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to el(it.value) })
    is Iterable<*> -> JsonArray(v.map(::el))
    else -> JsonPrimitive(v.toString())
}
fun j(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(linkedMapOf(*pairs).mapValues { el(it.value) })

fun hex(bytes: Int): String = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
val random = SecureRandom()
fun now(): Long = System.currentTimeMillis() / 1000

/** One request: its action, merged query and body fields, and the caller's session. */
class Call(
    val state: State,
    val action: String,
    val query: Map<String, String>,
    val body: JsonObject,
    val header: (String) -> String?,
    val remote: InetAddress,
    var session: Session?,
) {
    val setCookies = mutableListOf<String>()
    val user: User get() = state.users.first { it.id == session!!.userId }
    val shop: Shop get() = state.shop(user.restaurantId)

    /** Body values win over query values; numbers and booleans may arrive as strings. */
    fun str(key: String): String = (body[key] as? JsonPrimitive)?.contentOrNull ?: query[key] ?: ""
    fun long(key: String): Long? = str(key).trim().toLongOrNull()
    fun bool(key: String): Boolean = str(key) in setOf("true", "1")
    fun has(key: String): Boolean = key in body || key in query
    fun array(key: String): JsonArray = body[key] as? JsonArray ?: runCatching { Json.parseToJsonElement(str(key)) as JsonArray }.getOrDefault(JsonArray(emptyList()))
    fun strings(key: String): List<String> = array(key).map { (it as? JsonPrimitive)?.contentOrNull.orEmpty() }
    fun can(permission: String): Boolean = state.can(user, permission)
    fun requireCan(vararg permissions: String) = permissions.forEach { need(can(it), "Your access does not include this action.", "PARTNER_ACCESS_DENIED", 403) }

    /** Starts a signed-in session for the user and sets its cookie. */
    fun signIn(u: User, label: String = header("User-Agent").orEmpty().ifBlank { "Unknown device" }) {
        need(u.active, "This account is not active. Ask the restaurant owner.", "PARTNER_ACCESS_DENIED", 403)
        val s = state.newSession(u, label.take(160))
        session = s
        setCookies += "$SESSION_COOKIE=${s.token}; Path=/; Secure; HttpOnly; SameSite=Lax; Max-Age=2592000"
        state.log("[session] ${u.email} signed in on \"${s.label}\"")
    }

    fun clearCookie() { setCookies += "$SESSION_COOKIE=; Path=/; Secure; HttpOnly; SameSite=Lax; Max-Age=0" }
}

/** How an action is reached: its method, whether it needs a session, and the permissions it needs ("a|b" = either). */
class Route(val post: Boolean, val open: Boolean, val perms: List<String>, val handler: Call.() -> JsonObject)

class Routes {
    val map = HashMap<String, Route>()
    fun get(name: String, vararg perms: String, open: Boolean = false, run: Call.() -> JsonObject) { map[name] = Route(false, open, perms.toList(), run) }
    fun post(name: String, vararg perms: String, open: Boolean = false, run: Call.() -> JsonObject) { map[name] = Route(true, open, perms.toList(), run) }
}

/** Actions that a restaurant under a subscription lock may still call. */
private val lockExempt = setOf("session", "partner_session", "partner_subscription_checkout", "logout", "partner_public_config")

/**
 * The stand-in server. `port` 0 picks a free port. A self-signed certificate for localhost and
 * 127.0.0.1 is made at start with the JDK's keytool; [certificate], [trustManager] and
 * [clientSslContext] let a client trust it, and [keystorePath] holds it (password [KEY_PASSWORD]).
 */
class StubServer(port: Int = 0, seed: File = defaultSeed(), private val out: PrintStream = System.out) : AutoCloseable {
    val state = State.load(seed, out)
    val keystorePath: Path = makeKeystore()
    val certificate: X509Certificate
    val trustManager: X509TrustManager
    val clientSslContext: SSLContext
    private val routes = Routes().apply { authActions(); orderActions(); businessActions(); aiActions(); adminActions() }
    private val http: HttpsServer = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val pool = Executors.newFixedThreadPool(8)

    init {
        val keys = KeyStore.getInstance("PKCS12").apply { Files.newInputStream(keystorePath).use { load(it, KEY_PASSWORD.toCharArray()) } }
        certificate = keys.getCertificate("stub") as X509Certificate
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, KEY_PASSWORD.toCharArray()) }
        val serverTls = SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
        val trusted = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null); setCertificateEntry("stub", certificate) }
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trusted) }
        trustManager = tmf.trustManagers.filterIsInstance<X509TrustManager>().first()
        clientSslContext = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }
        http.httpsConfigurator = HttpsConfigurator(serverTls)
        http.executor = pool
        http.createContext("/api.php") { handle(it) }
        http.createContext("/uploads/") { serveUpload(it) }
        http.createContext("/") { ex -> send(ex, 404, j("error" to "Not found.", "code" to "NOT_FOUND"), emptyList()) }
    }

    val port: Int get() = http.address.port
    val host: String get() = http.address.address.hostAddress
    val baseUrl: String get() = "https://$host:$port/api.php"

    fun start(): StubServer = apply {
        state.origin = "https://$host:$port"
        http.start()
        out.println("[stub] partner API stand-in listening on $baseUrl (keystore $keystorePath)")
    }

    /** The newest sign-in code sent to this email, as printed on the console. */
    fun otp(email: String): String? = synchronized(state) { state.challenges.values.filter { it.email.equals(email, true) }.maxByOrNull { it.created }?.code }

    override fun close() {
        http.stop(0)
        pool.shutdownNow()
        pool.awaitTermination(2, TimeUnit.SECONDS)
        Files.deleteIfExists(keystorePath)
    }

    private fun handle(ex: HttpExchange) {
        val cookies = mutableListOf<String>()
        val (status, body) = try {
            val method = ex.requestMethod.uppercase()
            need(method == "GET" || method == "POST", "Use GET or POST.", "METHOD_NOT_ALLOWED", 405)
            // The app sends Origin: https://app.tablehub.example; any origin is accepted here.
            val query = parseQuery(ex.requestURI.rawQuery)
            val action = query["action"].orEmpty()
            val route = routes.map[action] ?: fail(404, "UNKNOWN_ACTION", "Unknown action.")
            need(!route.post || method == "POST", "This action needs POST.", "METHOD_NOT_ALLOWED", 405)
            val raw = ex.requestBody.readNBytes(8_000_001)
            need(raw.size <= 8_000_000, "Request too large.", "REQUEST_TOO_LARGE", 413)
            val json = if (method == "POST" && raw.isNotEmpty()) {
                runCatching { Json.parseToJsonElement(raw.decodeToString()).jsonObject }.getOrElse { fail(400, "BAD_JSON", "Send a JSON object.") }
            } else JsonObject(emptyMap())
            val token = ex.requestHeaders.getFirst("Cookie").orEmpty().split(';').map { it.trim() }
                .firstOrNull { it.startsWith("$SESSION_COOKIE=") }?.substringAfter('=')
            synchronized(state) {
                val session = token?.let { state.sessions[it] }
                val call = Call(state, action, query, json, { ex.requestHeaders.getFirst(it) }, ex.remoteAddress.address, session)
                try {
                    if (!route.open) {
                        if (session == null) fail(401, "SESSION_REQUIRED", "Sign in to continue.")
                        if (session.revoked) { call.clearCookie(); fail(401, "SESSION_ACCESS_REVOKED", "This device was signed out.") }
                        if (!call.user.active) fail(403, "SESSION_ACCESS_REVOKED", "Your access was turned off.")
                        session.lastUsed = now()
                        if (call.shop.locked && action !in lockExempt && action.startsWith("partner_")) {
                            fail(402, "SUBSCRIPTION_REQUIRED", "A subscription is required to continue.")
                        }
                        route.perms.forEach { p -> need(p.split('|').any(call::can), "Your access does not include this action.", "PARTNER_ACCESS_DENIED", 403) }
                    }
                    200 to route.handler.invoke(call)
                } finally {
                    cookies += call.setCookies
                }
            }
        } catch (e: ApiError) {
            e.status to j("error" to e.message, "code" to e.code)
        } catch (e: Exception) {
            out.println("[stub] internal error: $e")
            500 to j("error" to "Internal stub error.", "code" to "INTERNAL")
        }
        send(ex, status, body, cookies)
    }

    private fun serveUpload(ex: HttpExchange) {
        val bytes = synchronized(state) { state.uploads[ex.requestURI.path] }
        if (bytes == null) return send(ex, 404, j("error" to "Not found.", "code" to "NOT_FOUND"), emptyList())
        ex.responseHeaders.add("Content-Type", "image/jpeg")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun send(ex: HttpExchange, status: Int, body: JsonObject, cookies: List<String>) {
        val bytes = body.toString().encodeToByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.responseHeaders.add("Cache-Control", "no-store")
        cookies.forEach { ex.responseHeaders.add("Set-Cookie", it) }
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** Reads console commands until end of input (see [State.command]). */
    fun console(input: java.io.InputStream) {
        input.bufferedReader().lineSequence().forEach { line ->
            if (line.trim() == "quit") { close(); return }
            out.println(synchronized(state) { state.command(line.trim()) })
        }
    }

    companion object {
        const val KEY_PASSWORD = "stub-server"
        fun defaultSeed() = File(System.getProperty("stub.seed") ?: "stubs/server/seed.json")

        private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
        }

        private fun makeKeystore(): Path {
            val dir = Files.createTempDirectory("partner-stub")
            val file = dir.resolve("stub.p12")
            val keytool = File(System.getProperty("java.home"), "bin/keytool").path
            val process = ProcessBuilder(
                keytool, "-genkeypair", "-alias", "stub", "-keyalg", "EC", "-groupname", "secp256r1",
                "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-validity", "30",
                "-storetype", "PKCS12", "-keystore", file.toString(),
                "-storepass", KEY_PASSWORD, "-keypass", KEY_PASSWORD,
            ).redirectErrorStream(true).start()
            val output = process.inputStream.readBytes().decodeToString()
            check(process.waitFor() == 0) { "keytool failed: $output" }
            file.toFile().deleteOnExit(); dir.toFile().deleteOnExit()
            return file
        }
    }
}

/** Starts the stand-in: port from -Dstub.port or the first argument (default 8443, 0 = any free port). */
fun main(args: Array<String>) {
    val port = (args.firstOrNull() ?: System.getProperty("stub.port") ?: "8443").toInt()
    val server = StubServer(port).start()
    println("[stub] console: type 'help' for commands")
    server.console(System.`in`)
}
