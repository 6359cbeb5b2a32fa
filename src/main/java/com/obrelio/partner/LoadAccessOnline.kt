/*
 * Suspends until model.loadAccess finishes; exceptions from it reach the caller unchanged.
 */
package com.obrelio.partner

private suspend fun loadAccessOnline(model: PartnerModel) {
    model.loadAccess()
}
