package com.obrelio.partner

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.ui_guest_requests_0ec2fb
import com.obrelio.partner.resources.ui_handle_table_requests_as_they_arrive_f814a8
import com.obrelio.partner.resources.ui_keep_guest_service_requests_separate_from_7349be
import com.obrelio.partner.resources.ui_recommended_d70604

import org.jetbrains.compose.resources.stringResource

/**
 * Both values need LazyItemScope and are meant to be passed as items in a lazy list.
 */
object RequestsScreenKt {
    internal val guestRequestsIntro: @Composable LazyItemScope.() -> Unit = {
        PageIntro(
            stringResource(Res.string.ui_guest_requests_0ec2fb), 
            stringResource(
                Res.string.ui_handle_table_requests_as_they_arrive_f814a8
            ))
    }

    /**
     * Shows the recommended hint as a card; the heading and body strings are both resolved for the
     * current locale at composition time.
     */
    internal val recommendedHintCard: @Composable LazyItemScope.() -> Unit = {
        HintCard(
            stringResource(Res.string.ui_recommended_d70604), 
            stringResource(
                Res.string.ui_keep_guest_service_requests_separate_from_7349be
            ))
    }
}
