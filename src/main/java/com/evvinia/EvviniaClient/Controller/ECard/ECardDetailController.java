/*
 * Shows one e-card's details from the "data" object in the controller's args: card name, balance
 * or remaining count, expiry, merchant info and a QR code of the card's customId. onCreate fills
 * every view once. It also stores the card keys, the phone and the coordinates in fields. The
 * click handlers read those fields later and pass them to script functions or to the phone call.
 */
package com.evvinia.EvviniaClient.Controller.ECard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinia.EvviniaClient.Common.AppGlobals;
import com.evvinia.EvviniaClient.Controller.BaseController;
import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.adapter.ECardListAdapter;
import com.evvinia.EvviniaClient.qrcode.QrCodeEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ECardDetailController extends BaseController {
	
	/**
	 * Set in onCreate for the click handlers; they stay null when onCreate finishes early.
	 */
	private String customId = null;
	private String brandId = null;
	private String openBrh = null;
	private String phone = null;
	private String addrX = null;
	private String addrY = null;

	private void fillText(int viewId, JSONObject json, String key) {
		this.fillTextHideEmpty(viewId, json, key, false);
	}
	
	/**
	 * Writes json's value for key into the TextView, using the na string when the key is missing.
	 * With isHide true, a view whose text equals that na string has its whole parent group hidden,
	 * so the address and phone rows disappear instead of showing the placeholder.
	 */
	private void fillTextHideEmpty(int viewId, JSONObject json, String key, boolean isHide) {
		TextView view = (TextView)findViewById(viewId);
		view.setText(json.optString(key, this.getString(R.string.na)));
		
		if (isHide && view.getText().equals(this.getString(R.string.na))) {
			((ViewGroup)view.getParent()).setVisibility(View.GONE);
		}
	}
	
	@Override
	protected final void initLayout() {
		setContentView(R.layout.ecard);
	}

	@Override
	protected final String getTitleText() {
		return this.getString(R.string.more_ecard_title);
	}

	@Override
	protected final String getSubtitle() {
		return this.getString(R.string.ecard_subtitle);
	}

	@Override
	protected final String getActionTitle() {
		return this.getString(R.string.ecard_setup);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the flag already holds false when the base class's
        // creation step runs.
        hideTitleBar = false;
		
		super.onCreate(savedInstanceState);
		
		// There is nothing to show without a "data" object, so the activity closes and setup
		// stops.
		if (args == null || args.optJSONObject("data") == null) {
			finish();
			return;
		}
		
		JSONObject data = args.optJSONObject("data");
		customId = data.optString("customId");
		brandId = data.optString("brandId");
		openBrh = data.optString("openBrh");
		
		JSONObject merchInfo = data.optJSONObject("merchInfo");
		fillText(R.id.name_text, data, "brandName");
		
		TextView remainView = (TextView)findViewById(R.id.remain_text);
		TextView remainMoneyView = (TextView)findViewById(R.id.remain_money_text);
		String money = data.optString("availBalance");
		String productType = data.optString("prdtType");
		// Type "1" shows a money balance, "3" shows a count, and any other type hides the balance
		// row.
		if (productType.equals("1")) {
			remainView.setText(this.getString(R.string.ecard_remain1));
			
			// balance is given in fen with leading zeros; format it as yuan with two decimals
			String finalMoney;
			if (money != null) {
				String fen = new String();
				// begin ends as the index of the first non-zero digit, or -1 when the string is
				// empty or all zeros, which is then shown as 0.00.
				int begin = -1;
				for(int i = 0, n = money.length(); i < n; ++i) {
					if (money.charAt(i) != '0') {
						begin = i;
						break;
					}
				}
				
				if (begin == -1) {
					finalMoney = "0.00";
				} else {
					money = money.substring(begin);
					// Pads values shorter than three digits to three, so at least one yuan digit
					// stays before the point. For example, "0005" trims to "5", pads to "005" and
					// gives 0.05, while "000123" trims to "123" and gives 1.23.
					if (money.length() < 3) {
						fen = "00" + money;
						money = fen.substring(fen.length() - 3);
					}
					fen = money.substring(money.length() - 2);
					money = money.substring(0, money.length() - 2);
					finalMoney = money + "." + fen;
				}
			} else {
				finalMoney = "";
			}
			
			remainMoneyView.setText(finalMoney + this.getString(R.string.ecard_yuan));
		} else if (productType.equals("3")) {
			remainView.setText(this.getString(R.string.ecard_remain2));
			remainMoneyView.setText(money + this.getString(R.string.ecard_count));
		} else {
			((ViewGroup)remainMoneyView.getParent()).setVisibility(View.GONE);
		}
		
		((TextView)findViewById(R.id.expire_text)).setText(this.getString(R.string.ecard_expire_prefix) + data.optString("expiredDate"));
		
		ImageView merchIconView = (ImageView)findViewById(R.id.merch_icon);
		String merchType = merchInfo.optString("merchType");
		// The adapter maps the merchant type to a drawable name, which is resolved to a resource
		// id by name at runtime.
		merchIconView.setImageResource(this.getResources().getIdentifier(ECardListAdapter.getMerchIconName(merchType), "drawable", this.getPackageName()));
		
		fillText(R.id.merch_name_text, merchInfo, "merchName");
		fillText(R.id.desc_text, merchInfo, "desc");
		fillTextHideEmpty(R.id.address_text, merchInfo, "address", true);
		fillTextHideEmpty(R.id.phone_text, merchInfo, "phone", true);
		
		phone = merchInfo.optString("phone");
		addrX = merchInfo.optString("addrX"); // longitude
		addrY = merchInfo.optString("addrY"); // latitude
		
		ImageView view = (ImageView)findViewById(R.id.barcode);
		Bitmap bitmap = QrCodeEncoder.encodeAsBitmap(customId);
		// When encoding yields no bitmap, the QR image is hidden rather than left blank.
		if (bitmap == null) {
			view.setVisibility(View.GONE);
		} else {
			view.setImageBitmap(bitmap);
		}
	}
	
	/**
	 * Sends the stored coordinates as lon and lat to the script's map function; a failed put is
	 * printed and the call still goes ahead.
	 */
	public void onLBS(View view) {
		JSONObject params = new JSONObject();
		try {
			params.put("lon", this.addrX);
			params.put("lat", this.addrY);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.callScript("window.Scene.showBaseMap", params);
	}
	
	public void onModifyPwd(View view) {
		JSONObject params = new JSONObject();
		try {
			params.put("customId", this.customId);
			params.put("brandId", this.brandId);
			params.put("openBrh", this.openBrh);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.callScript("window.Controller.ECard.showECardModifyPwd", params);
	}
	
	public void onPhone(View view) {
		AppGlobals.getInstance().callPhone(phone);
	}
	
	public void onRecord(View view) {
		JSONObject params = new JSONObject();
		try {
			params.put("customId", this.customId);
			params.put("brandId", this.brandId);
			params.put("openBrh", this.openBrh);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.callScript("window.Controller.ECard.showECardRecord", params);
	}

}
