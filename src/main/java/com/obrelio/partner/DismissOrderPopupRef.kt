/*
 * Function object that calls dismissOrderPopup on the held PartnerModel when invoked.
 */
package com.obrelio.partner

internal class DismissOrderPopupRef(
  private val receiver: PartnerModel
) : () -> Unit {
  override fun invoke() {
    receiver.dismissOrderPopup()
  }
}
