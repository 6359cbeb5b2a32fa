/*
 * Holds three composable lambdas for the device screen. Two are lazy-list items that pass a title
 * and body to PageIntro or HintCard, and one is a Row slot that shows a single label. Each lambda
 * resolves its strings from Res when it composes, not when the object is created, so callers can
 * hand the same instance to any list or row.
 */
package com.obrelio.partner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.ui_device_connections_6f734a
import com.obrelio.partner.resources.ui_lock_screen_f59d9a
import com.obrelio.partner.resources.ui_notification_settings_63568f
import com.obrelio.partner.resources.ui_review_access_and_keep_your_account_secure_5783ea
import com.obrelio.partner.resources.ui_use_your_phone_s_notification_settings_to_d690b8
import org.jetbrains.compose.resources.stringResource

/**
 * Device screen content kept as shared lambdas. Text is looked up at composition time, so these
 * stay valid across locale changes.
 */
@Suppress("unused")
object DeviceScreenSlots {
    /**
     * This is an item for a LazyColumn. The LazyItemScope receiver means it can only be placed
     * inside an item block.
     */
    val deviceIntro: @Composable LazyItemScope.() -> Unit = {
        PageIntro(
            title = stringResource(Res.string.ui_device_connections_6f734a),
            body = stringResource(Res.string.ui_review_access_and_keep_your_account_secure_5783ea),
        )
    }

    /**
     * The RowScope receiver restricts this to Row-based slots such as button content.
     */
    val notificationSettingsText: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.ui_notification_settings_63568f))
    }

    /**
     * Has the same title-and-body shape as deviceIntro but draws it with HintCard instead of
     * PageIntro.
     */
    val lockScreenHintCard: @Composable LazyItemScope.() -> Unit = {
        HintCard(
            title = stringResource(Res.string.ui_lock_screen_f59d9a),
            body = stringResource(Res.string.ui_use_your_phone_s_notification_settings_to_d690b8),
        )
    }

}
