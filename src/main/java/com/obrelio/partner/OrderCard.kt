/*
 * Draws one live order card and its print and status-change controls in Compose. OrderCard reads
 * the shared PartnerState for pending work, errors, the open menu, the highlight and access
 * rights, and it sends every user action to PartnerModel. Pending and error entries share the key
 * "order-" plus the order id, so the card and CompactOrderActions see the same state. The printer
 * lock is the single key "printer". PrintControl picks between printing and a paper review by
 * looking up the print phase for each order and document type.
 */
package com.obrelio.partner

import com.obrelio.partner.resources.ui_reject_order_e98caa
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.outlined.WarningAmber
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.obrelio.partner.resources.*
import org.jetbrains.compose.resources.stringResource

/**
 * epoch is the current time that feeds the countdown and urgency helpers. onReject gets the order
 * after the menu has closed, and the card does no rejecting itself.
 */
@Composable fun OrderCard(o:Order,s:PartnerState,m:PartnerModel,epoch:Long,onReject:(Order)->Unit){
    val countdown=orderCountdown(o,epoch)
    // pending disables Reject while another action on this order is still running. enabled covers
    // the wider case where no actions are available at all.
    val pending=s.pendingActions.contains("order-${o.id}");val enabled=s.actionsAvailable()
    val clipboard=LocalClipboardManager.current
    // An order counts as manual if its flag is set or its source equals "Manual", ignoring case.
    // This only picks the manual colors below.
    val manual=o.manual||o.source.equals("Manual",true)
    val manualColors=manualOrderColors()
    val urgency=orderUrgency(o,epoch)
    val urgencyColors=SurfacePalette.urgency(urgency)
    val orderDetails=stringResource(Res.string.fmt_order_details,o.number)
    val statusLabel=localizedOrderStatus(o.status)
    // Screen readers hear an urgent or overdue wording around the status only for DUE_SOON and
    // OVERDUE. Any other urgency gets the plain localized status.
    val statusDescription=when(urgency){OrderUrgency.DUE_SOON->stringResource(Res.string.fmt_urgent_status,statusLabel);OrderUrgency.OVERDUE->stringResource(Res.string.fmt_overdue_status,statusLabel);else->statusLabel}
    val secondaryColor=urgencyColors?.content ?: MaterialTheme.colorScheme.onSurfaceVariant
    val highlighted=s.highlightOrderId==o.id
    val width=if(highlighted)2.dp else 1.dp
    // The first match wins. Urgency beats highlight, which beats manual, then new, then the
    // default outline. So a highlighted overdue order gets the urgency color but keeps the 2dp
    // width.
    val border=when{urgencyColors!=null->urgencyColors.content.copy(alpha=0.55f);highlighted->MaterialTheme.colorScheme.primary;manual->manualColors.border;o.status=="new"->MaterialTheme.colorScheme.primary.copy(alpha=0.14f);else->MaterialTheme.colorScheme.outlineVariant}
    // Container and content colors use the same order: urgency palette, then manual palette, then
    // the status-based color or onSurface.
    val container=urgencyColors?.container ?: if(manual)manualColors.container else SurfacePalette.order(o.status)
    val content=urgencyColors?.content ?: if(manual)manualColors.ink else MaterialTheme.colorScheme.onSurface
    // mergeDescendants makes the whole card one accessibility node, so its state description
    // covers everything inside.
    Surface(Modifier.fillMaxWidth().testTag("live-order-${o.id}").semantics(mergeDescendants=true){stateDescription=statusDescription},RoundedCornerShape(AppSpace.Card),color=container,contentColor=content,border=BorderStroke(width,border)){Column(Modifier.padding(horizontal=14.dp,vertical=12.dp),verticalArrangement=Arrangement.spacedBy(5.dp)){
        Row(Modifier.fillMaxWidth(),verticalAlignment=Alignment.CenterVertically){
            // The title shows the order type when there is no table, otherwise the table caption.
            // The second line shows "Manual" from the flag alone and otherwise shows the source.
            Column(Modifier.weight(1f).clip(RoundedCornerShape(8.dp)).clickable{m.details(o)}.semantics{contentDescription=orderDetails},verticalArrangement=Arrangement.spacedBy(3.dp)){Text(if(o.table.isBlank())localizedOrderType(o)else localizedTableCaption(o.table),style=MaterialTheme.typography.titleMedium);Text("${o.number} · ${operationalLabel(if(o.manual)"Manual" else o.source)}",color=secondaryColor,style=MaterialTheme.typography.bodySmall);}
            StatusChip(o.status,if(o.status=="served")operationalLabel("Completed")else localizedOrderStatus(o.status))
            Box(contentAlignment=Alignment.TopStart){
                IconButton({m.orderActions(o.id)},modifier=Modifier.size(32.dp)){Icon(Icons.Outlined.MoreVert,stringResource(Res.string.fmt_more_actions,o.number),Modifier.size(17.dp))}
                // The menu is open only while orderMenuId equals this order's id. The button sets
                // it, and dismissing the menu or picking an item resets it to null, so only one
                // card's menu can be open at a time.
                DropdownMenu(s.orderMenuId==o.id,{m.orderActions(null)}){
                    // Reject needs a new order and "orders" access. It is disabled while this
                    // order is pending or while actions are unavailable.
                    if(o.status=="new"&&s.access?.can("orders")==true)DropdownMenuItem({Text(rejectOrderTitle())},{m.orderActions(null);onReject(o)},enabled=!pending&&enabled)
                    // Collect payment needs billing access and an order that is unpaid and neither
                    // rejected nor cancelled. Pending does not disable it.
                    if(s.access?.can("billing")==true&&o.payment!="paid"&&o.status !in setOf("rejected","cancelled"))DropdownMenuItem({Text(tapCollectPayment())},{m.orderActions(null);m.collectPayment(o)},enabled=enabled)
                    // An extra round is offered only for orders whose manual flag is set, that are
                    // preparing, and where the user has manual access.
                    if(o.manual&&o.status=="preparing"&&s.access?.can("manual")==true)DropdownMenuItem({Text(startAdditionalRound())},{m.orderActions(null);m.additionalOrder(o)},enabled=enabled)
                    // Copy is always listed and always enabled, whatever actionsAvailable returns.
                    DropdownMenuItem({Text(copyOrderNumber())},{clipboard.setText(AnnotatedString(o.number));m.orderActions(null)})
                }
            }
        }
        // The phone number shows only with finance access. Blank parts are filtered out before
        // joining, so a phone number with no customer name shows alone, with no leading separator.
        if(o.customer.isNotBlank()||(s.access?.can("finance")==true&&o.customerPhone.isNotBlank()))Text(listOf(o.customer,if(s.access?.can("finance")==true)o.customerPhone else null).filter{!it.isNullOrBlank()}.joinToString(" · "),color=secondaryColor,style=MaterialTheme.typography.bodySmall)
        // Only the first two items are listed. With five items, two lines appear plus a "more"
        // line carrying 3.
        Row(Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).clickable{m.details(o)}.padding(vertical=4.dp),verticalAlignment=Alignment.Top,horizontalArrangement=Arrangement.spacedBy(10.dp)){val compactItems=o.items.take(2);Column(Modifier.weight(1f),verticalArrangement=Arrangement.spacedBy(4.dp)){compactItems.forEach{Text("${it.quantity}× ${it.name}",style=MaterialTheme.typography.bodyMedium,maxLines=2,overflow=TextOverflow.Ellipsis)};if(o.items.size>2)Text(stringResource(Res.string.fmt_more_items,(o.items.size-2).toString()),style=MaterialTheme.typography.bodySmall)}
             // The total is shown only when totalPaise is not null. Tabular digits keep the
             // amount's width steady as it changes.
             o.totalPaise?.let{Text(money(it),style=MaterialTheme.typography.titleSmall.copy(fontFeatureSettings="tnum"))}}
        if(o.rejectionReason.isNotBlank())Text(stringResource(Res.string.fmt_reason,o.rejectionReason),style=MaterialTheme.typography.bodySmall)
        countdown?.let{val warning=localizedCountdownAnnouncement(o,epoch)
            // The value is left-padded with zeros to five characters, so "3:05" becomes "03:05".
            // Ready orders add a label, and new orders with seconds left above zero use the
            // time-left format. All other orders show the bare value.
            val displayLabel=if(o.status=="ready")"${localizedCountdownLabel(it.label)} · ${it.value.padStart(5,'0')}" else if(o.status=="new"&&(o.secondsLeft(epoch)?:0L)>0)stringResource(Res.string.fmt_time_left,it.value.padStart(5,'0')) else it.value.padStart(5,'0')
            // Urgency content wins. If there is none, new or late countdowns use the error color
            // and the rest use the secondary color.
            val tone=if(urgencyColors!=null)urgencyColors.content else if(o.status=="new"||it.severity=="late")MaterialTheme.colorScheme.error else secondaryColor
            // A polite live region announces the warning when it changes, without cutting off
            // other speech.
            Text(displayLabel,color=tone,style=MaterialTheme.typography.titleSmall.copy(fontFeatureSettings="tnum"),modifier=Modifier.padding(vertical=3.dp).semantics{contentDescription=warning;liveRegion=LiveRegionMode.Polite})}
        CompactOrderActions(o,s,m)
        // The banner appears only while an error is stored under this order's key, and its action
        // asks the model to refresh.
        s.actionErrors["order-${o.id}"]?.let{Banner(it,true,"Refresh",{m.refreshNow()})}
    }}
}

