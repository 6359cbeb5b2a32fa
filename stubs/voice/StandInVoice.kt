// Stand-in for the cloud live voice service (a Gemini Live style speech model), for local runs and
// tests: a plain RFC 6455 WebSocket server on 127.0.0.1 that speaks the live protocol the app's
// QubeLiveProtocol builds. There is no speech model here. It takes the setup (setupComplete), speaks
// text it is told to say exactly (the greeting, or every text turn of a read-aloud session), treats
// any other turn as a question for the app's restaurant_question tool and speaks the tool's answer
// (transcript plus a tone as 24 kHz PCM), hands out session resumption handles, and can go away or
// drop the line. It can't understand the microphone audio it receives: what the owner says is given
// through hear() (the console in a run), once microphone audio is arriving.
// Run: stubs.voice.StandInVoiceKt [port]; point the partner server at it with -Dstub.voice.url.
package stubs.voice

import java.io.DataInputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put

private fun JsonObject.o(key: String) = this[key] as? JsonObject ?: JsonObject(emptyMap())
private fun JsonObject.s(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull.orEmpty()

/** A conversation; it outlives its connection while a resumption handle points at it. */
class VoiceSession(val setup: JsonObject) {
    val transcript = CopyOnWriteArrayList<Pair<String, String>>()
    val toolAnswers = CopyOnWriteArrayList<JsonObject>()
    @Volatile var audioBytes = 0L
    @Volatile var connections = 0
    val readsAloud get() = setup.o("systemInstruction").toString().contains("Read only the exact provided")
    val resumable get() = "sessionResumption" in setup
}

class StandInVoice(port: Int = 0) : AutoCloseable {
    private val server = ServerSocket(port, 50, InetAddress.getLoopbackAddress())
    private val handles = ConcurrentHashMap<String, VoiceSession>()
    private val lines = CopyOnWriteArrayList<Line>()
    val sessions = CopyOnWriteArrayList<VoiceSession>()
    /** The handles that reconnecting clients resumed with, in order. */
    val resumedWith = CopyOnWriteArrayList<String>()
    val url get() = "ws://127.0.0.1:${server.localPort}/live"

    init {
        thread(isDaemon = true, name = "stand-in-voice") {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true, name = "stand-in-voice-line") { runCatching { Line(socket).serve() }; socket.close() }
            }
        }
    }

    /** What the owner says into the microphone of the open conversation. */
    fun hear(text: String) {
        val line = waitFor("a conversation streaming microphone audio") { lines.lastOrNull { it.session?.audioBytes?.let { n -> n > 0 } == true && !it.closed } }
        line.ask(text, heard = true)
    }

    /** Announces the end of the open connection, then closes it normally, as the service does before a restart. */
    fun goAway() {
        val line = waitFor("an open conversation") { lines.lastOrNull { !it.closed && it.session != null } }
        line.send(buildJsonObject { put("goAway", buildJsonObject { put("timeLeft", "0s") }) })
        line.close(1000)
    }

    private fun <T : Any> waitFor(what: String, find: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) find()?.let { return it } ?: Thread.sleep(20)
        error("The stand-in voice service has no $what.")
    }

    override fun close() { server.close(); lines.forEach { it.close(1001) } }

    private inner class Line(private val socket: Socket) {
        private val input = DataInputStream(socket.getInputStream().buffered())
        private val out: OutputStream = socket.getOutputStream()
        @Volatile var session: VoiceSession? = null
        @Volatile var closed = false
        private var toolCall: String? = null

        fun serve() {
            handshake()
            lines += this
            while (!closed) {
                val (opcode, payload) = frame() ?: break
                when (opcode) {
                    // Binary frames are parsed as JSON text just like text frames, and text
                    // payloads are not checked for valid UTF-8 as RFC 6455 requires.
                    1, 2 -> receive(Json.parseToJsonElement(payload.decodeToString()) as JsonObject)
                    8 -> { close(if (payload.size >= 2) ((payload[0].toInt() and 255) shl 8) or (payload[1].toInt() and 255) else 1005); break }
                    9 -> write(10, payload)
                }
            }
            closed = true
        }

        private fun handshake() {
            val headers = generateSequence { readLine() }.takeWhile { it.isNotEmpty() }.toList()
            // Only Sec-WebSocket-Key is read here; an RFC 6455 server also requires a GET request
            // with Upgrade, Connection and Sec-WebSocket-Version 13 headers, while this stub
            // upgrades any request on any path.
            val key = headers.firstNotNullOfOrNull { h -> h.split(":", limit = 2).takeIf { it[0].trim().equals("Sec-WebSocket-Key", true) }?.get(1)?.trim() }
                ?: error("Not a WebSocket request")
            val accept = Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()),
            )
            out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
            out.flush()
        }

        private fun readLine(): String {
            val line = StringBuilder()
            while (true) {
                val c = input.read()
                if (c < 0 || c == '\n'.code) return line.toString().trimEnd('\r')
                line.append(c.toChar())
            }
        }

        /** One message: the opcode and the unmasked payload, continuation frames joined. */
        private fun frame(): Pair<Int, ByteArray>? {
            var opcode = -1
            var data = ByteArray(0)
            while (true) {
                val head = input.read().takeIf { it >= 0 } ?: return null
                val second = input.readUnsignedByte()
                var length = (second and 127).toLong()
                if (length == 126L) length = input.readUnsignedShort().toLong() else if (length == 127L) length = input.readLong()
                // Unmasked client frames are accepted here; RFC 6455 requires a server to close
                // the connection when a client frame lacks the mask bit.
                val mask = ByteArray(4).also { if (second and 128 != 0) input.readFully(it) }
                val payload = ByteArray(length.toInt()).also(input::readFully)
                if (second and 128 != 0) for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
                if (head and 15 != 0) opcode = head and 15
                data += payload
                if (head and 128 != 0) return opcode to data
            }
        }

        @Synchronized
        private fun write(opcode: Int, payload: ByteArray) {
            if (socket.isClosed) return
            out.write(0x80 or opcode)
            when {
                payload.size < 126 -> out.write(payload.size)
                payload.size < 65_536 -> { out.write(126); out.write(payload.size shr 8); out.write(payload.size and 255) }
                else -> { out.write(127); for (shift in 56 downTo 0 step 8) out.write((payload.size.toLong() shr shift).toInt() and 255) }
            }
            out.write(payload)
            out.flush()
        }

        fun send(message: JsonObject) = runCatching { write(1, message.toString().toByteArray()) }

        fun close(code: Int) {
            if (closed) return
            closed = true
            runCatching { write(8, byteArrayOf((code shr 8).toByte(), code.toByte())) }
            thread(isDaemon = true) { Thread.sleep(500); runCatching { socket.close() } }
        }

        private fun receive(message: JsonObject) {
            val current = session
            when {
                "setup" in message -> setup(message.o("setup"))
                current == null -> close(1008)
                "realtimeInput" in message -> current.audioBytes += message.o("realtimeInput").o("audio").s("data").length * 3L / 4
                "clientContent" in message -> {
                    val said = (message.o("clientContent")["turns"] as? JsonArray).orEmpty().filterIsInstance<JsonObject>()
                        .filter { it.s("role") == "user" }
                        .flatMap { (it["parts"] as? JsonArray).orEmpty() }
                        .joinToString(" ") { (it as? JsonObject)?.s("text").orEmpty() }.trim()
                    val exactly = Regex("^Say exactly: \"(.*)\"$", RegexOption.DOT_MATCHES_ALL).find(said)?.groupValues?.get(1)
                    when {
                        exactly != null -> speak(exactly)
                        current.readsAloud -> speak(said)
                        said.isNotEmpty() -> ask(said, heard = false)
                    }
                }
                "toolResponse" in message -> {
                    val response = (message.o("toolResponse")["functionResponses"] as? JsonArray).orEmpty().filterIsInstance<JsonObject>()
                        .firstOrNull { it.s("id") == toolCall } ?: return close(1007)
                    toolCall = null
                    current.toolAnswers += response.o("response")
                    speak(response.o("response").s("answer"))
                }
            }
        }

        private fun setup(setup: JsonObject) {
            val model = setup.s("model")
            val declares = setup["tools"].toString().contains("\"restaurant_question\"")
            // Requiring the restaurant_question tool is this stub's own rule; the live service
            // does not require any particular tool to be declared.
            if (!model.matches(Regex("models/[a-zA-Z0-9._-]+")) || !declares) return close(1007)
            val handle = setup.o("sessionResumption").s("handle")
            session = if (handle.isEmpty()) VoiceSession(setup).also { sessions += it } else {
                handles.remove(handle)?.also { resumedWith += handle } ?: return close(1008)
            }
            session!!.connections++
            send(buildJsonObject { put("setupComplete", buildJsonObject {}) })
        }

        /** A question for the model: heard speech is transcribed back, then the tool is asked. */
        fun ask(question: String, heard: Boolean) {
            val current = session ?: return
            current.transcript += "user" to question
            if (heard) content { put("inputTranscription", buildJsonObject { put("text", question) }) }
            toolCall = "call-" + UUID.randomUUID()
            checkpoint(resumable = false)
            send(buildJsonObject {
                put("toolCall", buildJsonObject {
                    put("functionCalls", buildJsonArray {
                        add(buildJsonObject {
                            put("id", toolCall)
                            put("name", "restaurant_question")
                            put("args", buildJsonObject { put("question", question) })
                        })
                    })
                })
            })
        }

        /** Speaks text: its transcript and 10 ms of a 440 Hz tone a character, then the turn ends. */
        private fun speak(text: String) {
            val current = session ?: return
            current.transcript += "model" to text
            content { put("outputTranscription", buildJsonObject { put("text", text) }) }
            val pcm = ByteArray(text.length * 480)
            for (i in 0 until pcm.size / 2) {
                val sample = (sin(2 * PI * 440 * i / 24_000) * 6_000).toInt()
                pcm[2 * i] = sample.toByte(); pcm[2 * i + 1] = (sample shr 8).toByte()
            }
            pcm.toList().chunked(9_600).forEach { piece ->
                content {
                    put("modelTurn", buildJsonObject {
                        put("parts", buildJsonArray {
                            add(buildJsonObject {
                                put("inlineData", buildJsonObject {
                                    put("mimeType", "audio/pcm;rate=24000")
                                    put("data", Base64.getEncoder().encodeToString(piece.toByteArray()))
                                })
                            })
                        })
                    })
                }
            }
            content { put("turnComplete", true) }
            checkpoint(resumable = true)
        }

        private fun content(build: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit) =
            send(buildJsonObject { put("serverContent", buildJsonObject(build)) })

        /** A new resumption handle for sessions that asked for resumption; none while a tool call is open. */
        private fun checkpoint(resumable: Boolean) {
            val current = session?.takeIf { it.resumable } ?: return
            handles.values.removeIf { it === current }
            val handle = UUID.randomUUID().toString()
            if (resumable) handles[handle] = current
            send(buildJsonObject {
                put("sessionResumptionUpdate", buildJsonObject { put("newHandle", handle); put("resumable", resumable) })
            })
        }
    }
}

private fun JsonArray?.orEmpty(): List<JsonElement> = this ?: emptyList()

/** Runs the stand-in; each console line is something the owner says. */
fun main(args: Array<String>) {
    val voice = StandInVoice(args.firstOrNull()?.toInt() ?: 8765)
    println("Stand-in voice service at ${voice.url}; type what the owner says.")
    generateSequence(::readLine).forEach { said -> runCatching { voice.hear(said) }.onFailure { println(it.message) } }
}
