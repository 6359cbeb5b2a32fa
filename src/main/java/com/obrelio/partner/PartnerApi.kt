/*
 * Wraps a Ktor HttpClient to call one fixed HTTPS endpoint, choosing the operation with an action
 * query parameter and replaying a small session cookie jar that is saved as a flat JSON object in
 * SecureStore. Each call snapshots the jar, the delivery CSRF token and a generation counter under
 * a mutex, then sends the request without holding it. Afterwards it retakes the mutex and checks
 * the generation before touching session state, so a response that lands after clear() cannot
 * bring back a dropped session. clear() bumps the generation and wipes memory and the store, while
 * detachSessionForLogout wipes first and returns a one-shot logout request that carries the old
 * cookies.
 */
package com.obrelio.partner

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import io.ktor.http.contentType
import io.ktor.utils.io.cancel
import io.ktor.utils.io.readRemaining
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.io.readByteArray
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.put

/** Session cookies: an RFC 6265 token name, and a value of cookie octets (empty deletes it). */
private fun validSessionCookie(name: String, value: String?): Boolean =
    value != null && name.length in 1..64 && name.all { it.isLetterOrDigit() && it.code < 128 || it in "!#$%&'*+-.^_`|~" } &&
        value.length <= 4096 && value.all { it.code in 0x21..0x7E && it !in "\",;\\" }

