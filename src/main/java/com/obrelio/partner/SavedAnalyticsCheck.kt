/*
 * Returns true only if, after loadAccess, the stored generation still matches and current access
 * keeps this user and restaurant, with owner role and finance and analytics rights.
 */
package com.obrelio.partner

internal class SavedAnalyticsCheck(
    private val model: PartnerModel,
    private val generation: Int,
    private val access: Access
) {
    suspend operator fun invoke(): Boolean {
        model.loadAccess()
        // Read after loadAccess has completed, so the comparison uses whatever state that call
        // left behind.
        val latest = model.state.value.access
        return generation == model.generation && latest != null && latest.userId == access.userId &&
            latest.restaurantId == access.restaurantId && latest.role == PartnerRole.OWNER &&
            latest.can("finance") && latest.can("analytics")
    }
}
