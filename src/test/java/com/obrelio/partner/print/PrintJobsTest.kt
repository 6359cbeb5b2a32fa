/*
 * Prints a server order's KOT and bill through LiveApp to a StandInPrinter. Each job must reach
 * the printer and be recorded as sent, and the paper check must make the server record the bill
 * again. A printer address the rules refuse must throw with its message.
 */
package com.obrelio.partner.print

import com.obrelio.partner.PrintPhase
import com.obrelio.partner.live.LiveApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.printer.StandInPrinter

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrintJobsTest {
    private val app = LiveApp()
    /**
     * The tests set no print port, so jobs reach this printer only if the app prints to 9100.
     */
    private val printer = StandInPrinter(9100)

    @After fun close() { printer.close(); app.close() }

    private fun rasterRows(bytes: ByteArray): Int {
        assertEquals(listOf(0x1B, 0x40, 0x1D, 0x76, 0x30), bytes.take(5).map { it.toInt() })
        // Returns the row count of the first band, read little-endian: bytes 0x2C and 0x01 give 44
        // + 256 = 300.
        return (bytes[8].toInt() and 0xFF) + (bytes[9].toInt() and 0xFF) * 256
    }

    @Test fun kotAndBillOfAServerOrderReachThePrinterAndThePaperCheckIsRecorded() {
        val signedIn = app.signIn()
        app.act { configurePrinter("127.0.0.1", 80) }
        val order = signedIn.orders.first { it.status == "accepted" }
        app.act { printOrder(order, "kot") }
        assertTrue(rasterRows(printer.nextJob()!!) > 100)
        app.await("the KOT recorded as sent") { it.printAttempts["${order.id}:kot"]?.phase == PrintPhase.SENT }
        val shop = app.server.state.shops.first()
        assertEquals("sent", shop.printJobs.single { it.orderId == order.id && it.type == "kot" }.status)

        app.act { printOrder(order, "bill") }
        assertTrue(rasterRows(printer.nextJob()!!) > 100)
        app.await("the bill sent") { it.printAttempts["${order.id}:bill"]?.phase == PrintPhase.SENT }

        // The paper check: staff confirm the copy came out, which the server records again.
        shop.printJobs.single { it.type == "bill" }.status = "uncertain"
        app.act { reviewPaper(order, "bill"); paperPrinted() }
        app.await("the paper check closed") { it.paperCheck == null && it.message.orEmpty().startsWith("Paper checked") }
        assertEquals("sent", shop.printJobs.single { it.type == "bill" }.status)
    }

    @Test fun aPrinterAddressTheRulesRefuseIsRefusedWithItsMessage() {
        app.signIn()
        // The last part, 300, is above 255, so the address is refused and no host is stored.
        val refused = assertThrows(IllegalArgumentException::class.java) { app.act { configurePrinter("192.168.1.300", 80) } }
        assertEquals("Enter a valid printer IP address.", refused.message)
        assertEquals("", app.state.printHost)
    }
}
