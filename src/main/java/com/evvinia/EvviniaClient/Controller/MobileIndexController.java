/*
 * Mobile top-up screen. The script sends the available denominations as parallel price and value
 * lists, and these become the spinner labels. onConfirm sends the phone number, the chosen price
 * and value and a pay type back to "MobileIndex.onConfirm". The spinner position indexes the same
 * slot in priceList and valueList, so the two lists must stay in step.
 */
package com.evvinia.EvviniaClient.Controller;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.util.JsonArrayUtil;
import com.evvinia.EvviniaClient.util.ListAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileIndexController extends BaseController{
	
	private EditText mobileInput;
	TextView hintText;
	private Spinner valueSpinner;

	/**
	 * Prices and face values as strings, aligned by index; displayItems holds the matching labels.
	 */
	private List priceList;
	
	private List valueList;
	
	private List displayItems;
	
	private int selectedPosition;

	@Override
	protected final void initLayout() {
		setContentView(R.layout.activity_mobile_index);
	}

	
	@Override
	protected final View findViewByName(String field) {
		// Only "tf_account" resolves, to the spinner; any other name gives null.
		if(field != null && "tf_account".equals(field)){
			return valueSpinner;
		}
		return null;
	}
	
	@Override
	protected final void handleAction(View view, String field, Object value) {
		if(field != null){
			if("data".equals(field)){
				JSONObject data = (JSONObject) value;
				priceList = JsonArrayUtil
						.toList(data.optJSONArray("priceData"));
				// If priceData or valueData is missing, or the two lists differ in size, the
				// spinner is left untouched.
				if (priceList == null) {
				} else {
					valueList = JsonArrayUtil
							.toList(data.optJSONArray("valueData"));
					if(valueList == null || valueList.size() != priceList.size()){
					}else{
						displayItems = new ArrayList();
						for (int i = 0; i < priceList.size(); i++) {
							String priceLabel = "售价";
							// Each label pairs a price with its face value and is marked 优惠价 when
							// the price is not below the value. For example, "50" and "50" give
							// "50元(优惠价50元)", while "49.5" and "50" give "49.5元(售价50元)". The casts
							// need string items, and parseDouble needs them to be numbers.
							if(Double.parseDouble((String)priceList.get(i)) >= Double.parseDouble((String)valueList.get(i))){
								priceLabel = "优惠价";
							}
							displayItems.add(priceList.get(i) + "元(" + priceLabel + valueList.get(i) + "元)");
						}
						valueSpinner.setAdapter(ListAdapterFactory.createAdapter(this, displayItems));
						// Preselects the first price equal to 50, or the first item if none
						// matches.
						int defaultPrice = 50;
						int position = 0;
						for (int i = 0; i < priceList.size(); i++) {
							if (Double.parseDouble((String)priceList.get(i)) == defaultPrice) {
								position = i;
								break;
							}
						}
						valueSpinner.setSelection(position);
					}
				}
			}
			// The base class is called for every non-null field, including "data".
			super.handleAction(view, field, value);
		}
	}
	
	@Override
	protected final String getTitleText() {
		return getString(R.string.item_title_swipepay_telephone_recharge);
	}


	@Override
	protected final String getSubtitle() {
		return getString(R.string.mobile_index_subtitle);
	}


	@Override
	protected final String getActionTitle() {
		return getString(R.string.mobile_index_action);
	}


	/**
	 * 提交充值信息
	 * 
	 * @param v
	 */
	public void onConfirm(View v) {
		String mobile = mobileInput.getText().toString();
		JSONObject json = new JSONObject();
		try {
			json.put("mobile", mobile);
			// With no spinner selection the position is -1, and price and value are left out; this
			// also covers priceList still being null.
			selectedPosition = valueSpinner
					.getSelectedItemPosition();
			if (selectedPosition >= 0) {
				json.put("price", priceList.get(selectedPosition));
				json.put("value", valueList.get(selectedPosition));
			}
			String buttonText = ((Button) v).getText().toString();
			// payType is chosen by matching the button's label, and any other label sends no
			// payType.
			if (buttonText.equals(getString(R.string.goto_balance_button_withdraw))) {
				json.put("payType", "BankPay");
			} else if (buttonText.equals(getString(R.string.goto_balance_button_transfer_payment_account))) {
				json.put("payType", "OtherBankPay");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		callScript("MobileIndex.onConfirm", json);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mobileInput = (EditText) findViewById(R.id.et_amount_inputer);
		hintText = (TextView) findViewById(R.id.tv_hint);
		valueSpinner = (Spinner) findViewById(R.id.sp_value);
		mobileInput
				.addTextChangedListener(new AmountTextWatcher(this));
	}
}
