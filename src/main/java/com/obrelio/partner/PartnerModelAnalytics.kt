/*
 * Loads the analytics report for a range and date span, but only when both analytics and finance
 * access are granted. Each call claims a new read revision and captures the generation before it
 * calls the API, so a stale response or a superseded failure is discarded instead of overwriting
 * newer state.
 */
package com.obrelio.partner

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject

internal suspend fun PartnerModel.loadAnalytics(range: String, from: String, to: String) {
    val parameters = reportParameters(range, from, to)
    require(state.value.access?.can("analytics") == true && state.value.access?.can("finance") == true)
    val revision = ++readRevision
    val analyticsGeneration = generation
    // The chosen range is stored before the request, so it stays in state even if the call fails.
    mutable.update {
        it.copy(
            analyticsRange = range, analyticsFrom = from, analyticsTo = to
        )
    }
    val data: JsonObject = try {
        api.call("partner_analytics", params = parameters)
    } catch (c: Throwable) {
        // Failures of a read that has since been superseded are dropped.
        if (c is CancellationException || c is SessionExpired || revision == readRevision) throw c
        return
    }
    if (analyticsGeneration == generation && revision == readRevision && state.value.screen == Screen.ANALYTICS) {
        mutable.update {
            it.copy(
                content = data
            )
        }
    }
}
