/*
 * Editor-action listener that starts a BIN check when the user finishes typing in the card number
 * field.
 */
package com.evvinia.EvviniaClient.Controller.BankCard;

import android.view.KeyEvent;
import android.widget.TextView;

final class BankCardEditorListener
  implements TextView.OnEditorActionListener
{
  final AddBankController controller;
    
  BankCardEditorListener(AddBankController controller)
  {
    this.controller = controller;
  }
  
  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
  {
    // An empty field sends nothing; every branch returns false, so the keyboard action still gets
    // its default handling.
    if (textView.getText().toString().length() == 0) {
        return false;
    }
    if (textView == this.controller.cardNoInput)
    {
      AddBankController.checkCardBin(this.controller.cardNoInput.getText().toString());
    }
    return false;
  }
}
