package com.obrelio.partner

import kotlin.comparisons.compareValues

// Orders without a known position sort last.
class PositionComparator<T>(private val positions:Map<Long,Int>):Comparator<Order> {
    /**
     * A missing id maps to Int.MAX_VALUE, so ties among unknown orders compare equal.
     */
    override fun compare(a:Order,b:Order):Int=compareValues(positions[a.id] ?: Int.MAX_VALUE,positions[b.id] ?: Int.MAX_VALUE)
}
