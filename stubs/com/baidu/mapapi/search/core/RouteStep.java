// Stand-in for the Baidu map SDK: one step of a route line.
package com.baidu.mapapi.search.core;

import java.util.ArrayList;
import java.util.List;

import com.baidu.mapapi.model.LatLng;

public class RouteStep {
	private String instructions;
	private List<LatLng> wayPoints = new ArrayList<LatLng>();

	public String getInstructions() {
		return instructions;
	}

	public void setInstructions(String instructions) {
		this.instructions = instructions;
	}

	public List<LatLng> getWayPoints() {
		return wayPoints;
	}

	public void setWayPoints(List<LatLng> wayPoints) {
		this.wayPoints = wayPoints;
	}
}
