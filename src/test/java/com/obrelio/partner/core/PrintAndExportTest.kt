/*
 * Plain JUnit tests that feed JSON, parsed by the json helper, into the printing and export code
 * and check the text it produces. They cover the bill layout's cells, ESC/POS receipt bytes,
 * printer address and paper rules with routing, rupee formatting from paise, and a paged ledger
 * CSV export with its cursor check.
 */
package com.obrelio.partner.core

import com.obrelio.partner.EscPos
import com.obrelio.partner.LedgerExportBuilder
import com.obrelio.partner.LedgerKind
import com.obrelio.partner.PrinterConfig
import com.obrelio.partner.PrinterRouting
import com.obrelio.partner.billLayout
import com.obrelio.partner.money
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class PrintAndExportTest {
    private fun json(text: String): JsonObject = Json.parseToJsonElement(text).jsonObject

    /**
     * Two Paneer Tikka at 22500 paise make 45000, the same as subtotalPaise, so "₹450.00" is found
     * whichever cell carries it; the payable 47250 must be the cell right after GRAND TOTAL.
     */
    @Test fun billLayoutPrintsItemsTotalsAndPayment() {
        val job = json("""{"receipt":{"restaurant":{"name":"Spice Court","gstin":"29ABCDE1234F1Z5"},
            "order":{"mode":"dine_in","table":"T4","number":"1042","createdAt":"2026-03-05 21:07:00","paymentMethod":"upi","paymentStatus":"paid"},
            "totals":{"subtotalPaise":45000,"gstPaise":2250,"gstPercent":5,"payablePaise":47250},
            "items":[{"item_name":"Paneer Tikka","quantity":2,"unit_price_paise":22500}]}}""")
        val text = billLayout(job).flatMap { row -> row.cells.map { it.text } }
        assertEquals("SPICE COURT", text.first())
        assertTrue("Paneer Tikka" in text)
        assertTrue("₹450.00" in text)
        val total = text.indexOf("GRAND TOTAL")
        assertEquals("₹472.50", text[total + 1])
        assertTrue(text.any { it.startsWith("CGST") })
    }

    @Test fun escPosReceiptFramesLinesAndRefusesNonAscii() {
        val job = json("""{"restaurantName":"Spice Court","title":"KOT #7","reprint":true,"lines":[{"text":"2 x Dal"}]}""")
        // At 58 mm the separator is 32 dashes. The bytes begin with the ESC @ reset and end with
        // the GS V 0 cut, and the reprint flag adds its marker line after the title.
        val text = EscPos.receipt(job, 58).decodeToString()
        assertTrue(text.startsWith("\u001B@Spice Court\nKOT #7\n*** REPRINT ***\n" + "-".repeat(32)))
        assertTrue(text.contains("2 x Dal\n") && text.endsWith("\u001DV\u0000"))
        // A non-ASCII restaurant name must make receipt throw IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) {
            EscPos.receipt(json("""{"restaurantName":"स्वाद","lines":[]}"""), 80)
        }
    }

    @Test fun printerAddressRulesAndRouting() {
        assertTrue(PrinterConfig("bt://00:11:22:AA:BB:CC", 58).bluetooth)
        // Each rejected address or width must fail with this exact message: 300 is out of range
        // for an IPv4 part, and 72 is neither of the two widths.
        assertEquals("Choose a paired Bluetooth printer.",
            assertThrows(IllegalArgumentException::class.java) { PrinterConfig("bt://printer") }.message)
        assertEquals("Enter a valid printer IP address.",
            assertThrows(IllegalArgumentException::class.java) { PrinterConfig("192.168.1.300") }.message)
        assertEquals("Choose 58 mm or 80 mm paper.",
            assertThrows(IllegalArgumentException::class.java) { PrinterConfig("kitchen-printer", 72) }.message)
        // After an encode and decode round trip with only the kitchen printer set, both kot and
        // bill jobs resolve to that host.
        val routing = PrinterRouting.decode(PrinterRouting(kitchen = PrinterConfig("kitchen.local")).encode())
        assertEquals("kitchen.local", routing.forType("kot")?.host)
        assertEquals("kitchen.local", routing.forType("bill")?.host)
    }

    @Test fun moneyGroupsIndianStyleWithSign() {
        // 12_345_678 paise is 123456.78 rupees, grouped as the last three digits and then pairs;
        // -5 paise puts the minus before the symbol.
        assertEquals("₹1,23,456.78", money(12_345_678))
        assertEquals("-₹0.05", money(-5))
    }

    @Test fun ledgerExportWritesRowsAndChecksTheCursor() {
        fun page(rows: String, nextAfter: Long, more: Boolean) = json("""{"contractVersion":1,"restaurantId":9,"kind":"receipts",
            "from":"2026-03-01","to":"2026-03-02","dateBasis":"receipt_paid_at","upper":50,"rows":[$rows],"nextAfter":$nextAfter,"hasMore":$more}""")
        val export = LedgerExportBuilder(LedgerKind.RECEIPTS, 9, "2026-03-01", "2026-03-02")
        // append returns the page's hasMore, true here and false on the last page; each page's
        // nextAfter equals its last row id.
        assertTrue(export.append(page("""{"id":3,"order_number":"A-1","payment_method":"upi","amount_paise":47250}""", 3, true)))
        assertFalse(export.append(page("""{"id":8,"order_number":"A-2","payment_method":"cash","amount_paise":1000}""", 8, false)))
        val done = export.finish()
        assertEquals("ObreLio-Receipts-2026-03-01-2026-03-02.csv", done.filename)
        // The CSV opens with a byte order mark and uses CRLF line ends; a header plus two rows
        // gives three lines, with every field quoted and the second field empty.
        val lines = done.csv.removePrefix("\uFEFF").trim().split("\r\n")
        assertEquals(3, lines.size)
        assertTrue(lines[1].startsWith("\"3\",\"\",\"A-1\",") && "\"47250\"" in lines[1] && lines[1].endsWith("\"receipt_paid_at\""))
        val stale = LedgerExportBuilder(LedgerKind.RECEIPTS, 9, "2026-03-01", "2026-03-02")
        // A new builder given a page whose nextAfter, 2, is below its only row id, 3, must refuse
        // it with this message.
        assertEquals("The export cursor is inconsistent. Start again.",
            assertThrows(IllegalArgumentException::class.java) { stale.append(page("""{"id":3}""", 2, false)) }.message)
    }
}
