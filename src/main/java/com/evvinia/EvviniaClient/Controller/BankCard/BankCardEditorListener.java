package com.evvinia.EvviniaClient.Controller.BankCard;

import android.view.KeyEvent;
import android.widget.TextView;

final class BankCardEditorListener
  implements TextView.OnEditorActionListener
{
  final AddBankController controller;
    
  BankCardEditorListener(AddBankController paramAddBankController)
  {
    this.controller = paramAddBankController;
  }
  
  @Override
  public final boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent)
  {
    if (paramTextView.getText().toString().length() == 0) {
        return false;
    }
    if (paramTextView == this.controller.cardNoInput)
    {
      AddBankController.checkCardBin(this.controller.cardNoInput.getText().toString());
    }
    return false;
  }
}
