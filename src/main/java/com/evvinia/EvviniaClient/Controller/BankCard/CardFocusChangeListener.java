package com.evvinia.EvviniaClient.Controller.BankCard;

import android.view.View;

final class CardFocusChangeListener
  implements View.OnFocusChangeListener
{
  final AddBankController controller;

  CardFocusChangeListener(AddBankController paramAddBankController)
  {
    this.controller = paramAddBankController;
  }

  @Override
  public final void onFocusChange(View paramView, boolean hasFocus)
  {
    String cardNo = this.controller.cardNoInput.getText().toString();
    if (!hasFocus && cardNo.length() != 0) {
      AddBankController.checkCardBin(cardNo);
    }
  }
}
