/*
 * Renders kitchen tickets, bills and plain text jobs through AndroidNativeServices.renderReceipt,
 * then sends them with print to a StandInPrinter. raster walks the rendered bytes band by band to
 * count rows and black dots, so tickets of different length can be compared. The printer's
 * received bytes are compared with what was rendered.
 */
package com.obrelio.partner.print

import androidx.test.core.app.ApplicationProvider
import com.obrelio.partner.AndroidNativeServices
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.printer.StandInPrinter

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrintingTest {
    private val services = AndroidNativeServices(ApplicationProvider.getApplicationContext())
    private val printer = StandInPrinter()

    @After fun close() = printer.close()

    /**
     * Builds a kitchen receipt with one entry per name, each with quantity 2 and the same
     * instruction.
     */
    private fun kot(vararg items: String): JsonObject = Json.parseToJsonElement("""{"jobId":"j1","kitchenReceipt":{
        "order":{"number":"1042","mode":"dine_in","table":"T4","createdAt":"2026-03-05 21:07:00"},"printEvent":{"kind":"new"},
        "items":[${items.joinToString(",") { """{"item_name":"$it","quantity":2,"instruction":"less spicy"}""" }}]}}""").jsonObject

    /** Rows of the GS v 0 raster bands, and how many dots print black. */
    private fun raster(bytes: ByteArray): Pair<Int, Int> {
        assertEquals(listOf(0x1B, 0x40), bytes.take(2).map { it.toInt() })
        var at = 2; var rows = 0; var black = 0
        // Stops when fewer than 8 header bytes remain or the next two bytes do not start another
        // band.
        while (at + 8 <= bytes.size && bytes[at] == 0x1D.toByte() && bytes[at + 1] == 0x76.toByte()) {
            // Width is bytes per row and band is the row count, both little-endian. A band of
            // width 72 and 24 rows holds 1728 data bytes, so the next header starts 1736 bytes on.
            val width = (bytes[at + 4].toInt() and 0xFF) + (bytes[at + 5].toInt() and 0xFF) * 256
            val band = (bytes[at + 6].toInt() and 0xFF) + (bytes[at + 7].toInt() and 0xFF) * 256
            black += (0 until width * band).sumOf { Integer.bitCount(bytes[at + 8 + it].toInt() and 0xFF) }
            rows += band; at += 8 + width * band
        }
        // What follows the last band must end in the fixed trailer.
        assertTrue(bytes.copyOfRange(at, bytes.size).decodeToString().endsWith("\u001DV\u0000"))
        return rows to black
    }

    @Test fun kitchenTicketIsRasterisedAndReachesTheNetworkPrinter() = runBlocking {
        val one = services.renderReceipt(kot("Paneer Tikka"), 80)
        val three = services.renderReceipt(kot("Paneer Tikka", "Dal Makhani", "Butter Naan"), 80)
        val (oneRows, oneBlack) = raster(one)
        val (threeRows, threeBlack) = raster(three)
        // Three items must print taller and with more black dots than one.
        assertTrue(oneBlack > 0 && threeRows > oneRows && threeBlack > oneBlack)
        services.print(three, "127.0.0.1", printer.port)
        // The printer must get the rendered bytes unchanged.
        assertArrayEquals(three, printer.nextJob())
    }

    @Test fun billIsRasterisedAndTextJobsKeepTheirLines() = runBlocking {
        val bill = Json.parseToJsonElement("""{"receipt":{"restaurant":{"name":"Spice Court"},"order":{"number":"7"},
            "totals":{"payablePaise":47250},"items":[{"item_name":"Thali","quantity":1,"unit_price_paise":47250}]}}""").jsonObject
        assertTrue(raster(services.renderReceipt(bill, 58)).second > 0)
        // A job with lines rather than a receipt is printed as text.
        val text = services.renderReceipt(Json.parseToJsonElement("""{"restaurantName":"Spice Court","title":"KOT #7",
            "lines":[{"text":"1 x Thali"}]}""").jsonObject, 80)
        services.print(text, "127.0.0.1", printer.port)
        assertTrue(printer.nextJob()!!.decodeToString().contains("KOT #7\n" + "-".repeat(48) + "\n1 x Thali\n"))
    }
}
