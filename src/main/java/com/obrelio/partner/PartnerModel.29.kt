/*
 * Holds the state flows, a coroutine scope and three services from the graph for the model's
 * members to share.
 */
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
    /**
     * Read once at construction, since graph is not kept as a field.
     */
    private val repository = graph.repository
    private val push = graph.push
    val native: NativeServices = graph.native
}
