package stubs.printer

import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * Stand-in for a network receipt printer (ESC/POS over raw TCP, port 9100 on a real one): listens
 * on this machine and keeps every job it receives, one connection per job, so a run can check what
 * the app printed. Run alone it writes each job to a file:
 *   java ... stubs.printer.StandInPrinterKt [port] [folder]
 */
class StandInPrinter(port: Int = 0) : Closeable {
    /**
     * Binds to loopback only, so unlike a real printer no other machine can reach it.
     */
    private val server = ServerSocket(port, 50, InetAddress.getLoopbackAddress())
    private val jobs = LinkedBlockingQueue<ByteArray>()
    val port: Int get() = server.localPort

    init {
        thread(isDaemon = true, name = "stand-in-printer") {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { socket.use { jobs.put(it.getInputStream().readBytes()) } }
            }
        }
    }

    /** The next job received, or null when none arrives in time. */
    fun nextJob(timeoutMillis: Long = 10_000): ByteArray? = jobs.poll(timeoutMillis, TimeUnit.MILLISECONDS)

    override fun close() = server.close()
}

fun main(args: Array<String>) {
    val printer = StandInPrinter(args.getOrNull(0)?.toInt() ?: 9100)
    val folder = File(args.getOrNull(1) ?: "printed").apply { mkdirs() }
    println("Stand-in printer on 127.0.0.1:${printer.port}, jobs saved in ${folder.absolutePath}")
    var count = 0
    while (true) {
        val job = printer.nextJob(Long.MAX_VALUE) ?: continue
        File(folder, "job-${++count}.bin").writeBytes(job)
        println("job $count: ${job.size} bytes")
    }
}