/** Cookie-session JSON client for the live partner API. */
class PartnerApi(
    client: HttpClient,
    private val store: SecureStore,
    private val base: String = "https://app.tablehub.example/api/api.php",
    private val deviceLabel: String = "Tablehub Partner native",
) {
    /**
     * Redirects are not followed and non-2xx statuses are not thrown by Ktor, so call() maps 3xx
     * and error bodies itself. HttpTimeout must be installed for the per-request timeout blocks to
     * take effect.
     */
    private val client = client.config {
        followRedirects = false
        expectSuccess = false
        install(HttpTimeout)
    }
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * LinkedHashMap keeps insertion order, so the Cookie header and the saved JSON list cookies in
     * the order they were first set.
     */
    private val jar = LinkedHashMap<String, String>()
    private var deliveryCsrf = ""
    private val lock = Mutex()
    /**
     * Bumped by each clear(); a request whose captured value no longer matches belongs to a
     * session that has since been dropped.
     */
    private var generation = 0

    /**
     * A bad endpoint makes the constructor throw IllegalArgumentException. Query parameters are
     * refused because action and params are appended to this URL on every request.
     */
    init {
        val endpoint = Url(base)
        require(
            endpoint.protocol == URLProtocol.HTTPS &&
                endpoint.host.isNotBlank() &&
                endpoint.user.isNullOrBlank() &&
                endpoint.password.isNullOrBlank() &&
                endpoint.fragment.isBlank() &&
                endpoint.parameters.isEmpty()
        ) { "Use a secure API endpoint without credentials or query parameters." }
        // Restoring is all-or-nothing: unparsable JSON, a non-primitive value, more than 32
        // entries or any invalid cookie empties the whole jar instead of keeping a partial one. A
        // null load parses as an empty object.
        runCatching {
            val saved = json.parseToJsonElement(store.load() ?: "{}").jsonObject
            require(saved.size <= 32)
            saved.forEach { (key, value) ->
                val item = value.jsonPrimitive.content
                require(validSessionCookie(key, item))
                jar[key] = item
            }
        }.onFailure { jar.clear() }
    }

    suspend fun call(
        action: String,
        body: JsonObject? = null,
        params: Map<String, String> = emptyMap(),
    ): JsonObject {
        // The snapshot is taken under the lock and the lock is released before network I/O, so
        // slow requests do not block each other or clear().
        val (requestGeneration, csrf, outgoingCookies) = lock.withLock {
            Triple(generation, deliveryCsrf, jar.entries.joinToString("; ") { "${it.key}=${it.value}" })
        }
        return client
            .prepareRequest {
                url(base)
                parameter("action", action)
                params.forEach { (key, value) -> parameter(key, value) }
                method = if (body == null) HttpMethod.Get else HttpMethod.Post
                // HTTP header names/values cannot contain U+007F; strip it (plus controls).
                header(HttpHeaders.UserAgent, deviceLabel.take(160).filter { it in ' '..'~' })
                header("X-ObreLio-Client", "restaurant-partner-v1")
                header(HttpHeaders.Origin, "https://app.tablehub.example")
                header(HttpHeaders.Accept, "application/json")
                header(HttpHeaders.CacheControl, "no-store")
                // The token is sent only for these two actions and only after a partner_delivery
                // response has supplied a non-blank one.
                if (action in setOf("partner_delivery_update", "partner_delivery_assign") && csrf.isNotBlank()) header("X-Delivery-CSRF", csrf)
                if (outgoingCookies.isNotBlank()) header(HttpHeaders.Cookie, outgoingCookies)
                if (body != null) {
                    contentType(ContentType.Application.Json)
                    setBody(body.toString())
                }
                // AI and voice requests get longer timeouts than the rest.
                timeout {
                    // For example, partner_ai gets 90 s for the whole request and any other action
                    // such as partner_orders gets 25 s, while connecting is capped at 12 s for all
                    // of them.
                    requestTimeoutMillis = when (action) {
                        "partner_ai" -> 90_000L
                        "partner_voice" -> 45_000L
                        else -> 25_000L
                    }
                    connectTimeoutMillis = 12_000L
                }
            }
            .execute { response ->
            if (response.status.value == 401) {
                // If the session changed while this request was in flight, the 401 belongs to the
                // old session, so the current one is left intact and only SessionExpired is
                // raised.
                lock.withLock {
                    if (generation != requestGeneration) {
                        throw SessionExpired("Session changed. Sign in again.")
                    }
                    store.verifyCurrent()
                    clear()
                }
                if (action == "partner_google_login") {
                    throw PartnerServerError(
                        "Google identity could not be verified.",
                        "GOOGLE_IDENTITY_REJECTED",
                        401,
                    )
                }
                throw SessionExpired("Your session expired. Sign in again.")
            }
            // With redirects disabled, a 3xx would otherwise reach JSON parsing as an empty or
            // HTML body.
            if (response.status.value in 300..399) {
                throw PartnerServerError(
                    "The API redirected this request. Please retry later.",
                    "PARTNER_API_REDIRECT",
                    response.status.value,
                )
            }
            // A missing or non-numeric Content-Length counts as 0, so only a declared oversize is
            // rejected before reading; the byte count below covers the rest.
            val declaredLength = response.headers[HttpHeaders.ContentLength]?.toLongOrNull() ?: 0L
            if (declaredLength > 8_000_000L) {
                throw PartnerServerError(
                    "The server response is too large. Choose a shorter period.",
                    "PARTNER_RESPONSE_TOO_LARGE",
                    502,
                )
            }
            // Reading at most one byte over the cap is enough to tell an oversize body apart
            // without buffering all of it.
            val bodyBytes = response.bodyAsChannel()
                .readRemaining(8_000_001L)
                .readByteArray()
            if (bodyBytes.size > 8_000_000) {
                throw PartnerServerError(
                    "The server response is too large. Choose a shorter period.",
                    "PARTNER_RESPONSE_TOO_LARGE",
                    502,
                )
            }
            // Large payloads are parsed on the default dispatcher.
            val data = (if (bodyBytes.size >= 64L * 1024L) {
                // Bodies of 65,536 bytes or more are decoded and parsed here. Both branches turn
                // any parse failure, including a top-level value that is not an object, into the
                // same IllegalStateException.
                withContext(Dispatchers.Default) {
                    runCatching { json.parseToJsonElement(bodyBytes.decodeToString()).jsonObject }
                        .getOrElse { throw IllegalStateException("The server did not return a valid response. Please retry.") }
                }
            } else {
                runCatching { json.parseToJsonElement(bodyBytes.decodeToString()).jsonObject }
                    .getOrElse { throw IllegalStateException("The server did not return a valid response. Please retry.") }
            })
            // The generation is checked again after the unlocked parse, so a stale response can
            // neither clear a newer session nor write its cookies into it.
            lock.withLock {
                if (generation != requestGeneration) {
                    throw SessionExpired("Session changed. Sign in again.")
                }
                store.verifyCurrent()
                // These codes end the session even when the HTTP status is 2xx.
                if (text(data, "code") in setOf("PARTNER_ACCESS_DENIED", "SESSION_ACCESS_REVOKED")) {
                    clear()
                    throw SessionExpired(text(data, "error", "Your session expired. Sign in again."))
                }
                val before = jar.toMap()
                // Cap how many Set-Cookie values are read and how many cookies are kept.
                response.headers.getAll(HttpHeaders.SetCookie)?.take(32)?.forEach { item ->
                    val pair = item.substringBefore(';')
                    // For example, "sid=abc; Path=/" yields key sid and value abc. "sid=;
                    // Max-Age=0" yields an empty value, which still passes validation and removes
                    // sid.
                    val key = pair.substringBefore('=')
                    val value = pair.substringAfter('=', "")
                    if (validSessionCookie(key, value)) {
                        // New names are added only while fewer than 32 cookies are held, but
                        // existing names can always be updated, which keeps the jar within the
                        // limit the init restore accepts.
                        if (value.isBlank()) {
                            jar.remove(key)
                        } else if (key in jar || jar.size < 32) {
                            jar[key] = value
                        }
                    }
                }
                // Comparing against the snapshot avoids rewriting the store when the response set
                // no cookies or repeated the same values.
                if (jar != before) store.save(buildJsonObject { jar.forEach { (key, value) -> put(key, value) } }.toString())
            }
            // The token is kept only if no clear() has run since the request began; otherwise the
            // newer session would inherit a stale token.
            if (action == "partner_delivery") lock.withLock { if (generation == requestGeneration) deliveryCsrf = text(data, "csrf") }
            // Checked after cookie handling, so a 404 still applies Set-Cookie values before its
            // dedicated message is thrown.
            if (response.status.value == 404 && action.startsWith("partner_")) {
                throw IllegalStateException(
                    "Restaurant Partner server setup is not live yet. Please contact Tablehub support to enable app access.",
                )
            }
            // A 2xx body that contains an error key is still treated as a failure and reported
            // with the server's message and code.
            if (response.status.value !in 200..299 || data.containsKey("error")) {
                throw PartnerServerError(
                    text(data, "error", "Unable to complete this request."),
                    text(data, "code"),
                    response.status.value,
                )
            }
            data
        }
    }

    /**
     * The local session is wiped at once, under the lock, so later call() requests no longer send
     * these cookies even if the returned logout request is never run.
     */
    suspend fun detachSessionForLogout(): suspend () -> Unit {
        val cookies = lock.withLock {
            jar.entries.joinToString("; ") { "${it.key}=${it.value}" }.also {
                clear()
            }
        }
        // The used flag is flipped under the lock, so the returned function sends at most one
        // request however often or concurrently it is invoked, and sends none when there were no
        // cookies.
        var used = false
        return {
            val shouldRequest = lock.withLock {
                if (used) false else {
                    used = true
                    cookies.isNotBlank()
                }
            }
            if (shouldRequest) client.prepareRequest {
                    url(base)
                    parameter("action", "logout")
                    method = HttpMethod.Post
                    header(HttpHeaders.UserAgent, deviceLabel.take(160).filter { it in ' '..'~' })
                    header("X-ObreLio-Client", "restaurant-partner-v1")
                    header(HttpHeaders.Origin, "https://app.tablehub.example")
                    header(HttpHeaders.Accept, "application/json")
                    header(HttpHeaders.CacheControl, "no-store")
                    header(HttpHeaders.Cookie, cookies)
                    contentType(ContentType.Application.Json)
                    setBody("{}")
                    // Short timeouts keep logout from holding up the caller; the response body is
                    // discarded unread.
                    timeout {
                        requestTimeoutMillis = 2_500
                        connectTimeoutMillis = 1_500
                    }
                }.execute { response -> response.bodyAsChannel().cancel() }
        }
    }

    /**
     * It takes no lock itself; within this class it is called only while the lock is held.
     */
    fun clear() {
        generation += 1
        deliveryCsrf = ""
        jar.clear()
        store.clear()
    }
}
