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
    val state:StateFlow<PartnerState> =mutable.asStateFlow()
    private val pending=mutableSetOf<String>();private var generation=0
    private val seen=mutableSetOf<Long>();private val paymentVerificationIds=mutableSetOf<Long>()
    private var detailReadRevision=0L;private var orderStateRevision=0L;private var readOperation=0L
    /**
     * Results are written only while generation still equals the value taken at the start, so a
     * late reply after a change is dropped.
     */
    fun saveMenuSchedule(schedule:JsonObject){if(state.value.access?.let{it.can("items")&&it.menuSchedules}==true&&state.value.menuSchedulesOpen){operation("menu-schedule-save"){val token=generation;val saved=try{api.call("partner_menu_schedule_save",schedule)}catch(error:PartnerServerError){
        // A conflicting change on the server: reload the current schedules, then rethrow.
        if(error.code=="PARTNER_SCHEDULE_CHANGED"){val latest=api.call("partner_menu_schedules");if(token==generation)mutable.update{state->state.copy(menuSchedules=latest)}};throw error};if(token==generation)mutable.update{state->state.copy(menuSchedules=saved,menuScheduleStatus="Category schedule saved.")}}}}
    /**
     * Each call gets its own key, e.g. "history-3". Origin ids of zero or less are dropped, and
     * unknown payment methods too, with all three kept if none remain.
     */
    fun history(from:String,to:String,label:String="Date range"){readOperation+=1;operation("history-$readOperation"){val response=api.call("partner_order_history_report",buildJsonObject{put("from_date",from);put("to_date",to)});val origins=response["origin_filters"]?.partnerJsonArray().orEmpty().mapNotNull{(it as? JsonObject)?.get("id")?.partnerInt(0)?.takeIf{id->id>0}};val paymentMethodsKept=response["payment_methods"]?.partnerJsonArray().orEmpty().mapNotNull{it.partnerText()}.filter{it in setOf("upi","card","cash")};val paymentMethods=if(paymentMethodsKept.isEmpty())listOf("upi","card","cash") else paymentMethodsKept;mutable.update{it.copy(historyFromDateValue=from.take(10),historyToDateValue=to.take(10),historyRangeLabel=label,historyOriginFilters=origins,historyPaymentMethods=paymentMethods)}}}
    /**
     * From ORDERS, HISTORY or today's home the order opens as a popup and the route stack is kept.
     * A notification resets the stack to HOME alone. Otherwise the current screen is pushed only
     * when not already on DETAILS, so repeated opens add no entries.
     */
    fun details(order:Order,fromNotification:Boolean=false){val current=state.value;val overlay=!fromNotification&&(current.screen in setOf(Screen.ORDERS,Screen.HISTORY)||(current.screen==Screen.HOME&&current.homeToday));mutable.update{val routes=when{overlay->it.routeStack;fromNotification->listOf(PartnerRoute(Screen.HOME,JsonObject(emptyMap())));it.screen!=Screen.DETAILS->it.routeStack+PartnerRoute(it.screen,it.content,it.selected);else->it.routeStack};it.copy(orderPopup=overlay,screen=if(overlay)it.screen else Screen.DETAILS,selected=order,routeStack=if(overlay)routes else if(fromNotification)listOf(PartnerRoute(Screen.HOME,JsonObject(emptyMap()))) else routes,orderDetailData=JsonObject(emptyMap()),timelineDetail=null,timeline=emptyList(),error=null)};loadTimeline(order.id)}
    fun dismissOrderPopup(){detailReadRevision+=1;mutable.update{it.copy(orderPopup=false,selected=null,orderDetailData=JsonObject(emptyMap()),timelineDetail=null,timeline=emptyList())}}
    // Orders awaiting payment verification show as payment initiated until they are paid or leave the "new" status.
    private fun parseOrder(raw:JsonObject,financial:Boolean):Order{val order=Order.parse(raw,financial);if(order.payment=="paid"||order.status!="new")paymentVerificationIds.remove(order.id);return if(order.id in paymentVerificationIds)order.copy(paymentInitiated=true) else order}
    /**
     * Orders leaving the "new" status have their alert stopped and are dropped from seen. Only the
     * four active statuses stay in orders, while history and today's list only swap matching
     * entries and never remove them.
     */
    private fun adoptOrder(order:Order,detail:JsonObject?=null){orderStateRevision++;if(order.status!="new"){nativeServices.stopAlert(order.id);seen-=order.id};mutable.update{state->val firstMapped=if(order.status in setOf("new","accepted","preparing","ready"))state.orders.map{if(it.id==order.id)order else it}else state.orders.filterNot{it.id==order.id};val fullHistoryMapped=state.history.map{if(it.id==order.id)order else it};val homeTodayMapped=state.homeTodayOrders.map{if(it.id==order.id)order else it};state.copy(orders=firstMapped,history=fullHistoryMapped,homeTodayOrders=homeTodayMapped,selected=if(state.selected?.id==order.id)order else state.selected,orderDetailData=if(detail!=null&&state.selected?.id==order.id)detail else state.orderDetailData,actionErrors=state.actionErrors-"order-${order.id}",error=null)}}
    /**
     * Errors for ids still pending are kept. The general error clears only if its text matches a
     * dropped message.
     */
    private fun clearRefreshedOrderErrors(confirmedIds:Set<Long>){mutable.update{state->val staleKeys=confirmedIds.map{"order-$it"}.filterNot(pending::contains).toSet();val staleMessages=state.actionErrors.filterKeys(staleKeys::contains).values;val retained=state.actionErrors-staleKeys;val visibleError=state.error?.takeUnless(staleMessages::contains);state.copy(actionErrors=retained,error=visibleError)}}
}
