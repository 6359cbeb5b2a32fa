package com.obrelio.partner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MoreHoriz
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.ui_active_runs_and_rider_assignments_467434
import com.obrelio.partner.resources.ui_direct_delivery_691be3
import com.obrelio.partner.resources.ui_next_1ff57a
import com.obrelio.partner.resources.ui_previous_a57b08
import org.jetbrains.compose.resources.stringResource

/**
 * Shared lambda instances for the delivery screen. Each value is built once with the object and
 * reused wherever it is passed.
 */
@Suppress("unused")
object ComposableSingletonsDeliveryScreenKt {
    val deliveryIntro: @Composable LazyItemScope.() -> Unit = {
        PageIntro(
            title = stringResource(Res.string.ui_direct_delivery_691be3),
            body = stringResource(Res.string.ui_active_runs_and_rider_assignments_467434),
        )
    }

    /**
     * The previous and next labels are separate values, so each button slot can take its own
     * without building a lambda.
     */
    val previousButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.ui_previous_a57b08))
    }

    val nextButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.ui_next_1ff57a))
    }
    /**
     * This has no receiver, so it fits any plain composable slot. Its content description goes
     * through operationalLabel rather than stringResource.
     */
    val moreActionsIcon: @Composable () -> Unit = {
        Icon(Icons.Outlined.MoreHoriz, contentDescription = operationalLabel("More delivery actions"))
    }

}
