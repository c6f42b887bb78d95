/*
 * Keeps the start query and the last RouteLine in the application object, so that screens can
 * share them. At startup it registers itself for GPS updates and copies each fix into
 * AppGlobals.latitude and longitude.
 */
package com.evvinia.EvviniaClient.Common;

import android.app.Application;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.baidu.mapapi.search.core.RouteLine;

/**
 * The application: keeps the start query and the last route search result, and follows the
 * device's location for the scripts.
 */
public class MyApplication extends Application implements LocationListener {
	private String startQuery;
	private RouteLine routeLine;

	public String getStartQuery() {
		return startQuery;
	}

	public void setStartQuery(String startQuery) {
		this.startQuery = startQuery;
	}

	public RouteLine getRouteLine() {
		return routeLine;
	}

	public void setRouteLine(RouteLine routeLine) {
		this.routeLine = routeLine;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		try {
			// A minimum time and distance of 0 deliver every fix. Without location permission this
			// throws SecurityException, which is only printed, and the coordinates in AppGlobals
			// stay 0.0.
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
		} catch (SecurityException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		AppGlobals.getInstance().latitude = location.getLatitude();
		AppGlobals.getInstance().longitude = location.getLongitude();
	}
}
