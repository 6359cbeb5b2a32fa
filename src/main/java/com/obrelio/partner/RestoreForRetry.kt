/*
 * A private extension that only calls the model's restore.
 */
package com.obrelio.partner

private suspend fun PartnerModel.restoreForRetry() { restore() }
