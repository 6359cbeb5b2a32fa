package com.obrelio.partner

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PartnerModel {
    private val _state = MutableStateFlow(PartnerState())
    val state: StateFlow<PartnerState> = _state
    private val pending = mutableSetOf<String>()

    // Loads the next page of today's home items unless a load is already running or nothing is left.
    fun moreHomeToday() {
        val current = state.value
        // Both the reading flag and the pending key must be clear, so a repeated call returns
        // without starting another load.
        if (current.homeTodayReading || !current.homeTodayHasMore || "home-today-more" in pending) return
        operation("home-today-more") { loadHomeToday(append = true) }
    }
}
