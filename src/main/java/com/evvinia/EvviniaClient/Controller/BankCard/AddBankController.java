/*
 * Runs the add-bank-card screen, which collects the card number, holder name, ID type and number,
 * and a mobile verification code, and sends each step to a named script function through
 * callScript. Finishing the card number field starts a card BIN check through
 * BankCardEditorListener. The request-code button sends all form fields through
 * BindCodeClickListener, and onConfirm sends the received code. handleAction takes cardTag and
 * content actions: the first switches the ID-type list and the second fills in the bank name.
 * findViewByName maps names such as tf_bankName to this screen's views.
 */
package com.evvinia.EvviniaClient.Controller.BankCard;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.Controller.BaseController;
import com.evvinia.EvviniaClient.Widget.MobileVerifyView;
import com.evvinia.EvviniaClient.Widget.PlainBackgroundView;
import com.evvinia.EvviniaClient.util.ListAdapterFactory;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class AddBankController
  extends BaseController
{
	
	private View.OnFocusChangeListener focusListener = new CardFocusChangeListener(this);
    TextView bankNameView;
    EditText cardNoInput;
  /**
   * Card type code; onCreate resets it to 0, and a value of 2 switches the ID-type spinner to the
   * secondary list.
   */
  int cardTag = 3;
  MobileVerifyView mobileVerifyView;
  EditText idNoInput;
  Spinner idTypeSpinner;
  EditText nameInput;
  private TextView.OnEditorActionListener okListener = new BankCardEditorListener(this);
  private ArrayAdapter secondaryAdapter;
    private ArrayAdapter primaryAdapter;

    private PlainBackgroundView backgroundView;

  /**
   * Asks the script side to check the card's BIN using only the card number.
   */
  static void checkCardBin(String cardNo)
  {
    JSONObject param = new JSONObject();
    try
    {
      param.put("cardNo", cardNo);
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    callScript("AddCard.onCheckCardBin", param);
  }
  
  /**
   * Maps view names to this screen's views; a null name gives null, and unknown names go to the
   * base lookup.
   */
  @Override
  protected final View findViewByName(String name)
  {
    if (name == null) {
        return null;
    }if ("tf_bankName".equals(name)) {
        return bankNameView;
    }if ("container".equals(name)) {
        return this.backgroundView;
    }if ("mobileCodeView".equals(name)) {
        return this.mobileVerifyView;
    }
    return super.findViewByName(name);
  }
  
  @Override
  protected final void initLayout()
  {
    setContentView(R.layout.ui_bank_card_add);
  }
  
  @Override
  protected final void handleAction(View view, String identifier, Object data)
  {
	    if ((view != null) && (identifier != null)) {
	      if (identifier.equals("cardTag"))
	      {
	        // data must be the tag as text, or a value whose toString parses as an int, e.g. "2";
	        // anything else throws NumberFormatException.
	        int tag = Integer.parseInt(data.toString());
	        if (this.cardTag != tag)
	        {
	          // The current type text is read before the adapter swap, so the same type can be
	          // reselected in the new list by a case-insensitive text match.
	          String type = this.idTypeSpinner.getSelectedItem().toString();
	          // Tag 2 uses the idTypes2 list; every other tag, 0 and 3 included, uses idTypes.
	          if (tag != 2) {
	            this.idTypeSpinner.setAdapter(this.primaryAdapter);
	          } else {
	            this.idTypeSpinner.setAdapter(this.secondaryAdapter);
	          }
	          int position = -1;
	          for (int i = 0; i < this.idTypeSpinner.getCount(); i++) {
	            if (type.equalsIgnoreCase(this.idTypeSpinner.getItemAtPosition(i).toString()))
	            {
	              position = i;
	              break;
	            }
	          }
	          if (position != -1) {
	            this.idTypeSpinner.setSelection(position);
	          } else {
	            // With no match, the spinner keeps the new adapter's default selection and the ID
	            // number typed for the old type is cleared.
	            this.idNoInput.setText("");
	          }
	        }
	        // Stored even when the tag has not changed; the bind-code request sends this value.
	        this.cardTag = tag;
	      }
	      else if (identifier.equals("content"))
	      {
	        // Only the bank name view takes content updates; content for any other view is dropped
	        // here and is not passed to the base class.
	        if (view == this.bankNameView) {
	          this.bankNameView.setText((String)data);
	        }
	      }
	      else
	      {
	        super.handleAction(view, identifier, data);
	      }
	    }
  }
  
  @Override
  protected final String getTitleText()
  {
    return getString(R.string.add_bank_title);
  }
  
  @Override
  protected final String getSubtitle()
  {
    return getString(R.string.add_bank_subtitle);
  }
  
  @Override
  protected final String getActionTitle()
  {
      return getString(R.string.app_message_add_bankcard);
  }
  
  /**
   * Sends only the typed verification code; the card and holder fields go out earlier with the
   * bind-code request.
   */
  public void onConfirm(View view)
  {
    JSONObject param = new JSONObject();
    try
    {
      param.put("authCode", this.mobileVerifyView.getEt_code().getText().toString());
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    callScript("AddCard.onAddBankCard", param);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Assigned before super.onCreate, so the value already holds during the base creation step.
    this.hideTitleBar = false;
    super.onCreate(savedInstanceState);
    // The view lookups come after super.onCreate; these ids resolve only once the layout set in
    // initLayout is in place.
    this.backgroundView = ((PlainBackgroundView)findViewById(R.id.background_container));
    this.bankNameView = ((TextView)findViewById(R.id.tf_bankName));
    this.cardNoInput = ((EditText)findViewById(R.id.cardNoInput));
    this.cardNoInput.setOnEditorActionListener(this.okListener);
    this.cardNoInput.setOnFocusChangeListener(focusListener);
    this.mobileVerifyView = ((MobileVerifyView)findViewById(R.id.et_mobileCode));
    this.mobileVerifyView.getBtn_reqCode().setOnClickListener(new BindCodeClickListener(this));
    this.idTypeSpinner = ((Spinner)findViewById(R.id.idTypeSpinner));
    // Both ID-type lists are built once here; handleAction swaps between them when the card tag
    // changes.
    this.primaryAdapter = ListAdapterFactory.createAdapter(this, Arrays.asList(getResources().getStringArray(R.array.idTypes)));
    this.secondaryAdapter = ListAdapterFactory.createAdapter(this, Arrays.asList(getResources().getStringArray(R.array.idTypes2)));
    this.idTypeSpinner.setAdapter(this.primaryAdapter);
    this.nameInput = ((EditText)findViewById(R.id.nameInput));
    this.idNoInput = ((EditText)findViewById(R.id.idNoInput));
    // This overrides the field's initial 3, so a first cardTag action carrying 0 counts as no
    // change and leaves the spinner alone.
    this.cardTag = 0;
  }
}
