// Stand-in for the Baidu map SDK: the map model; keeps what was drawn and the last status.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
	public static final int MAP_TYPE_NORMAL = 1;

	public interface OnMapClickListener {
		void onMapClick(LatLng point);

		boolean onMapPoiClick(MapPoi poi);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	final List<Overlay> overlays = new ArrayList<Overlay>();
	private MapStatusUpdate status;
	private OnMapClickListener mapClickListener;
	private OnMarkerClickListener markerClickListener;

	BaiduMap() {
	}

	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options instanceof MarkerOptions ? new Marker(this, (MarkerOptions) options)
				: new Overlay(this, options);
		overlays.add(overlay);
		return overlay;
	}

	/** What is drawn, in the order it was added. */
	public List<Overlay> getOverlays() {
		return overlays;
	}

	public void clear() {
		overlays.clear();
	}

	public void setMapType(int mapType) {
	}

	public void animateMapStatus(MapStatusUpdate update) {
		status = update;
	}

	/** The last status animated to, or null. */
	public MapStatusUpdate getMapStatusUpdate() {
		return status;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void hideInfoWindow() {
	}
}
