package com.obrelio.partner.live

import android.content.ContentProvider
import androidx.test.core.app.ApplicationProvider
import com.obrelio.partner.AndroidNativeServices
import com.obrelio.partner.PartnerModel
import com.obrelio.partner.PartnerRuntime
import com.obrelio.partner.PartnerState
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.robolectric.Robolectric
import stubs.server.StubServer

/**
 * One stand-in server for the whole run for the app's own clients (the push worker, MainActivity):
 * they trust it through the default trust store, which is read once, at the first TLS connection.
 */
internal val sharedServer: StubServer by lazy {
    // Port 0 lets the OS pick a free port; baseUrl carries the one chosen.
    StubServer(port = 0).start().also {
        System.setProperty("javax.net.ssl.trustStore", it.keystorePath.toString())
        System.setProperty("javax.net.ssl.trustStorePassword", StubServer.KEY_PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    }
}

/**
 * Readies a launch of the app's own activities: their API address points at the shared server, and
 * the Compose resources reader gets its context (Robolectric registers that provider but never
 * creates it).
 */
internal fun pointAppAtLocalServer() {
    System.setProperty("partner.api", sharedServer.baseUrl)
    // The provider class is looked up by name and cast, hence the suppressed unchecked cast.
    @Suppress("UNCHECKED_CAST")
    Robolectric.setupContentProvider(Class.forName("org.jetbrains.compose.resources.AndroidContextProvider") as Class<ContentProvider>)
}

/** An OkHttp-engine client that trusts the local server's certificate, as a run of the app does. */
internal fun trustingClient(server: StubServer) = HttpClient(OkHttp) {
    // Trusts the server through an explicit socket factory, without depending on the JVM-wide
    // trust store.
    engine { config { sslSocketFactory(server.clientSslContext.socketFactory, server.trustManager) } }
}

/**
 * The app's PartnerRuntime on the Android NativeServices, talking to the local server; the model's
 * main thread is a test thread so network replies land without a looper to pump.
 */
internal class LiveApp(val server: StubServer = StubServer(port = 0).start()) : AutoCloseable {
    /**
     * A daemon thread, so an executor left open cannot keep the test JVM alive.
     */
    private val main = Executors.newSingleThreadExecutor { Thread(it, "live-main").apply { isDaemon = true } }.asCoroutineDispatcher()
    val services = AndroidNativeServices(ApplicationProvider.getApplicationContext())
    val runtime: PartnerRuntime

    init {
        // Main must be replaced before the runtime is built, so the model's Main work runs on this
        // thread.
        Dispatchers.setMain(main)
        runtime = PartnerRuntime(trustingClient(server), services, base = server.baseUrl)
    }

    val state: PartnerState get() = runtime.model.state.value

    /**
     * Runs the block on the model's own thread and waits for it to return.
     */
    fun act(block: PartnerModel.() -> Unit) = runBlocking(main) { runtime.model.block() }

    fun await(what: String, seconds: Int = 10, check: (PartnerState) -> Boolean): PartnerState {
        val end = System.currentTimeMillis() + seconds * 1000L
        // Polls every 20 ms until check passes; on timeout the error carries the last state seen.
        while (System.currentTimeMillis() < end) state.let { if (check(it)) return it }.also { Thread.sleep(20) }
        throw AssertionError("Timed out waiting for $what; state was $state")
    }

    /** Email-code sign-in with the code the server printed, up to the live orders. */
    fun signIn(email: String = "owner@spiceroute.example"): PartnerState {
        await("the sign-in screen") { !it.starting && it.access == null }
        act { requestEmailCode(email) }
        await("the code challenge") { it.challenge.isNotBlank() }
        // The server must have issued a code for this email, or the !! throws.
        act { verify(server.otp(email)!!) }
        return await("the live orders") { it.access != null && it.orders.isNotEmpty() }
    }

    /**
     * Voice is ended while the test Main dispatcher is still installed; the server is closed last.
     */
    override fun close() {
        runtime.model.endLiveVoice()
        Dispatchers.resetMain()
        main.close()
        server.close()
    }
}
