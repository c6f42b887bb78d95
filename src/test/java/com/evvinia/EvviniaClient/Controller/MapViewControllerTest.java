/*
 * Robolectric tests of the map screen for one place. They open it with PLACE as args and check the
 * name and address views and the overlays on its baiduMap. They click the search buttons and read
 * the data sent to the page. To show a route, route() stores a line on the application and then
 * calls onActivityResult, and the tests check which overlay manager and markers result. The
 * helpers text, tap, art and assertData come from Ui.
 */
package com.evvinia.EvviniaClient.Controller;

import static com.evvinia.EvviniaClient.Controller.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.evvinia.EvviniaClient.AppDriver;
import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.Common.MyApplication;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The map of a place, route searches, the found route drawn, its icons and its sliding panel. */
@RunWith(RobolectricTestRunner.class)
public class MapViewControllerTest {
	/**
	 * Single-quoted JSON. The search checks add a flag by replacing the closing brace, for example
	 * giving ...,'lon':'116.4','drive':true}.
	 */
	private static final String PLACE = "{'name':'店','address':'路1号','lat':'39.9','lon':'116.4'}";
	private final AppDriver app = new AppDriver();

	private MapViewController open() {
		return app.open(MapViewController.class, "{'data':" + PLACE + "}");
	}

	/**
	 * Builds a two-step line, where only the first step has waypoints, from 39.8,116.3 to the
	 * place itself. It stores the line on the application and delivers result code 10 with no
	 * intent, which makes the screen draw it.
	 */
	@SuppressWarnings("unchecked")
	private static void route(MapViewController a, RouteLine line) {
		RouteStep left = new RouteStep();
		left.setInstructions("左转");
		left.setWayPoints(Arrays.asList(new LatLng(39.8, 116.3), new LatLng(39.85, 116.3)));
		RouteStep ahead = new RouteStep();
		ahead.setInstructions("直行");
		line.setSteps(Arrays.asList(left, ahead));
		line.setStarting(RouteNode.location(new LatLng(39.8, 116.3)));
		line.setTerminal(RouteNode.location(new LatLng(39.9, 116.4)));
		((MyApplication) a.getApplication()).setRouteLine(line);
		a.onActivityResult(0, 10, null);
	}

	/**
	 * After a route is drawn, index 0 holds the start marker, as the checks on its position show.
	 */
	private static Marker marker(MapViewController a, int i) {
		return (Marker) a.baiduMap.getOverlays().get(i);
	}

	@Test
	public void mapShowsPlaceSearchesAndDrawsRoute() throws Exception {
		MapViewController a = open();
		assertEquals("店", text(a, R.id.name));
		assertEquals("路1号", text(a, R.id.address));
		List<Overlay> drawn = a.baiduMap.getOverlays();
		assertEquals(1, drawn.size());
		assertEquals(39.9, marker(a, 0).getPosition().latitude, 0);
		assertEquals(116.4, marker(a, 0).getPosition().longitude, 0);
		// The map opens on the place's single marker at zoom 15.
		assertEquals(15f, a.baiduMap.getMapStatusUpdate().zoom, 0);

		a.findViewById(R.id.drive).performClick();
		assertData(PLACE.replace("}", ",'drive':true}"), app.lastData("window.TicketDetail.routeSearch"));
		a.findViewById(R.id.transit).performClick();
		assertData(PLACE.replace("}", ",'transit':true}"), app.lastData("window.TicketDetail.routeSearch"));
		a.findViewById(R.id.walk).performClick();
		assertData(PLACE.replace("}", ",'walk':true}"), app.lastData("window.TicketDetail.routeSearch"));

		// Drawing a route hides the tabs, shows the panel with one list row per step and raises
		// the overlay count from 1 to 3.
		route(a, new DrivingRouteLine());
		assertEquals(View.GONE, a.findViewById(R.id.tabs_container).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.map_container).getVisibility());
		ListView steps = (ListView) a.findViewById(R.id.routeList);
		assertEquals(2, steps.getAdapter().getCount());
		assertEquals("直行", ((TextView) steps.getAdapter().getView(1, null, steps)).getText().toString());
		assertTrue(a.overlayManager instanceof CustomDrivingOverlay);
		assertEquals(3, drawn.size());
		assertEquals(39.8, marker(a, 0).getPosition().latitude, 0);
		// Resource id 0 here means the marker keeps the default start icon.
		assertEquals(0, marker(a, 0).getIcon().getResourceId());

		// Switching icons keeps three overlays, so the start and end markers are replaced rather
		// than added.
		tap(a, "自定义起终点图标");
		assertEquals(3, drawn.size());
		assertEquals(R.drawable.icon_incity_out, marker(a, 0).getIcon().getResourceId());
		assertEquals(R.drawable.icon_incity_in, marker(a, 1).getIcon().getResourceId());
		tap(a, "系统起终点图标");
		assertEquals(0, marker(a, 0).getIcon().getResourceId());
	}

	/**
	 * Before any route, tapping for custom icons adds nothing. After two routes the count is still
	 * 3, so the earlier route is removed.
	 */
	@Test
	public void routeKindPicksItsOverlay() {
		MapViewController a = open();
		tap(a, "自定义起终点图标");
		assertEquals(1, a.baiduMap.getOverlays().size());
		route(a, new TransitRouteLine());
		assertTrue(a.overlayManager instanceof CustomTransitOverlay);
		route(a, new WalkingRouteLine());
		assertTrue(a.overlayManager instanceof CustomWalkingOverlay);
		assertEquals(3, a.baiduMap.getOverlays().size());
	}

	/**
	 * Runs the animation from start time 0 to 1000 ms so that its end state is applied to the
	 * panel.
	 */
	private static void runToEnd(Animation animation) {
		animation.getTransformation(0, new Transformation());
		animation.getTransformation(1000, new Transformation());
	}

	@Test
	public void panelButtonSlidesMapAndSwapsArrow() {
		MapViewController a = open();
		ImageButton arrow = (ImageButton) a.findViewById(R.id.right_bottom_icon);
		View panel = a.findViewById(R.id.map_container);
		// A negative bottom margin keeps the panel pushed below the screen until it is opened.
		int hidden = ((ViewGroup.MarginLayoutParams) panel.getLayoutParams()).bottomMargin;
		assertTrue(hidden < 0);
		// Opening shows the up arrow and slides the margin to 0. Closing shows the down arrow and
		// restores the hidden margin.
		arrow.performClick();
		assertEquals(R.drawable.navigation_up, art(arrow.getDrawable()));
		runToEnd(panel.getAnimation());
		assertEquals(0, ((ViewGroup.MarginLayoutParams) panel.getLayoutParams()).bottomMargin);
		arrow.performClick();
		assertEquals(R.drawable.navigation_down, art(arrow.getDrawable()));
		runToEnd(panel.getAnimation());
		assertEquals(hidden, ((ViewGroup.MarginLayoutParams) panel.getLayoutParams()).bottomMargin);
	}

	@Test
	public void closesWithoutData() {
		// Args with no data field make the screen finish at once.
		assertTrue(app.open(MapViewController.class, "{}").isFinishing());
	}
}
