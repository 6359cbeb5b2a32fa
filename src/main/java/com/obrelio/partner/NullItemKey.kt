/*
 * Maps any item to a null key and ignores the item entirely.
 */
package com.obrelio.partner

private object NullItemKey : (Any) -> Any? {
    override fun invoke(item: Any): Any? = null
}
