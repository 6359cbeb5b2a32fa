/*
 * Signs in through the UI, places a table order from the MANUAL tab and checks what the server
 * stored. It uses the first active table with no running order. It adds items by their add-<id>
 * tags together with their options, and fills in customer, discount and note, entering invalid
 * values first to bring up each validation message. It then confirms through the review screen.
 * Afterwards the order is found in the server's state by its kitchen note.
 */
package com.obrelio.partner.ui

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.obrelio.partner.MainActivity
import com.obrelio.partner.live.pointAppAtLocalServer
import com.obrelio.partner.live.sharedServer
import com.obrelio.partner.tableCaption
import com.obrelio.partner.tableTitle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A table order placed through the cart as staff do: item options, cart lines, customer, discount, note, review. */
// 320dp wide: under Robolectric a dialog holding a text field never lets Compose idle at 411dp, even a
// bare material3 AlertDialog with an OutlinedTextField and no app code (AppNotIdleException).
@Config(qualifiers = "w320dp-h1800dp")
@RunWith(RobolectricTestRunner::class)
class ManualOrderTest {
    init {
        pointAppAtLocalServer()
    }

    @get:Rule val app = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String) = app.waitUntil(15_000) { app.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Clicks the first match only, since the same text can appear on more than one node.
     */
    private fun click(text: String) = app.onAllNodes(hasText(text)).onFirst().performClick()

    /**
     * performTextReplacement replaces the whole content of the field, so retyping after an invalid
     * value leaves nothing of it behind.
     */
    private fun type(field: String, text: String) = app.onNode(hasSetTextAction() and hasText(field)).performTextReplacement(text)

    /**
     * For an item with options, each option is clicked by partial text and Done closes the
     * chooser. An item without options is added by its tag alone.
     */
    private fun add(itemId: Long, vararg options: String) {
        app.onNodeWithTag("add-$itemId").performClick()
        if (options.isNotEmpty()) { options.forEach { app.onNode(hasText(it, substring = true)).performClick() }; click("Done") }
    }

    @Test fun aTableOrderWithOptionsCustomerDiscountAndNoteReachesTheServerThroughTheReview() {
        val email = "owner@spiceroute.example"
        waitFor("Sign in with email OTP")
        click("Sign in with email OTP")
        app.onNode(hasSetTextAction() and hasText("Work email")).performTextInput(email)
        click("Send OTP")
        app.waitUntil(15_000) { sharedServer.otp(email) != null }
        app.onNode(hasSetTextAction() and hasText("6-digit code")).performTextInput(sharedServer.otp(email)!!)
        val shop = synchronized(sharedServer.state) { sharedServer.state.shops.first() }
        // running(id) == null picks a table with no order open on it.
        val table = synchronized(sharedServer.state) { shop.tables.first { it.active && shop.running(it.id) == null } }
        waitFor("New order")
        app.onNodeWithTag("footer-tab-MANUAL").performClick()
        waitFor(tableTitle(table.label))
        click(tableTitle(table.label))
        waitFor("Masala Dosa")
        app.onNodeWithText(tableCaption(table.label)).assertExists()
        add(11, "Large", "Ghee")
        // Adding item 31 twice gives one line with quantity 2, which the final check expects.
        add(31); add(31)
        add(21, "Hot")
        // The options were clicked as Large then Ghee, but the cart line lists them as "Ghee,
        // Large".
        waitFor("Masala Dosa · Ghee, Large")
        click("Add customer")
        // "12" is rejected with the mobile number message before a valid number replaces it.
        type("Mobile number (optional)", "12")
        waitFor("Enter a valid mobile number or leave it blank.")
        type("Mobile number (optional)", "+91 98765 43210")
        type("Customer name (optional)", "Meera Iyer")
        click("Save")
        click("Discount")
        // 150% and then ₹561 are each refused with their own message before 10% is accepted.
        click("% off"); type("Discount (%)", "150"); click("Done")
        waitFor("Percentage discount cannot exceed 100%.")
        click("₹ off"); type("Discount (₹)", "561"); click("Done")
        waitFor("Discount cannot exceed the items subtotal.")
        click("% off"); type("Discount (%)", "10"); click("Done")
        type("Kitchen note", "Serve the naan first")
        click("Place order")
        waitFor("Review order")
        // The review shows the 10% discount as −₹56.00, and the server must store it as 5,600
        // paise.
        waitFor("−₹56.00")
        click("Confirm & place order")
        app.waitUntil(15_000) { synchronized(sharedServer.state) { shop.orders.any { it.note == "Serve the naan first" } } }
        // last takes the newest order if more than one carries this note.
        val order = synchronized(sharedServer.state) { shop.orders.last { it.note == "Serve the naan first" } }
        assertEquals(
            setOf("Masala Dosa x1 [Ghee, Large]", "Butter Naan x2 []", "Paneer Butter Masala x1 [Hot]"),
            order.lines.map { "${it.name} x${it.quantity} ${it.modifiers.sorted()}" }.toSet(),
        )
        assertEquals(3, order.lines.size)
        // The phone arrives without spaces: "+91 98765 43210" becomes "+919876543210".
        assertEquals(listOf(table.id, "Meera Iyer", "+919876543210", 5_600L), listOf(order.tableId, order.customerName, order.customerPhone, order.discountPaise))
    }
}
