/*
 * Holds the fixed composable lambdas for the compact date-range dialog as reused singleton fields,
 * each created once by composableLambdaInstance with tracked set to false. One lambda draws the
 * close icon; two supply the cancel and apply button labels. Each follows the same path: it
 * records source information, checks shouldExecute, and brackets its body with trace calls only
 * while tracing is active. If shouldExecute returns false, it skips to the end of its group.
 */
package com.obrelio.partner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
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
import com.obrelio.partner.resources.ui_cancel_19766e
import com.obrelio.partner.resources.ui_apply_31e392

import org.jetbrains.compose.resources.stringResource

/**
 * INTERNAL: used by generated code.
 */
object `ComposableSingletons$CompactDateRangeDialogKt` {
  /**
   * Content for the dialog's close control. It takes no receiver, so $changed is masked with 3.
   */
  internal val `lambda$-646821816`: Function2<Composer, Int, Unit> = composableLambdaInstance(-646821816, false, {
      `$composer`: Composer, `$changed`: Int ->
    sourceInformation(`$composer`, "C65@4222L36,65@4196L84:CompactDateRangeDialog.kt#358ui")
    if(`$composer`.shouldExecute(`$changed` and 3 != 2, `$changed` and 1))
      {
        if(isTraceInProgress()) {
          traceEventStart(-646821816,`$changed`,-1,"com.obrelio.partner.ComposableSingletons${'$'}CompactDateRangeDialogKt.lambda${'$'}-646821816.<anonymous> (CompactDateRangeDialog.kt:65)")
        }

        // The accessibility description comes from operationalLabel, called during composition
        // with a literal phrase, while both button labels below come from string resources. The
        // icon is 18 dp and untinted.
        Icon(imageVector = Icons.Outlined.Close, contentDescription = operationalLabel("Close date range", `$composer`, 6), modifier =
            Modifier.size(18.dp), tint = Color.Unspecified, `$composer`, 384, 0b1000)
        if(isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
      `$composer`.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>

  /**
   * Content for a text button, so a RowScope receiver is present and $changed is masked with 0x11.
   * It shows the cancel label.
   */
  internal val `lambda$1025612321`: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(1025612321, false, {
      `$this$TextButton`: RowScope, `$composer`: Composer, `$changed`: Int ->
    sourceInformation(`$composer`, "C112@8434L43,112@8429L49:CompactDateRangeDialog.kt#358ui")
    // When shouldExecute returns false, skipToGroupEnd keeps the previously composed label and the
    // string lookup below is not repeated.
    if(`$composer`.shouldExecute(`$changed` and 0x11 != 16, `$changed` and 1))
      {
        if(isTraceInProgress()) {
          traceEventStart(1025612321,`$changed`,-1,"com.obrelio.partner.ComposableSingletons${'$'}CompactDateRangeDialogKt.lambda${'$'}1025612321.<anonymous> (CompactDateRangeDialog.kt:112)")
        }

        Text(text = stringResource(Res.string.ui_cancel_19766e, `$composer`, 0))
        if(isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
      `$composer`.skipToGroupEnd()
    }
  }) as Function3<RowScope, Composer, Int, Unit>

  /**
   * Content for the filled button that shows the apply label, with the same receiver mask and skip
   * path as the cancel label.
   */
  internal val `lambda$-1926039340`: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(-1926039340, false, {
      `$this$Button`: RowScope, `$composer`: Composer, `$changed`: Int ->
    sourceInformation(`$composer`, "C113@8603L42,113@8598L48:CompactDateRangeDialog.kt#358ui")
    if(`$composer`.shouldExecute(`$changed` and 0x11 != 16, `$changed` and 1))
      {
        if(isTraceInProgress()) {
          traceEventStart(-1926039340,`$changed`,-1,"com.obrelio.partner.ComposableSingletons${'$'}CompactDateRangeDialogKt.lambda${'$'}-1926039340.<anonymous> (CompactDateRangeDialog.kt:113)")
        }

        // Only the string differs from the cancel lambda, so both buttons get the same default
        // Text styling from their button containers.
        Text(text = stringResource(Res.string.ui_apply_31e392, `$composer`, 0))
        if(isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
      `$composer`.skipToGroupEnd()
    }
  }) as Function3<RowScope, Composer, Int, Unit>
}
