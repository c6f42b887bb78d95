/*
 * Starts the app through the driver, prints Home's title, start URL and four tab labels, and
 * asserts the start URL. main runs this class under JUnit and exits with 0 on success or 1 on
 * failure, so a shell can check the outcome.
 */
package com.evvinia.EvviniaClient;

import static org.junit.Assert.assertEquals;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.Result;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from its launcher and prints what Home shows. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void launcherLoadsHome() {
		AppDriver app = new AppDriver();
		String url = app.startUrl;
		System.out.println("Title: " + ((TextView) app.home.findViewById(R.id.titlebar_title)).getText());
		System.out.println("WebView loaded: " + url);
		System.out.println("Tabs: " + ((TextView) app.home.findViewById(R.id.tv_home)).getText() + " | "
				+ ((TextView) app.home.findViewById(R.id.tv_search)).getText() + " | "
				+ ((TextView) app.home.findViewById(R.id.tv_mine)).getText() + " | "
				+ ((TextView) app.home.findViewById(R.id.tv_more)).getText());
		// The expected start URL carries mobile=undefined and appversion=1.1 as query parameters.
		assertEquals("http://wds.example/AppForClient/Home/Index?mobile=undefined&appversion=1.1", url);
	}

	public static void main(String[] args) {
		// runClasses honours @RunWith, so Robolectric still sets up the Android environment when
		// the class is started from main.
		Result result = JUnitCore.runClasses(StartApp.class);
		System.out.println(result.wasSuccessful() ? "Home started." : "Home failed: " + result.getFailures());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
