/*
 * Shows an e-card's transaction records for a date range. onCreate reads the card keys from the
 * args' "data" object and sets up a list with a header row. It then asks the script for records
 * from a start date that DateUtil derives from now, up to today. The script answers through
 * handleAction: "list" replaces the records, "addList" appends a page, and "hasMore" and
 * "loadMoreError" update the adapter's load-more state.
 */
package com.evvinia.EvviniaClient.Controller.ECard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evvinia.EvviniaClient.Controller.BaseController;
import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.adapter.ECardRecordAdapter;
import com.evvinia.EvviniaClient.util.DateUtil;
import com.evvinia.EvviniaClient.util.JsonArrayUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ECardRecordListController extends BaseController {
	ECardRecordAdapter adapter = null;
	private ListView listView = null;
	/**
	 * Shared with the adapter through setData, so adding here and then calling
	 * notifyDataSetChanged updates the rows.
	 */
	List records = null;
	
	/**
	 * Appends json's "list" array, then posts the refresh through the handler so the adapter is
	 * notified on the handler's thread.
	 */
	private void appendRecords(JSONObject json) {
		JSONArray recordJsons = json.optJSONArray("list");
		records.addAll(JsonArrayUtil.toList(recordJsons));
		
		this.handler.post(new Runnable() {
			public void run() {
				adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	protected final View findViewByName(String tag) {
		if (tag == null) {
			return null;
		}
		
		if ("table".equals(tag)) {
			return listView;
		} else if ("loadMoreCell".equals(tag)) {
			return listView;
		} else {
			return super.findViewByName(tag);
		}
	}
	
	@Override
	protected final void initLayout() {
		setContentView(R.layout.ecard_record_list);
	}
	
	@Override
	protected final void handleAction(View view, String tag, Object value) {
		if (tag == null)
			return;
		
		if ("hasMore".equals(tag)) {
			adapter.setHasMore(Boolean.parseBoolean(value.toString()));
		} else if ("addList".equals(tag)) {
			JSONObject json = (JSONObject)value;
			appendRecords(json);
		} else if ("list".equals(tag)) {
			// Clearing first makes a "list" result replace earlier pages.
			records.clear();
			
			JSONObject json = (JSONObject)value;
			appendRecords(json);
		} else if ("loadMoreError".equals(tag)) {
			adapter.onLoadMoreError();
			adapter.notifyDataSetChanged();
		} else {
			super.handleAction(view, tag, value);
		}
	}
	
	@Override
	protected final String getTitleText() {
		return this.getString(R.string.more_ecard_title3);
	}

	@Override
	protected final String getSubtitle() {
		return this.getString(R.string.ecard_record_list_subtitle);
	}
	
	@Override
	protected final String getActionTitle() {
		return null;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        hideTitleBar = false;
        
		super.onCreate(savedInstanceState);
		
		if (args == null || args.optJSONObject("data") == null) {
			finish();
			return;
		}
		
		records = new ArrayList();
		listView = (ListView)findViewById(R.id.list_view);
		LayoutInflater inflater = LayoutInflater.from(this);
        // The header is added before setAdapter, which older ListView versions require. It also
        // shifts every record down by one position.
        listView.addHeaderView(inflater.inflate(R.layout.ecard_record_header, null));
        
		adapter = new ECardRecordAdapter(this);
		adapter.setData(records);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				position -= 1; // skip the header view
	            // A tap on the header leaves -1 here and returns early.
	            if (position < 0) {
	            	return;
	            }
			}
        	
        });
		
		JSONObject data = args.optJSONObject("data");
		String customId = data.optString("customId");
		String brandId = data.optString("brandId");
		String openBrh = data.optString("openBrh");
		
		// Both dates are sent as eight-digit year, month and day strings, and endDate is taken
		// from the current time.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		Date now = new Date();
		String endDate = dateFormat.format(now);
		String beginDate = dateFormat.format(DateUtil.getStartDate(now));
		
		JSONObject params = new JSONObject();
		try {
			// The card id is sent under "custId", although it was read from "customId".
			params.put("custId", customId);
			params.put("brandId", brandId);
			params.put("openBrh", openBrh);
			params.put("beginDate", beginDate);
			params.put("endDate", endDate);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.callScript("window.Controller.ECard.reqECardRecordList", params);
	}
}
