/*
 * Holds partner screen state in a StateFlow and fills its order-history fields from the
 * partner_order_history_report call. The history method sends a date range, then writes the dates,
 * label, positive origin ids and allowed payment methods back in one update.
 */
package com.obrelio.partner

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class PartnerModel(
    private val api: PartnerApi,
    private val nativeServices: NativeServices,
){
    private val mutable=MutableStateFlow(PartnerState())
    /**
     * A read-only view, so outside callers can observe the state but only this class changes it.
     */
    val state:StateFlow<PartnerState> =mutable.asStateFlow()
    private val pending=mutableSetOf<String>();private var generation=0
    private val seen=mutableSetOf<Long>();private val paymentVerificationIds=mutableSetOf<Long>()
    /**
     * readOperation counts history requests so each one gets a distinct operation key.
     */
    private var detailReadRevision=0L;private var orderStateRevision=0L;private var readOperation=0L
    /**
     * Only upi, card and cash are kept, and if none of them come back all three are offered.
     * Origin ids that are not positive are dropped, and only the first 10 characters of each date
     * are stored.
     */
    fun history(from:String,to:String,label:String="Date range"){readOperation+=1;operation("history-$readOperation"){val response=api.call("partner_order_history_report",buildJsonObject{put("from_date",from);put("to_date",to)});val origins=response["origin_filters"]?.partnerJsonArray().orEmpty().mapNotNull{(it as? JsonObject)?.get("id")?.partnerInt(0)?.takeIf{id->id>0}};val paymentMethodsKept=response["payment_methods"]?.partnerJsonArray().orEmpty().mapNotNull{it.partnerText()}.filter{it in setOf("upi","card","cash")};val paymentMethods=if(paymentMethodsKept.isEmpty())listOf("upi","card","cash") else paymentMethodsKept;mutable.update{it.copy(historyFromDateValue=from.take(10),historyToDateValue=to.take(10),historyRangeLabel=label,historyOriginFilters=origins,historyPaymentMethods=paymentMethods)}}}
}
