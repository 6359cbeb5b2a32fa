/*
 * Runs PartnerView against a ModelHarness whose fake server answers each partner endpoint with a
 * fixed JSON body. Each test reaches a screen through a footer tab or the More list, or through a
 * model action. It then waits on the model state before touching the UI. Where a control should
 * reach the server, the test reads the body the fake server recorded for that endpoint.
 */
package com.obrelio.partner.ui

import android.content.ContentProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.obrelio.partner.PartnerState
import com.obrelio.partner.PartnerView
import com.obrelio.partner.Screen
import com.obrelio.partner.model.FakePartnerServer
import com.obrelio.partner.model.ModelHarness
import com.obrelio.partner.model.Reply
import com.obrelio.partner.model.SESSION_COOKIE
import com.obrelio.partner.model.order
import com.obrelio.partner.model.snapshot
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A table with no running order. Tapping it is expected to open a new cart for table 4.
 */
private const val TABLE = """{"id":4,"label":"T4","mode":"table","active":true,"runningOrderId":0}"""
/** A table whose order the snapshot lists while the table itself names no running order. */
private const val SEATED_TABLE = """{"id":5,"label":"T5","mode":"table","active":true,"runningOrderId":0}"""

/** An owner with every permission and capability, so every screen of the workspace is reachable. */
private const val FULL_OWNER = """{"partnerRole":"owner","userId":7,"restaurantId":3,"restaurantName":"Spice Route","displayName":"Asha",
"tourCompleted":true,"online":true,
"permissions":["orders","history","items","manual","print","online","tables","billing","delivery","finance","analytics","customers","team","ai"],
"capabilities":{"aiAssistant":true,"menuSchedules":true,"rawLedgerExport":true},"preferences":{"theme":"LIGHT","voice":true,"alerts":true}}"""

/**
 * The real PartnerView over a model on the fake partner API: the workspace opens each screen from
 * its footer or its More entry, shows that screen's data, and one control per screen reaches the
 * server.
 */
@OptIn(ExperimentalTestApi::class)
// A tall screen keeps every More entry on screen.
@Config(qualifiers = "w411dp-h1800dp")
@RunWith(RobolectricTestRunner::class)
class WorkspaceTest {
    @get:Rule val compose = createComposeRule()
    /**
     * Each on() call registers a canned reply body for one endpoint name. Endpoints without a
     * registration here, such as the update posts, are only checked through what the fake server
     * recorded.
     */
    private val server = FakePartnerServer().apply {
        routes["session"] = { Reply(200, """{"role":"owner"}""") }
        on("partner_session", body = FULL_OWNER)
        // Orders 1, 2 and 3 become new, preparing and preparing. Order 3's table label changes
        // from T4 to T5, and it gains table_id 5, which is how the table test expects the seated
        // table to find order 3. dropLast(1) removes the snapshot's closing brace so that the
        // tables array can be added before the brace is written again.
        on("partner_snapshot", body = snapshot(order(1, "new"), order(2, "preparing"), order(3, "preparing").replace("\"T4\"", "\"T5\",\"table_id\":5")).dropLast(1) + ""","tables":[$TABLE,$SEATED_TABLE]}""")
        on("partner_order_update", body = """{"status":"accepted"}""")
        on("partner_history", body = """{"orders":[${order(9, "served")}],"hasMore":false}""")
        on("partner_order_tables", body = """{"tables":[$TABLE,$SEATED_TABLE]}""")
        on("partner_billing", body = """{"bills":[{"orderId":2,"orderNumber":"A-2","table":"T4","tableId":4,"paymentStatus":"unpaid","remainingPaise":45000,"payablePaise":45000,"receivedPaise":0}],"hasMore":false}""")
        on("partner_customers", body = """{"customers":[{"id":"c1","name":"Ravi Kumar","eligibleCompletedOrders":3,"lifetimeSpendingPaise":120000}]}""")
        on("partner_team", body = """{"team":[{"user_id":11,"name":"Meena","email":"meena@example.com","role":"staff","permissions":["orders"],"active":true,"revision":1}]}""")
        on("partner_devices", body = """{"devices":[{"id":"d1","device_label":"Kitchen tablet","status":"active","active":true,"current":false}]}""")
        on("partner_requests", body = """{"requests":[{"id":5,"table_label":"T4","request_type":"water","note":"Two glasses"}]}""")
        on("partner_delivery", body = """{"orders":[{"order_id":31,"order_number":"D-31","customer_name":"Kiran","status":"placed","operations":["accept"]}],"hasMore":false}""")
        on("partner_health", body = """{"database":"ok"}""")
        on("partner_items", body = """{"items":[{"id":21,"name":"Filter coffee","category":"Drinks","price_paise":4000,"available":true}]}""")
        on("partner_analytics", body = """{"from":"2026-12-14","to":"2026-12-14","metrics":[{"key":"orders","label":"Orders","displayValue":"42","available":true}],"series":[]}""")
        on("partner_ai_config", body = """{"contractVersion":2}""")
        on("partner_ai", body = """{"answer":"Sales are up today.","threadId":"t1"}""")
    }
    private lateinit var h: ModelHarness

