/*
 * Activity that shows one place on a Baidu map along with the route to it. onCreate reads name,
 * address, lat and lon from args "data", places a marker and zooms in. The search buttons send the
 * place to a script with one travel-mode flag. A route comes back through onActivityResult with
 * result code 10, as a RouteLine held by MyApplication. That route fills the step list and is
 * drawn by whichever overlay type its class fits. The panel toggle slides the map container by the
 * bottom margin that MapLayoutRunnable records, and SlideAnimationListener turns each finished
 * slide into a real margin.
 */
package com.evvinia.EvviniaClient.Controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.Common.MyApplication;
import com.evvinia.EvviniaClient.adapter.RouteLineAdapter;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import org.json.JSONException;
import org.json.JSONObject;

public class MapViewController extends BaseController implements
		BaiduMap.OnMapClickListener {

	private MapView mapView = null;

	Button searchButtonLeft = null;

	Button searchButtonRight = null;

	int selectedIndex = -1;

	/**
	 * Route last received in onActivityResult; it is null until then.
	 */
	RouteLine routeLine = null;

	/**
	 * Overlay currently drawn; changeRouteIcon does nothing while this is null.
	 */
	OverlayManager overlayManager = null;

	/**
	 * Read by CustomDrivingOverlay when it picks start and end icons, and flipped by
	 * changeRouteIcon.
	 */
	boolean customStartMarker = false;

	BaiduMap baiduMap = null;

	RoutePlanSearch routePlanSearch = null;

	private ImageButton togglePanelButton;

	ViewGroup mapContainer;

	private ListView routeListView;

	private RouteLineAdapter routeListAdapter;

	/**
	 * True after onShowWalletPage has slid the container by bottomMargin. SlideAnimationListener
	 * reads it to pick the final margin.
	 */
	boolean panelExpanded;

	/**
	 * The container's original bottom margin, set by MapLayoutRunnable after layout. It is 0 until
	 * then, so an earlier toggle slides by nothing.
	 */
	int bottomMargin;

	@Override
	protected final String getTitleText() {
		return null;
	}

	@Override
	protected final String getSubtitle() {
		return null;
	}

	@Override
	protected final String getActionTitle() {
		return null;
	}

	@Override
	protected final void initLayout() {
		setContentView(R.layout.activity_mapview);
	}

	/**
	 * 发起搜索
	 * 
	 * @param v
	 */
	public void SearchButtonProcess(View v) {
		// All three mode flags are cleared first, so only the flag for the tapped button is sent;
		// a view with any other ID sends none. The shared data object is edited in place, so the
		// flag stays in args afterwards.
		args.optJSONObject("data").remove("drive");
		args.optJSONObject("data").remove("transit");
		args.optJSONObject("data").remove("walk");
		try {
			if (v.getId() == R.id.drive) {
				args.optJSONObject("data").put("drive", true);
			} else if (v.getId() == R.id.transit) {
				args.optJSONObject("data").put("transit", true);
			} else if (v.getId() == R.id.walk) {
				args.optJSONObject("data").put("walk", true);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		callScript("window.TicketDetail.routeSearch",
				args.optJSONObject("data"));
	}

	public void changeRouteIcon(View v) {
		if (overlayManager == null) {
			return;
		}
		if (customStartMarker) {
			((Button) v).setText("自定义起终点图标");
			Toast.makeText(this, "将使用系统起终点图标", Toast.LENGTH_SHORT).show();
		} else {
			((Button) v).setText("系统起终点图标");
			Toast.makeText(this, "将使用自定义起终点图标", Toast.LENGTH_SHORT).show();
		}
		// Removing and re-adding the overlay makes it ask for its markers again, which picks up
		// the flipped flag.
		customStartMarker = !customStartMarker;
		overlayManager.removeFromMap();
		overlayManager.addToMap();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 10 carries a route, but every result is still passed to the base class
		// below.
		if (10 == resultCode) {
			findViewById(R.id.tabs_container).setVisibility(View.GONE);
			findViewById(R.id.map_container).setVisibility(View.VISIBLE);
			routeLine = ((MyApplication) getApplication()).getRouteLine();
			routeListAdapter = new RouteLineAdapter(this, routeLine);
			routeListView.setAdapter(routeListAdapter);
			// 按所有子项的高度设置列表高度
			ListAdapter listAdapter = routeListView.getAdapter();
			// The list height is the sum of all item heights plus one divider between each pair.
			// For example, three 60 px items with a 2 px divider give 180 + 2 × 2 = 184 px.
			// measure(0, 0) measures each item with no size limit.
			if (listAdapter != null) {
				int totalHeight = 0;
				for (int i = 0; i < listAdapter.getCount(); i++) {
					View listItem = listAdapter.getView(i, null, routeListView);
					listItem.measure(0, 0);
					totalHeight += listItem.getMeasuredHeight();
				}
				ViewGroup.LayoutParams layoutParams = routeListView.getLayoutParams();
				layoutParams.height = routeListView.getDividerHeight()
						* (listAdapter.getCount() - 1) + totalHeight;
				routeListView.setLayoutParams(layoutParams);
			}
			baiduMap.clear();
			// The route's class is found by trial. A failed TransitRouteLine cast falls through to
			// the driving overlay, and a failed DrivingRouteLine cast falls through to the walking
			// one. Each branch replaces overlayManager and the marker-click listener.
			try {
				TransitRouteOverlay overlay = new CustomTransitOverlay(this,
						baiduMap);
				baiduMap.setOnMarkerClickListener(overlay);
				overlayManager = overlay;
				overlay.setData((TransitRouteLine) routeLine);
				overlay.addToMap();
				overlay.zoomToSpan();
			} catch (Exception e) {
				try {
					DrivingRouteOverlay overlay = new CustomDrivingOverlay(this,
							baiduMap);
					overlayManager = overlay;
					baiduMap.setOnMarkerClickListener(overlay);
					overlay.setData((DrivingRouteLine) routeLine);
					overlay.addToMap();
					overlay.zoomToSpan();
				} catch (Exception e2) {
					WalkingRouteOverlay overlay = new CustomWalkingOverlay(this,
							baiduMap);
					overlayManager = overlay;
					baiduMap.setOnMarkerClickListener(overlay);
					overlay.setData((WalkingRouteLine) routeLine);
					overlay.addToMap();
					overlay.zoomToSpan();
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		togglePanelButton = (ImageButton) findViewById(R.id.right_bottom_icon);
		routeListView = (ListView) findViewById(R.id.routeList);
		mapContainer = (ViewGroup) findViewById(R.id.map_container);
		// Runs after layout, so the margin it reads is the laid-out value.
		mapContainer.post(new MapLayoutRunnable(this));
		routeListView.requestFocus();
		routeListView.setOnKeyListener(new KeyLogListener(this));
		routeListView.setOnTouchListener(new ListTouchLogListener(this));
		mapContainer.setOnTouchListener(new MapTouchListener(this));
		mapView = (MapView) findViewById(R.id.bmapView);
		
		JSONObject data = args.optJSONObject("data");
		// Without data, the screen closes before any map setup happens.
		if (data == null) {
			finish();
			return;
		}
		TextView name = (TextView) findViewById(R.id.name);
		TextView address = (TextView) findViewById(R.id.address);
		name.setText(data.optString("name"));
		address.setText(data.optString("address"));
		// lat and lon must be numeric strings, because a missing key gives "" and parseDouble then
		// throws.
		String lon = data.optString("lon");
		String lat = data.optString("lat");
		baiduMap = mapView.getMap();
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		// 定义Maker坐标点
		LatLng point = new LatLng(Double.parseDouble(lat),
				Double.parseDouble(lon));
		// 构建Marker图标
		BitmapDescriptor bitmap = BitmapDescriptorFactory
				.fromResource(R.drawable.icon_gcoding);
		// 构建MarkerOption，用于在地图上添加Marker
		MarkerOptions option = new MarkerOptions().position(point).icon(bitmap);
		// 在地图上添加Marker，并显示
		baiduMap.addOverlay(option);
		// Centres the map on the marker at zoom level 15.
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(point, 15.0F);
		baiduMap.animateMapStatus(u);

		searchButtonLeft = (Button) findViewById(R.id.leftBtn);
		searchButtonRight = (Button) findViewById(R.id.rightBtn);
		searchButtonLeft.setVisibility(View.INVISIBLE);
		searchButtonRight.setVisibility(View.INVISIBLE);
		baiduMap.setOnMapClickListener(this);
		routePlanSearch = RoutePlanSearch.newInstance();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// MapView needs the activity's pause, resume and destroy calls forwarded to it.
		mapView.onDestroy();
	}

	@Override
	public void onMapClick(LatLng point) {
		// Tapping the map closes any open info window.
		baiduMap.hideInfoWindow();
	}

	@Override
	public boolean onMapPoiClick(MapPoi poi) {
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	public void onShowWalletPage(View v) {
		// Taps are ignored while a slide is still running.
		if (mapContainer.getAnimation() != null
				&& !mapContainer.getAnimation().hasEnded()) {
			return;
		}
		TranslateAnimation animation;
		if (panelExpanded) {
			// Positive Y moves down. When collapsed, the container slides down by bottomMargin;
			// when expanded, it slides back up by the same amount.
			animation = new TranslateAnimation(0, 0, 0, -bottomMargin);
		} else {
			animation = new TranslateAnimation(0, 0, 0, bottomMargin);
		}
		// fillAfter holds the end position until SlideAnimationListener clears the animation and
		// applies the matching margin.
		animation.setFillAfter(true);
		animation.setDuration(350);
		animation.setAnimationListener(new SlideAnimationListener(this));
		mapContainer.startAnimation(animation);
		// The flag flips right after the animation starts, so the end listener already sees the
		// new state.
		panelExpanded = !panelExpanded;
		if (panelExpanded) {
			togglePanelButton.setImageResource(R.drawable.navigation_up);
		} else {
			togglePanelButton.setImageResource(R.drawable.navigation_down);
		}
	}

}
