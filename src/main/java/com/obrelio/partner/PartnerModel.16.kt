/*
 * Holds partner state in a private mutable flow, exposes it read-only, and seeds it from an
 * optional setup request.
 */
package com.obrelio.partner

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class PartnerModel(
    private val api: PartnerApi,
    val native: NativeServices,
    initialSetup: CompleteSetupRequest? = null,
) {
    /**
     * Saved preferences load only without a setup request; with one, defaults apply and its
     * mandate payload becomes the pending prominent update.
     */
    private val mutable = MutableStateFlow(
        PartnerState(
            uiPreferences = if (initialSetup == null)
                PartnerPreferenceStore.load(NativeFoundationSettings())
            else PartnerUiPreferences(),
            pendingProminentUpdateMandate = initialSetup?.mandatePayload,
        )
    )
    val state: StateFlow<PartnerState> = mutable
    private var generation = 0
    private val pending = mutableSetOf<String>()
}
