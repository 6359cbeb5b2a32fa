package com.obrelio.partner

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

// Pull-to-refresh content of the home orders list.
@Composable
private fun BoxScope.HomeContent(
    listState: LazyListState,
    showDelivery: Boolean,
    state: PartnerState,
    model: PartnerModel,
    access: Access,
    payments: PendingPaymentSummary,
    deliveryView: Boolean,
    epoch: Long,
    rows: List<Any>,
    motion: Boolean,
    onReject: (Any) -> Unit,
    revenueTouch: MutableInteractionSource,
    filtersState: MutableState<Boolean>
) {
    // The list state comes from the caller, so scroll position outlives this content. Bottom
    // padding is read from LocalWorkspaceBottomPadding instead of a fixed value. The "home-orders"
    // test tag is how UI tests find this list.
    LazyColumn(
        modifier = Modifier.fillMaxSize().testTag("home-orders"),
        state = listState,
        contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = LocalWorkspaceBottomPadding.current),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // `this` is the LazyColumn's item scope, so every row buildHomeList emits lands in this
        // list and gets its 10dp spacing.
        buildHomeList(
            showDelivery = showDelivery, access = access, payments = payments,
            deliveryView = deliveryView, state = state, rows = rows, model = model,
            revenueTouch = revenueTouch, epoch = epoch, filtersState = filtersState,
            motion = motion, onReject = onReject, scope = this
        )
    }
}
