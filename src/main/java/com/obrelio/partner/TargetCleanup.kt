/*
 * On disposal of the effect, removes the id's entry from both the scroll map and the targets map.
 */
package com.obrelio.partner

import androidx.compose.runtime.DisposableEffectResult

class TargetCleanup(
    private val scroll: MutableMap<String, Any?>,
    private val id: String,
    private val targets: MutableMap<String, Any?>,
) : DisposableEffectResult {
    override fun dispose() {
        scroll.remove(id)
        targets.remove(id)
    }
}
