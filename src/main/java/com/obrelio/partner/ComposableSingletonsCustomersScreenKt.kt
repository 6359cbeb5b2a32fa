package com.obrelio.partner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.ui_check_again_fb7099
import com.obrelio.partner.resources.ui_customer_history_is_unavailable_8396a7
import com.obrelio.partner.resources.ui_only_customer_details_available_to_your_ro_0e360e
import com.obrelio.partner.resources.ui_privacy_first_467b4e
import com.obrelio.partner.resources.ui_regulars_matter_e43df2
import com.obrelio.partner.resources.ui_recognize_your_guests_and_their_order_hist_2880d0
import com.obrelio.partner.resources.ui_your_restaurant_s_customer_history_is_not_e1dda4
import org.jetbrains.compose.resources.stringResource

/**
 * Each lambda is held in a val of a singleton object, so every caller shares one instance instead
 * of allocating a new lambda on each recomposition.
 */
@Suppress("unused")
object ComposableSingletonsCustomersScreenKt {
    /**
     * The LazyItemScope receiver means this can only be passed where a lazy list item body is
     * expected.
     */
    val customersIntro: @Composable LazyItemScope.() -> Unit = {
        PageIntro(
            title = stringResource(Res.string.ui_regulars_matter_e43df2),
            body = stringResource(Res.string.ui_recognize_your_guests_and_their_order_hist_2880d0),
        )
    }

    /**
     * Strings are resolved through stringResource when this composes, not when the object is
     * created, so the text follows the current locale.
     */
    val customersEmptyState: @Composable LazyItemScope.() -> Unit = {
        EmptyState(
            title = stringResource(Res.string.ui_customer_history_is_unavailable_8396a7),
            body = stringResource(Res.string.ui_your_restaurant_s_customer_history_is_not_e1dda4),
        )
    }

    /**
     * The RowScope receiver fits a slot whose content is laid out in a Row, such as a button's
     * content.
     */
    val checkAgainText: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.ui_check_again_fb7099))
    }

    val privacyHintCard: @Composable LazyItemScope.() -> Unit = {
        HintCard(
            title = stringResource(Res.string.ui_privacy_first_467b4e),
            body = stringResource(Res.string.ui_only_customer_details_available_to_your_ro_0e360e),
        )
    }

}
