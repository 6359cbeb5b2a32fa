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
     * Stored preferences are read only when no setup request is passed; a setup request starts
     * from default preferences and keeps its mandate pending.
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
    /**
     * Operations capture this value and drop their results once it has changed.
     */
    private var generation = 0
    private val pending = mutableSetOf<String>()

    fun saveLedger(kind: LedgerKind) {
        if (!native.supportsAnalyticsExport || !canSaveAnalytics(state.value)) return
        state.value.access.takeIf { it?.rawLedgerExport == true } ?: return
        operation("report-ledger") {
            val initial = state.value
            val access = initial.access ?: return@operation
            val captured = generation
            val from = initial.content.text("from")
            val to = initial.content.text("to")
            val builder = LedgerExportBuilder(kind, access.restaurantId, from, to)

            // The access this report was authorised against; a revoked, replaced
            // or lower-permission session discards the export before it is saved.
            fun current(): Boolean =
                captured == generation && state.value.access?.let {
                    it.userId == access.userId && it.restaurantId == access.restaurantId &&
                        it.role == PartnerRole.OWNER && it.can("finance") && it.can("analytics") &&
                        it.rawLedgerExport
                } == true

            // Each page is requested only while the coroutine is active and the captured access
            // still holds, so cancellation or an access change stops paging between requests.
            while (true) {
                coroutineContext.ensureActive()
                check(current()) {
                    "Your access changed. No export was saved."
                }
                val page = api.call(
                    "partner_ledger_export",
                    extra = mapOf(
                        "kind" to kind.wire,
                        "from" to from,
                        "to" to to,
                        "after" to builder.after.toString(),
                        "upper" to builder.boundary().toString(),
                    ),
                )
                // Paging ends when append returns false; the builder supplies the next after and
                // upper bounds.
                if (!builder.append(page)) break
            }
            // Access is checked again after the last page, because it can change during the final
            // request.
            if (!current()) return@operation
            // The same access check is passed to the save call as well.
            val saved = native.saveAnalyticsReport(builder.finish()) { current() }
            if (captured == generation) {
                mutable.update {
                    it.copy(message = if (saved) "${kind.title} export saved." else "Export save cancelled.")
                }
            }
        }
    }

    fun changeProfilePhoto(remove: Boolean = false) {
        val access = state.value.access ?: return
        if (!access.profilePhoto || access.role == PartnerRole.STAFF ||
            !native.supportsProfilePhoto
        ) return
        operation("profile-photo") {
            val captured = generation
            // Removal skips the picker; a null pick ends the operation without an upload.
            val imageBase64 = if (remove) null else native.pickProfilePhoto() ?: return@operation

            // Pick suspends; a replaced or changed session must not receive an upload.
            loadAccess()
            val current = state.value.access ?: return@operation
            // Access is checked again after the reload, because the pick can outlast the original
            // session.
            if (captured != generation || current.userId != access.userId ||
                current.restaurantId != access.restaurantId ||
                !current.profilePhoto || current.role == PartnerRole.STAFF
            ) return@operation
            val payload = api.call(
                "partner_profile_photo",
                data = if (remove) buildJsonObject { put("remove", true) }
                else fields("imageBase64" to imageBase64!!),
            )
            if (captured == generation) {
                mutable.update {
                    it.copy(
                        access = it.access?.copy(
                            avatarUrl = payload.text("avatarUrl"),
                        ),
                        message = if (remove) "Profile photo removed." else "Profile photo updated.",
                    )
                }
            }
        }
    }

    fun openMenuSchedules() {
        val access = state.value.access
        if (state.value.screen != Screen.ITEMS ||
            access == null ||
            !access.can("items") ||
            !access.menuSchedules
        ) {
            return
        }
        operation("menu-schedule-read") {
            val captured = generation
            val payload = api.call("partner_menu_schedules")
            // A result that arrives after leaving the items screen is dropped.
            if (captured == generation && state.value.screen == Screen.ITEMS) {
                mutable.update {
                    it.copy(
                        menuScheduleLoaded = true,
                        menuScheduleContent = payload,
                    )
                }
            }
        }
    }

    fun dismissMenuSchedules() {
        // Dismissing is ignored while a schedule save is still pending.
        if (pending.contains("menu-schedule-save")) return
        mutable.update {
            it.copy(
                menuScheduleLoaded = false,
            )
        }
    }
}
