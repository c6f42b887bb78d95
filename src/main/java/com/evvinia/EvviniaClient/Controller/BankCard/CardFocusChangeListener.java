/*
 * When the card number field loses focus and holds text, passes that text to
 * AddBankController.checkCardBin.
 */
package com.evvinia.EvviniaClient.Controller.BankCard;

import android.view.View;

final class CardFocusChangeListener
  implements View.OnFocusChangeListener
{
  final AddBankController controller;

  CardFocusChangeListener(AddBankController controller)
  {
    this.controller = controller;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    String cardNo = this.controller.cardNoInput.getText().toString();
    // Gaining focus, or leaving with an empty field, triggers no check.
    if (!hasFocus && cardNo.length() != 0) {
      AddBankController.checkCardBin(cardNo);
    }
  }
}