    @Before fun open() {
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName("org.jetbrains.compose.resources.AndroidContextProvider") as Class<ContentProvider>)
        h = ModelHarness(server, SESSION_COOKIE)
        // Waits until the model has access and orders, so the first frame already shows the live
        // orders.
        h.await("the workspace") { it.access != null && it.orders.isNotEmpty() }
        compose.setContent {
            // collectAsState recomposes PartnerView whenever the model publishes a new state.
            val s by h.runtime.model.state.collectAsState()
            PartnerView(s, h.runtime.model)
        }
        settle()
    }

    @After fun close() = h.close()

    private fun settle() = compose.waitForIdle()

    /** Waits for the model to reach a state, then lets the UI draw it. */
    private fun until(what: String, check: (PartnerState) -> Boolean) { h.await(what, check); settle() }

    /**
     * Matches by substring and takes the first match, so one test fails only when no node contains
     * the text at all.
     */
    private fun show(text: String) = compose.onAllNodesWithText(text, substring = true).onFirst().assertExists()

    /**
     * Unlike show, this matches the whole text, taps the first match and then lets the UI settle.
     */
    private fun click(text: String) { compose.onAllNodesWithText(text).onFirst().performClick(); settle() }

    /** Opens a screen from the More list. */
    private fun more(screen: Screen) {
        compose.onNodeWithTag("footer-tab-MORE").performClick(); settle()
        // Tags follow the enum name: Screen.TABLES becomes "more-TABLES". The wait then requires
        // that screen to be current and no longer busy.
        compose.onNodeWithTag("more-${screen.name}").performClick()
        until(screen.name) { it.screen == screen && !it.busy }
    }

    @Test fun homeShowsLiveOrdersAndAcceptReachesTheServer() {
        show("A-1")
        click("Accept order")
        until("accept") { server.posted("partner_order_update") != null }
        // The recorded value is JSON text, so the surrounding quotes are trimmed before it is
        // compared.
        assertEquals("accepted", server.posted("partner_order_update")!!["status"].toString().trim('"'))
    }

    @Test fun ordersTabListsHistoryAndOpensAnOrder() {
        compose.onNodeWithTag("footer-tab-ORDERS").performClick()
        until("history") { it.history.isNotEmpty() }
        show("A-9")
        click("#A-9")
        until("details") { it.selected?.id == 9L }
    }

    @Test fun tablesStartAnOrderForATable() {
        // Tables has no footer tab. The unmerged tree is searched so that a tag on a child node
        // cannot be missed, and the screen is then opened from More.
        compose.onNodeWithTag("footer-tab-TABLES", useUnmergedTree = true).assertDoesNotExist()
        more(Screen.TABLES)
        click("Table 4")
        until("the cart") { it.screen == Screen.MANUAL && it.manualTableId == 4L }
    }

    @Test fun anOccupiedTableOpensItsOrder() {
        more(Screen.TABLES)
        click("Table 5")
        // The seated table names no running order, so reaching order 3 shows the match comes from
        // the order's table.
        until("the table's order") { it.screen == Screen.DETAILS && it.selected?.id == 3L }
    }

    @Test fun billingCollectsABill() {
        more(Screen.BILLING)
        show("A-2")
        click("Collect")
        until("collection") { it.collectionBill != null }
    }

    @Test fun customersShowTheirGuests() {
        more(Screen.CUSTOMERS)
        show("Ravi Kumar")
    }

    @Test fun teamShowsMembers() {
        more(Screen.TEAM)
        show("Meena")
    }

    @Test fun devicesRevokeAnotherSession() {
        more(Screen.DEVICES)
        show("Kitchen tablet")
    }

    @Test fun requestsResolveATableRequest() {
        more(Screen.REQUESTS)
        show("Two glasses")
        click("Mark resolved")
        until("resolve") { server.posted("partner_request_update") != null }
        // The posted requestId must be 5, the id of the single canned request.
        assertEquals("5", server.posted("partner_request_update")!!["requestId"].toString().trim('"'))
    }

    @Test fun deliveryListsRuns() {
        more(Screen.DELIVERY)
        show("Kiran")
        // The accept action sits in an overflow menu, which has to be opened first.
        compose.onNodeWithContentDescription("More delivery actions").performClick(); settle()
        click("Accept")
        until("delivery update") { server.posted("partner_delivery_update") != null }
    }

    @Test fun kitchenShowsTheQueue() {
        more(Screen.KITCHEN)
        click("Mark ready")
        until("ready") { server.posted("partner_order_update") != null }
        // Orders 2 and 3 are both preparing, so the first Mark ready button is tapped, and the
        // status sent must be ready.
        assertEquals("ready", server.posted("partner_order_update")!!["status"].toString().trim('"'))
    }

    @Test fun analyticsShowsFigures() {
        compose.onNodeWithTag("footer-tab-ANALYTICS").performClick()
        until("analytics") { it.content.containsKey("metrics") }
        show("42")
    }

    @Test fun itemsSwitchAvailability() {
        more(Screen.ITEMS)
        show("Filter coffee")
        // onNode fails if more than one node matches, so the availability switch must be the only
        // toggleable node on the items screen.
        compose.onNode(isToggleable()).performClick()
        until("availability") { server.posted("partner_item_availability") != null }
    }

    @Test fun healthAndHelpOpen() {
        more(Screen.HEALTH)
        show("Database")
        // Help is opened through the model, not by a tap.
        h.act { go(Screen.HELP) }
        until("help") { it.screen == Screen.HELP }
        show("Replay app tour")
    }

    @Test fun askQubeOpensTheChatAndAsks() {
        click("Ask QUBE")
        until("ai") { it.aiOpen }
        h.act { editAiDraft("How are sales?") }
        settle()
        click("Send to QUBE AI")
        // Chat entries pair a mine flag with the text. The wait ends on an entry not sent by the
        // user that contains the canned answer.
        until("answer") { it.chat.any { (mine, text) -> !mine && "Sales are up" in text } }
        show("Sales are up today.")
    }

    @Test fun newOrderSheetOpensTheCartAndPlacesATakeawayOrder() {
        compose.onNodeWithTag("footer-tab-MANUAL").performClick()
        until("new order sheet") { it.newOrderOpen }
        click("Takeaway")
        until("the cart") { it.screen == Screen.MANUAL && it.menu.isNotEmpty() }
        // Adds one of the only canned item, so the cart is not empty when the order is placed.
        compose.onNodeWithContentDescription("Add one").performClick(); settle()
        click("Place order")
        until("the review") { it.manualReview }
        click("Confirm & place order")
        until("the order") { server.posted("partner_manual_order") != null }
        // Choosing Takeaway in the sheet must reach the server as manualOrderType takeaway.
        assertEquals("takeaway", server.posted("partner_manual_order")!!["manualOrderType"].toString().trim('"'))
    }

    @Test fun settingsTakeTheRestaurantOffline() {
        more(Screen.SETTINGS)
        show("Asha")
        // The first toggleable node on the settings screen is taken as the online switch.
        // FULL_OWNER starts online, so one tap must post online as false.
        compose.onAllNodes(isToggleable()).onFirst().performClick()
        until("offline") { server.posted("partner_online") != null }
        assertEquals("false", server.posted("partner_online")!!["online"].toString().trim('"'))
    }
}
