package com.evvinia.EvviniaClient.Controller;

import com.evvinia.EvviniaClient.R;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;

/**
 * Walking route overlay that uses the app's own start and end icons while
 * mapController.customStartMarker is true. Otherwise it returns null to the base overlay.
 */
final class CustomWalkingOverlay extends WalkingRouteOverlay {
	final MapViewController mapController;

	public CustomWalkingOverlay(MapViewController mapViewController,BaiduMap baiduMap) {
		super(baiduMap);
		this.mapController = mapViewController;
	}

	@Override
	public final BitmapDescriptor getStartMarker() {
		if (mapController.customStartMarker) {
			return BitmapDescriptorFactory
					.fromResource(R.drawable.icon_incity_out);// 起点
		}
		return null;
	}

	@Override
	public final BitmapDescriptor getTerminalMarker() {
		// The terminal marker also depends on customStartMarker, so both markers switch together.
		if (mapController.customStartMarker) {
			return BitmapDescriptorFactory
					.fromResource(R.drawable.icon_incity_in);// 终点
		}
		return null;
	}
}
