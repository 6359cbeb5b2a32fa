/*
 * Pairs a screen with its JSON content and an optional selected order.
 */
package com.obrelio.partner

import kotlinx.serialization.json.JsonObject

data class PartnerRoute(

    val screen: Screen,

    val content: JsonObject,

    val selected: Order? = null,

)
