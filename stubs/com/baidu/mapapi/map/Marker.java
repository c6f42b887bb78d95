// Stand-in for the Baidu map SDK: a marker drawn on a BaiduMap.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
	Marker(BaiduMap map, MarkerOptions options) {
		super(map, options);
	}

	public LatLng getPosition() {
		return ((MarkerOptions) getOptions()).getPosition();
	}

	public BitmapDescriptor getIcon() {
		return ((MarkerOptions) getOptions()).getIcon();
	}
}
