/*
 * Lists the user's e-cards. onCreate binds an adapter to the shared items list and asks the script
 * for the card list. The script answers through handleAction: the "list" tag replaces the items,
 * "addList" appends a page, and "hasMore" and "loadMoreError" update the adapter's load-more
 * state. Tapping a row sends that card's brandId, customId and openBrh to the script's detail
 * function.
 */
package com.evvinia.EvviniaClient.Controller.ECard;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evvinia.EvviniaClient.Controller.BaseController;
import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.adapter.ECardListAdapter;
import com.evvinia.EvviniaClient.util.JsonArrayUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ECardNewListController extends BaseController {
	ECardListAdapter adapter = null;
	private ListView listView = null;
	/**
	 * The same list instance is handed to the adapter in onCreate, so changes here appear after
	 * notifyDataSetChanged.
	 */
	List items = null;
	
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
            if (position < 0) {
            	return;
            }
            
        	// This list has no header, so position indexes items directly.
        	JSONObject card = (JSONObject)items.get(position);
        	JSONObject params = new JSONObject();
    		try {
    			params.put("brandId", card.optString("brandId"));
    			params.put("customId", card.optString("customId"));
    			params.put("openBrh", card.optString("openBrh"));
    		} catch (JSONException e) {
    			e.printStackTrace();
    		}
    		callScript("window.Controller.ECard.showECardDetail", params);
		}
    	
    };
    
    /**
     * Appends json's "list" array to items, then posts the adapter refresh to the handler so it
     * runs on the handler's thread.
     */
    private void appendList(JSONObject json) {
		JSONArray array = json.optJSONArray("list");
		items.addAll(JsonArrayUtil.toList(array));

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
		
		// Both names resolve to the list view, so script calls that target either one reach the
		// same widget.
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
		setContentView(R.layout.ecard_new_list);
	}
	
	@Override
	protected final void handleAction(View view, String tag, Object value) {
		if (tag == null)
			return;
		
		if ("hasMore".equals(tag)) {
			adapter.setHasMore(Boolean.parseBoolean(value.toString()));
		} else if ("addList".equals(tag)) {
			JSONObject json = (JSONObject)value;
			appendList(json);
		} else if ("list".equals(tag)) {
			// Clears first so a fresh "list" result replaces earlier pages instead of adding to
			// them.
			items.clear();
			
			JSONObject json = (JSONObject)value;
			appendList(json);
		} else if ("loadMoreError".equals(tag)) {
			adapter.onLoadMoreError();
			adapter.notifyDataSetChanged();
		} else {
			super.handleAction(view, tag, value);
		}
	}
	
	@Override
	protected final String getTitleText() {
		return this.getString(R.string.more_ecard_title2);
	}

	@Override
	protected final String getSubtitle() {
		return this.getString(R.string.ecard_new_list_subtitle);
	}
	
	@Override
	protected final String getActionTitle() {
		return this.getString(R.string.ecard_new_title);
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        hideTitleBar = false;
        
		super.onCreate(savedInstanceState);
		
		items = new ArrayList();
		listView = (ListView)findViewById(R.id.list_view);
		adapter = new ECardListAdapter(this);
		adapter.setData(items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		
		callScript("window.Controller.ECard.reqCardList", null);
	}
}