/**
 * Shows up to three controls, each gated by access: KOT print, bill print, and the next-status
 * button.
 */
@Composable fun CompactOrderActions(o:Order,s:PartnerState,m:PartnerModel){
    val pending=s.pendingActions.contains("order-${o.id}");val enabled=s.actionsAvailable()
    val actionLabel=operationalLabel(o.nextLabel)
    val pendingLabel=operationalLabel("In progress")
    val canPrint=s.access?.can("print")==true
    // Bill printing needs both print and billing access.
    val canBill=canPrint&&s.access?.can("billing")==true
    val canProgress=s.access?.can("orders")==true&&o.nextAction!=null
    // The number of shown controls decides how the row width is split.
    val visibleActions=listOf(canPrint,canBill,canProgress).count{it}
    if(visibleActions>0)BoxWithConstraints(Modifier.fillMaxWidth()){
        val spacing=6.dp
        val minimumWidth=80.dp
        // The row's width is shared equally with a floor of 80dp. At 300dp with three controls
        // each gets (300-12)/3 = 96dp. At 200dp each would get about 62.7dp, which rises to 80dp,
        // and the horizontal scroll absorbs the overflow.
        val width=((maxWidth - spacing*(visibleActions-1))/visibleActions).coerceAtLeast(minimumWidth)
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).testTag("order-actions-${o.id}"),horizontalArrangement=Arrangement.spacedBy(spacing),verticalAlignment=Alignment.CenterVertically){
            if(canPrint)PrintControl(o,"kot",s,m,Modifier.widthIn(min=width),compact=true)
            if(canBill)PrintControl(o,"bill",s,m,Modifier.widthIn(min=width),compact=true)
            // canProgress already required nextAction to be non-null before this button is shown.
            if(canProgress)Button({m.transition(o,o.nextAction!!)},modifier=Modifier.widthIn(min=width).heightIn(min=48.dp).semantics{
                contentDescription=actionLabel
                // stateDescription is set only while this order is pending, and contentDescription
                // always stays the next-action label.
                if(pending)stateDescription=pendingLabel
            },enabled=enabled&&!pending,shape=RoundedCornerShape(10.dp),contentPadding=PaddingValues(horizontal=8.dp,vertical=8.dp)){
                if(pending){
                    CircularProgressIndicator(Modifier.size(12.dp),color=MaterialTheme.colorScheme.onPrimary,strokeWidth=1.5.dp)
                    Spacer(Modifier.width(4.dp))
                }
                // The visible text becomes "Saving…" while pending. "served" reads "Hand over" for
                // takeaway or any delivery fulfillment and "Mark served" otherwise, and unlisted
                // actions fall back to nextLabel.
                Text(
                    operationalLabel(
                        if(pending)"Saving…"
                        else when(o.nextAction){
                            "preparing" -> "Start prep"
                            "served" -> if(o.fulfillment=="takeaway"||o.fulfillment.contains("delivery",true))"Hand over" else "Mark served"
                            else -> o.nextLabel
                        }
                    ),
                    style=MaterialTheme.typography.labelMedium,
                )
            }
        }
    }
}

