package com.evvinia.EvviniaClient.Controller.BankCard;

import android.view.View;

final class DeleteModeClickListener
  implements View.OnClickListener
{
  final PayeeCardListController controller;

  DeleteModeClickListener(PayeeCardListController paramPayeeCardListController)
  {
    this.controller = paramPayeeCardListController;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    this.controller.deleteBankCard();
  }
}
