/*
 * Forwards the id and mutable Ref holders to report, with this model and "connected".
 */
package com.obrelio.partner

import kotlin.jvm.internal.Ref

internal suspend fun PartnerModel.reportNaturalVoiceConnected(id:String,failedChecks:Ref.IntRef,connected:Ref.BooleanRef) = report(id,failedChecks,this,connected,"connected")
