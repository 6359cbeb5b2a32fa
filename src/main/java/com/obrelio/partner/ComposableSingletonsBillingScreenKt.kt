/*
 * Holds the fixed composable lambdas for the billing screen as singleton fields. Each one is built
 * once by composableLambdaInstance with its own numeric key and tracked set to false, so every
 * recomposition reuses the same instance. Every lambda follows the same steps: it records source
 * information, asks the Composer through shouldExecute whether to run, and wraps its body in trace
 * start/end calls only while a trace is in progress. Otherwise it calls skipToGroupEnd. The bodies
 * supply a lazy-list page intro, transfer and refresh labels, an info-icon view label, a collect
 * label, and one slot that draws nothing.
 */
package com.obrelio.partner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.ui_refresh_bill_e38b39
import com.obrelio.partner.resources.ui_transfer_table_cebf2b
import com.obrelio.partner.resources.ui_view_dcc839
import com.obrelio.partner.resources.ui_collect_08a0c3
import com.obrelio.partner.resources.ui_pending_payments_e29306
import com.obrelio.partner.resources.ui_outstanding_balances_for_active_restaurant_02d60f

import org.jetbrains.compose.resources.stringResource

/**
 * INTERNAL: used by generated code.
 */
object `ComposableSingletons$BillingScreenKt` {
  /**
   * Item content for a lazy list. The LazyItemScope receiver is taken but not read, and the body
   * emits only the pending-payments intro.
   */
  internal val `lambda$1349955977`: Function3<LazyItemScope, Composer, Int, Unit> =
      composableLambdaInstance(1349955977, false, {
      `$this$item`: LazyItemScope, `$composer`: Composer, `$changed`: Int ->
    sourceInformation(`$composer`, "C41@1958L53,41@2012L79,41@1948L144:BillingScreen.kt#358ui")
    // The body runs only when shouldExecute allows it, based on the masked $changed comparison and
    // its lowest bit. Otherwise the else branch calls skipToGroupEnd, which keeps this group's
    // earlier content in place. Lambdas with a receiver mask with 0x11, while those without one
    // mask with 3.
    if(`$composer`.shouldExecute(`$changed` and 0x11 != 16, `$changed` and 1))
      {
        // traceEventStart here and traceEventEnd after the body are each guarded by
        // isTraceInProgress. They always pair up, and no trace work happens when tracing is off.
        if(isTraceInProgress()) {
          traceEventStart(1349955977,`$changed`,-1,"com.obrelio.partner.ComposableSingletons${'$'}BillingScreenKt.lambda${'$'}1349955977.<anonymous> (BillingScreen.kt:41)")
        }

        // The title and subtitle are each resolved through stringResource with the same composer,
        // and PageIntro's third argument is passed as null.
        PageIntro(stringResource(Res.string.ui_pending_payments_e29306, `$composer`, 0),
            stringResource(Res.string.ui_outstanding_balances_for_active_restaurant_02d60f, `$composer`, 0),
            null, `$composer`, 0, 4)
        if(isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
      `$composer`.skipToGroupEnd()
    }
  }) as Function3<LazyItemScope, Composer, Int, Unit>

  /**
   * A plain label with no receiver scope, so $changed is masked with 3 instead of the 0x11 used by
   * the receiver lambdas. It shows the transfer-table string.
   */
  internal val `lambda$-1046001311`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1046001311, false,
      {
    `$composer`: Composer, `$changed`: Int ->
    sourceInformation(`$composer`, "C51@3690L51,51@3685L57:BillingScreen.kt#358ui")
    if(`$composer`.shouldExecute(`$changed` and 3 != 2, `$changed` and 1))
      {
        if(isTraceInProgress()) {
          traceEventStart(-1046001311,`$changed`,-1,"com.obrelio.partner.ComposableSingletons${'$'}BillingScreenKt.lambda${'$'}-1046001311.<anonymous> (BillingScreen.kt:51)")
        }

        // The text is resolved from the resource table on every run of the body, not cached in the
        // singleton; only the lambda instance itself is reused.
        Text(text = stringResource(Res.string.ui_transfer_table_cebf2b,
            `$composer`, 0))
        if(isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
      `$composer`.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>

  /**
   * Same shape as the transfer label, but it shows the refresh-bill string.
   */
  internal val `lambda$-741284104`: Function2<Composer, Int, Unit> = composableLambdaInstance(-741284104, false, {
      `$composer`: Composer, `$changed`: Int ->
    sourceInformation(`$composer`, "C51@3815L49,51@3810L55:BillingScreen.kt#358ui")
    if(`$composer`.shouldExecute(`$changed` and 3 != 2, `$changed` and 1))
      {
        if(isTraceInProgress()) {
          traceEventStart(-741284104,`$changed`,-1,"com.obrelio.partner.ComposableSingletons${'$'}BillingScreenKt.lambda${'$'}-741284104.<anonymous> (BillingScreen.kt:51)")
        }

        Text(text = stringResource(Res.string.ui_refresh_bill_e38b39,
            `$composer`, 0))
        if(isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
      `$composer`.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>

  /**
   * Content for an outlined button, laid out left to right in the RowScope: an info icon, a fixed
   * gap, then the view label. Reordering these three calls changes what the row displays.
   */
  internal val `lambda$1203494890`: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(1203494890, false, {
      `$this$OutlinedButton`: RowScope, `$composer`: Composer, `$changed`: Int ->
    sourceInformation(`$composer`, "C56@4432L51,56@4484L28,56@4518L41,56@4513L47:BillingScreen.kt#358ui")
    if(`$composer`.shouldExecute(`$changed` and 0x11 != 16, `$changed` and 1))
      {
        if(isTraceInProgress()) {
          traceEventStart(1203494890,`$changed`,-1,"com.obrelio.partner.ComposableSingletons${'$'}BillingScreenKt.lambda${'$'}1203494890.<anonymous> (BillingScreen.kt:56)")
        }

        // With a null contentDescription, accessibility services treat the icon as decorative and
        // the following text acts as the button's label. Color.Unspecified tells Icon to apply no
        // tint.
        Icon(imageVector =
            Icons.Outlined.Info, contentDescription = null, modifier =
            Modifier.size(16.dp), tint = Color.Unspecified, `$composer`, 432, 0b1000)
        // The 6 dp width only separates the 16 dp icon from the text; within the row, the spacer
        // adds no height.
        Spacer(Modifier.width(6.dp), `$composer`, 6)
        Text(text = stringResource(Res.string.ui_view_dcc839, `$composer`, 0))
        if(isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
      `$composer`.skipToGroupEnd()
    }
  }) as Function3<RowScope, Composer, Int, Unit>

  /**
   * Content for a filled button; the RowScope receiver is unused and the row holds only the
   * collect label.
   */
  internal val `lambda$1401570152`: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(1401570152, false, {
      `$this$Button`: RowScope, `$composer`: Composer, `$changed`: Int ->
    sourceInformation(`$composer`, "C58@4896L44,58@4891L50:BillingScreen.kt#358ui")
    if(`$composer`.shouldExecute(`$changed` and 0x11 != 16, `$changed` and 1))
      {
        if(isTraceInProgress()) {
          traceEventStart(1401570152,`$changed`,-1,"com.obrelio.partner.ComposableSingletons${'$'}BillingScreenKt.lambda${'$'}1401570152.<anonymous> (BillingScreen.kt:58)")
        }

        Text(text = stringResource(Res.string.ui_collect_08a0c3, `$composer`, 0))
        if(isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
      `$composer`.skipToGroupEnd()
    }
  }) as Function3<RowScope, Composer, Int, Unit>

  /**
   * The body between the trace calls is empty, so passing this lambda as a slot composes no UI.
   * Only the skip check and tracing run.
   */
  internal val `lambda$-1245371200`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1245371200, false,
      {
    `$composer`: Composer, `$changed`: Int ->
    sourceInformation(`$composer`, "C:BillingScreen.kt#358ui")
    if(`$composer`.shouldExecute(`$changed` and 3 != 2, `$changed` and 1))
      {
        if(isTraceInProgress()) {
          traceEventStart(-1245371200,`$changed`,-1,"com.obrelio.partner.ComposableSingletons${'$'}BillingScreenKt.lambda${'$'}-1245371200.<anonymous> (BillingScreen.kt:67)")
        }

        if(isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
      `$composer`.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>
}
