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
