// Stand-in for the Baidu map SDK: draws a route line: start and terminal markers and a line through the steps' way points.
package com.baidu.mapapi.overlayutil;

import java.util.ArrayList;
import java.util.List;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

abstract class RouteOverlay<L extends RouteLine<? extends RouteStep>> extends OverlayManager {
	private L routeLine;

	RouteOverlay(BaiduMap baiduMap) {
		super(baiduMap);
	}

	public void setData(L routeLine) {
		this.routeLine = routeLine;
	}

	/** The start icon; null means the SDK's own (resource id 0). */
	public BitmapDescriptor getStartMarker() {
		return null;
	}

	/** The terminal icon; null means the SDK's own (resource id 0). */
	public BitmapDescriptor getTerminalMarker() {
		return null;
	}

	@Override
	public List<OverlayOptions> getOverlayOptions() {
		List<OverlayOptions> list = new ArrayList<OverlayOptions>();
		if (routeLine == null) {
			return list;
		}
		addMarker(list, routeLine.getStarting(), getStartMarker());
		addMarker(list, routeLine.getTerminal(), getTerminalMarker());
		List<LatLng> points = new ArrayList<LatLng>();
		for (RouteStep step : routeLine.getAllStep()) {
			points.addAll(step.getWayPoints());
		}
		if (!points.isEmpty()) {
			list.add(new PolylineOptions().points(points));
		}
		return list;
	}

	private static void addMarker(List<OverlayOptions> list, RouteNode node, BitmapDescriptor icon) {
		if (node != null) {
			list.add(new MarkerOptions().position(node.getLocation())
					.icon(icon != null ? icon : BitmapDescriptorFactory.fromResource(0)));
		}
	}
}
