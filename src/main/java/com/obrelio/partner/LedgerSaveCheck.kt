package com.obrelio.partner

/**
 * Refreshes access before checking that the ledger save still matches this generation.
 */
internal class LedgerSaveCheck(

    private val model: PartnerModel,

    private val generation: Int,

    private val access: Access,

) {

    suspend operator fun invoke(): Boolean {

        model.loadAccess()

        return saveLedgerCurrent(generation, model, access)

    }

}

/**
 * True while the generation is unchanged and the latest access is still the owner who started the
 * export, with finance, analytics and raw ledger export.
 */
internal fun saveLedgerCurrent(generation: Int, model: PartnerModel, access: Access): Boolean =
    generation == model.generation && model.state.value.access?.let {
        it.userId == access.userId && it.restaurantId == access.restaurantId &&
            it.role == PartnerRole.OWNER && it.can("finance") && it.can("analytics") &&
            it.rawLedgerExport
    } == true
