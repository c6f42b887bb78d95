// Stand-in for the Baidu map SDK: puts a group of overlays on a map and takes them off again.
package com.baidu.mapapi.overlayutil;

import java.util.ArrayList;
import java.util.List;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;

/**
 * Keeps the overlays it last added, so addToMap clears them before adding a fresh set from
 * getOverlayOptions, and zoomToSpan centres on their marker and line points, zooming by log2(360 /
 * widest span) clamped to 3..19.
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
	protected final BaiduMap baiduMap;
	private final List<Overlay> overlays = new ArrayList<Overlay>();

	public OverlayManager(BaiduMap baiduMap) {
		this.baiduMap = baiduMap;
	}

	public abstract List<OverlayOptions> getOverlayOptions();

	public final void addToMap() {
		removeFromMap();
		for (OverlayOptions options : getOverlayOptions()) {
			overlays.add(baiduMap.addOverlay(options));
		}
	}

	public final void removeFromMap() {
		for (Overlay overlay : overlays) {
			overlay.remove();
		}
		overlays.clear();
	}

	/** Centres the map on the middle of this group's points, zoomed to their span. */
	public void zoomToSpan() {
		List<LatLng> points = new ArrayList<LatLng>();
		for (Overlay overlay : overlays) {
			if (overlay.getOptions() instanceof MarkerOptions) {
				points.add(((MarkerOptions) overlay.getOptions()).getPosition());
			} else if (overlay.getOptions() instanceof PolylineOptions) {
				points.addAll(((PolylineOptions) overlay.getOptions()).getPoints());
			}
		}
		if (points.isEmpty()) {
			return;
		}
		double n = -90, s = 90, e = -180, w = 180;
		for (LatLng p : points) {
			n = Math.max(n, p.latitude);
			s = Math.min(s, p.latitude);
			e = Math.max(e, p.longitude);
			w = Math.min(w, p.longitude);
		}
		double span = Math.max(n - s, e - w);
		float zoom = span > 0 ? (float) Math.max(3, Math.min(19, Math.log(360 / span) / Math.log(2))) : 15;
		baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng((n + s) / 2, (e + w) / 2), zoom));
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		return false;
	}
}
