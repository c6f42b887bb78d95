package com.evvinia.EvviniaClient.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evvinia.EvviniaClient.R;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Rows of payee cards {bankName, cardNo}. In edit mode each row has a check bound to the selection
 * map (position to Boolean), and the delete button is enabled while any row is checked. The
 * select-all button is driven by the screen.
 */
public class CardListAdapter extends BaseListAdapter {
	private final Button deleteButton;
	private boolean editMode;
	private Map selectionMap;
	private final View.OnClickListener checkListener = new View.OnClickListener() {
		public void onClick(View view) {
			selectionMap.put(view.getTag(), Boolean.valueOf(((CheckBox) view).isChecked()));
			updateDeleteButton();
		}
	};

	public CardListAdapter(Context context, Button selectAllButton, Button deleteButton) {
		super(context);
		this.deleteButton = deleteButton;
	}

	public void setCards(List cards) {
		setData(cards);
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	public void setSelectionMap(Map selectionMap) {
		this.selectionMap = selectionMap;
		updateDeleteButton();
	}

	public Map getSelectionMap() {
		return selectionMap;
	}

	/** After a reload nothing is checked. */
	public void resetState() {
		deleteButton.setEnabled(false);
	}

	private void updateDeleteButton() {
		boolean any = false;
		for (int i = 0; i < items.size(); i++) {
			any |= Boolean.TRUE.equals(selectionMap.get(Integer.valueOf(i)));
		}
		deleteButton.setEnabled(any);
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.cell_card_list, parent, false);
			convertView.findViewById(R.id.cell_card_check).setOnClickListener(checkListener);
		}
		JSONObject card = (JSONObject) items.get(position);
		((TextView) convertView.findViewById(R.id.cell_card_bank_name)).setText(card.optString("bankName"));
		((TextView) convertView.findViewById(R.id.cell_card_no)).setText(card.optString("cardNo"));
		CheckBox check = (CheckBox) convertView.findViewById(R.id.cell_card_check);
		check.setVisibility(editMode ? View.VISIBLE : View.GONE);
		check.setTag(Integer.valueOf(position));
		check.setChecked(Boolean.TRUE.equals(selectionMap.get(Integer.valueOf(position))));
		return convertView;
	}
}
