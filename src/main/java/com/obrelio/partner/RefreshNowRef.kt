/*
 * Function object that calls refreshNow on the held PartnerModel when invoked.
 */
package com.obrelio.partner

internal class RefreshNowRef(
  private val receiver: PartnerModel
) : () -> Unit {
  override fun invoke() {
    receiver.refreshNow()
  }
}
