// Stand-in for the Baidu map SDK: the route search service (no searches are made here).
package com.baidu.mapapi.search.route;

public class RoutePlanSearch {
	private RoutePlanSearch() {
	}

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}
}
