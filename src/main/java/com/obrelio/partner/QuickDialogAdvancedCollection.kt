/*
 * No-argument callback that, when invoked, runs the model's advancedCollection action.
 */
package com.obrelio.partner

internal class QuickDialogAdvancedCollection(private val model: PartnerModel) : () -> Unit {
    override fun invoke() = model.advancedCollection()
}