@Composable fun PrintControl(o:Order,type:String,s:PartnerState,m:PartnerModel,modifier:Modifier=Modifier,compact:Boolean=false){
    val phase=printPhase(s,o.id,type)
    // UNCERTAIN and NOT_RECORDED open a paper review instead of sending again. Other phases
    // request a bill for "bill" and print any other type.
    val operation={when(phase){PrintPhase.UNCERTAIN,PrintPhase.NOT_RECORDED->m.reviewPaper(o,type);else->if(type=="bill")m.requestBill(o)else m.printOrder(o,type)}}
    // A spinner shows while SENDING, a check when SENT and a warning for the other non-idle
    // phases. IDLE shows text only, with no spacer.
    val content:@Composable RowScope.()->Unit={if(phase==PrintPhase.SENDING)CircularProgressIndicator(Modifier.size(16.dp),strokeWidth=2.dp)else if(phase!=PrintPhase.IDLE)Icon(if(phase==PrintPhase.SENT)Icons.Outlined.CheckCircle else Icons.Outlined.WarningAmber,null,Modifier.size(15.dp));if(phase!=PrintPhase.IDLE)Spacer(Modifier.width(4.dp));Text(operationalLabel(printLabel(type,phase)),style=MaterialTheme.typography.labelMedium)}
    // Every print control is disabled while the shared "printer" pending key is set, not just this
    // order's control.
    val controlEnabled=s.actionsAvailable()&&!s.pendingActions.contains("printer")
    if(compact){
        // The theme counts as dark only when the background equals the Brand dark background.
        val dark=MaterialTheme.colorScheme.background==Brand.dark.background
        val failed=phase==PrintPhase.UNCERTAIN||phase==PrintPhase.NOT_RECORDED
        // Failed phases use the error container. Otherwise "kot" gets one fixed color pair and
        // every other type gets the second pair, each with a light and a dark variant.
        val container=if(failed)MaterialTheme.colorScheme.errorContainer else if(type=="kot"){if(dark)Color(0xFF203E64)else Color(0xFFDDEBFF)}else{if(dark)Color(0xFF51401F)else Color(0xFFFFE9C6)}
        val foreground=if(failed)MaterialTheme.colorScheme.onErrorContainer else if(type=="kot"){if(dark)Color(0xFFBEDAFF)else Color(0xFF194C8F)}else{if(dark)Color(0xFFFFD48C)else Color(0xFF7B4700)}
        // The compact form is a filled button at least 48dp tall. The other form is an outlined
        // button with no height floor.
        Button(operation,modifier=modifier.heightIn(min=48.dp),enabled=controlEnabled,shape=RoundedCornerShape(10.dp),colors=ButtonDefaults.buttonColors(containerColor=container,contentColor=foreground),contentPadding=PaddingValues(horizontal=8.dp,vertical=8.dp),content=content)
    }else OutlinedButton(operation,modifier=modifier,
        enabled=controlEnabled,
        shape=RoundedCornerShape(10.dp),
        border=BorderStroke(1.dp,MaterialTheme.colorScheme.outlineVariant),
        contentPadding=PaddingValues(horizontal=10.dp,vertical=8.dp),
        content=content)
}

/**
 * The reject title comes from a string resource. The other menu labels go through
 * operationalLabel.
 */
@Composable private fun rejectOrderTitle() = stringResource(Res.string.ui_reject_order_e98caa)

@Composable private fun tapCollectPayment() = operationalLabel("Collect payment")

@Composable private fun startAdditionalRound() = operationalLabel("Add items (new KOT)")

@Composable private fun copyOrderNumber() = operationalLabel("Copy order number")
