/*
 * Opens the record group screen with empty data, taps each of its two group buttons, and checks
 * the exact payload each one posts to Home.showMyHide. The two payloads differ only in platform:
 * "00" for the first button and "01" for the second.
 */
package com.evvinia.EvviniaClient.Controller.Member.TransactionRecord;

import static com.evvinia.EvviniaClient.Controller.Ui.*;

import com.evvinia.EvviniaClient.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A record group button asks for its records, mobile ones on platform "00". */
@RunWith(RobolectricTestRunner.class)
public class RecordGroupTest {

	@Test
	public void groupButtonsPostTheirPlatform() throws Exception {
		AppDriver app = new AppDriver();
		RecordGroupController a = app.open(RecordGroupController.class, "{'data':{}}");
		tap(a, "手机交易记录");
		assertData("{'appId':'','mobile':true,'platform':'00'}", app.lastData("Home.showMyHide"));
		tap(a, "网站交易记录");
		assertData("{'appId':'','mobile':true,'platform':'01'}", app.lastData("Home.showMyHide"));
	}
}
