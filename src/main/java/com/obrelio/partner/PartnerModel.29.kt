package com.obrelio.partner

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class PartnerModel internal constructor(
    graph: ApplicationGraph,
    private val mutable: MutableStateFlow<PartnerState>,
    val state: StateFlow<PartnerState>,
    private val printScope: CoroutineScope
) {
    private val repository = graph.repository
    private val push = graph.push
    val native: NativeServices = graph.native

    fun configurePrinter(host: String, width: Int, type: String) {
        val access = checkNotNull(state.value.access) { "Sign in before configuring a printer." }
        require(access.can("print")) { "Printing permission is required." }
        require(type in setOf("kot", "bill"))
        // Bills need billing permission on top of print permission. KOTs need only print.
        require(type != "bill" || access.can("billing")) { "Billing permission is required." }
        val config = PrinterConfig(host.trim(), width)
        // A Bluetooth printer is accepted only when the device reports Bluetooth print support.
        require(!config.bluetooth || native.supportsBluetoothPrinting) {
            "This device requires a compatible network printer or supported print bridge."
        }
        val routing = PrinterRouting(config)
        native.savePrinter(access.restaurantId, routing.encode())
        // A route the config does not fill shows as an empty host with width 80.
        mutable.update {
            it.copy(
                kitchenPrinterHost = routing.kitchen?.host.orEmpty(),
                kitchenPrinterWidth = routing.kitchen?.width ?: 80,
                billPrinterHost = routing.billing?.host.orEmpty(),
                billPrinterWidth = routing.billing?.width ?: 80,
                message = "Printer saved. KOTs and bills print directly to your saved printer.",
            )
        }
    }

    fun pairedPrinters() {
        operation("paired-printers") {
            require(native.supportsBluetoothPrinting) { "Use a compatible network printer on this device." }
            val printers = native.pairedPrinters()
            mutable.update { it.copy(pairedPrinters = printers) }
        }
    }

    fun useKitchenPrinterForBills() {
        val access = checkNotNull(state.value.access) { "Sign in first." }
        require(access.can("print") && access.can("billing"))
        // Drops only the bill route. The kitchen route is saved unchanged.
        val routing = printerRouting(state.value).copy(billing = null)
        native.savePrinter(access.restaurantId, routing.encode())
        mutable.update {
            it.copy(
                billPrinterHost = "",
                billPrinterWidth = 80,
                message = "Bills will use the kitchen printer.",
            )
        }
    }

    fun testPrint(type: String = "kot") {
        operation("printer") {
            val s = state.value
            require(s.access?.can("print") == true)
            if (type == "bill") require(s.access?.can("billing") == true)
            val config = checkNotNull(printerRouting(s).forType(type)) { "Set up your printer first." }
            native.preparePrinter(config.host)
            native.print(EscPos.test(config.width), config.host, s.printPort)
            mutable.update { it.copy(message = "Sent. Check the paper.") }
        }
    }

    // Restores persisted print phases for orders whose attempts are not yet tracked in state.
    private fun restoredPrintAttempts(orders: List<Order>): Map<String, PrintAttempt> {
        val rid = state.value.access?.restaurantId ?: return emptyMap()
        return buildMap {
            orders.forEach { o ->
                listOf("kot", "bill").forEach { type ->
                    val key = "${o.id}:$type"
                    // Attempts already in state win, so persisted phases never overwrite an
                    // in-flight print.
                    if (!state.value.printAttempts.containsKey(key)) {
                        val phase = restoredPrintPhase(native.loadUiPreference("$rid:print:$key"))
                        // IDLE phases are left out, so only pending or finished prints are
                        // restored.
                        if (phase != PrintPhase.IDLE) put(key, PrintAttempt(phase))
                    }
                }
            }
        }
    }

    internal fun putPrint(o: Order, type: String, attempt: PrintAttempt, rid: Long) {
        // A result for a restaurant other than the signed-in one is dropped, and nothing is
        // persisted.
        if (state.value.access?.restaurantId != rid) return
        val key = "${o.id}:$type"
        // The phase is stored under "rid:print:orderId:type", such as "7:print:42:kot", which
        // restoredPrintAttempts reads back.
        native.saveUiPreference("$rid:print:$key", attempt.phase.name)
        mutable.update { it.copy(printAttempts = it.printAttempts + (key to attempt)) }
    }

    fun reviewPaper(o: Order, type: String) {
        mutable.update { it.copy(paperCheck = o to type) }
    }

    fun dismissPaperCheck() {
        mutable.update { it.copy(paperCheck = null) }
    }

    fun printAgain() {
        val request = state.value.paperCheck ?: return
        // The paper check is cleared before the reprint prompt takes its request.
        dismissPaperCheck()
        mutable.update { it.copy(reprintPrompt = request) }
    }

    fun paperPrinted() {
        val request = state.value.paperCheck ?: return
        val (o, type) = request
        val rid = state.value.access?.restaurantId ?: return
        // Read before the operation runs. With no tracked attempt nothing is reset.
        val attempt = state.value.printAttempts["${o.id}:$type"]
        operation("printer-result") {
            if (attempt != null) putPrint(o, type, attempt.copy(phase = PrintPhase.IDLE), rid)
        }
    }
}
