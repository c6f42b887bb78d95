/*
 * Click handler for the title bar's right button; each click toggles the card list between normal
 * mode and delete mode.
 */
package com.evvinia.EvviniaClient.Controller.BankCard;

import android.view.View;

final class DeleteModeClickListener
  implements View.OnClickListener
{
  final PayeeCardListController controller;

  DeleteModeClickListener(PayeeCardListController controller)
  {
    this.controller = controller;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.controller.deleteBankCard();
  }
}
