/*
 * Holds the profile screen's fixed pieces of composable content, each stored once in an object and
 * read by the screens that use them. Every lambda looks up its wording through stringResource when
 * it is composed, not when the object is created. The two intro lambdas can only be used as lazy
 * list items. The remaining ones fill row-shaped button slots, where a label may sit beside an
 * icon.
 */
package com.obrelio.partner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Logout
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.ui_account_service_preferences_and_security_0db9fe
import com.obrelio.partner.resources.ui_find_your_restaurant_tools_here_0ca71d
import com.obrelio.partner.resources.ui_manage_your_business_e7b6db
import com.obrelio.partner.resources.ui_remove_photo_f46512
import com.obrelio.partner.resources.ui_restaurant_profile_bafbbf
import com.obrelio.partner.resources.ui_sign_out_48f0d3

import org.jetbrains.compose.resources.stringResource

/**
 * Holds composable content lambdas as single shared vals, so callers pass the same instance on
 * every recomposition instead of allocating a new lambda each time.
 */
object ProfileScreenContent {
    /**
     * Receiver is LazyItemScope, so this can only be passed as item content inside a LazyColumn or
     * LazyRow.
     */
    internal val manageBusinessIntro: @Composable LazyItemScope.() -> Unit = {
        PageIntro(
            stringResource(Res.string.ui_manage_your_business_e7b6db), 
            stringResource(
                Res.string.ui_find_your_restaurant_tools_here_0ca71d
            ))
    }

    /**
     * Built the same way as manageBusinessIntro: PageIntro receives a title and a subtitle, and
     * both are read through stringResource at composition time. Because the receiver is
     * LazyItemScope, this can only be given as item content to a lazy list, like the other intro.
     */
    internal val restaurantProfileIntro: @Composable LazyItemScope.() -> Unit = {
        PageIntro(
            stringResource(Res.string.ui_restaurant_profile_bafbbf), 
            stringResource(
                Res.string.ui_account_service_preferences_and_security_0db9fe
            ))
    }

    /**
     * RowScope receiver matches the content slot of Material 3 buttons, which lay their children
     * out in a row.
     */
    internal val removePhotoText: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.ui_remove_photo_f46512))
    }

    /**
     * The icon passes null as its content description because the sign-out text beside it already
     * names the action. The 8.dp spacer keeps the icon and text apart.
     */
    internal val signOutButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.AutoMirrored.Outlined.Logout, null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(Res.string.ui_sign_out_48f0d3))
    }

    /**
     * Uses the same string as signOutButtonContent but without the icon, for places where only a
     * text label fits.
     */
    internal val signOutText: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.ui_sign_out_48f0d3))
    }
}
