/*
 * Click handler for the request-code button: it gathers every field of the add-card form into one
 * JSON object and sends it to the script's bind-code request.
 */
package com.evvinia.EvviniaClient.Controller.BankCard;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

final class BindCodeClickListener
  implements View.OnClickListener
{
  final AddBankController controller;

  BindCodeClickListener(AddBankController controller)
  {
    this.controller = controller;
  }
  
  @Override
  public final void onClick(View view)
  {
    JSONObject param = new JSONObject();
    try
    {
      param.put("bankName", this.controller.bankNameView.getText().toString());
      param.put("cardNo", this.controller.cardNoInput.getText().toString());
      param.put("name", this.controller.nameInput.getText().toString());
      // The selected spinner item goes in as the object itself, not its text; cardTag goes in as
      // an int.
      param.put("idType", this.controller.idTypeSpinner.getSelectedItem());
      param.put("id", this.controller.idNoInput.getText().toString());
      param.put("cardTag", this.controller.cardTag);
      param.put("mobile", this.controller.mobileVerifyView.getEt_mobile().getText().toString());
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    AddBankController.callScript("AddCard.onReqBindCode", param);
  }
}
