/*
 * Tests five pay screens, each opened through the driver with script data. Each test checks what
 * the screen shows and the exact JSON it posts back, key order included. Pay method shows rows
 * only for the types in payList. Order and pay result post to their nextFunc, and both finish when
 * opened with null data. The card picker fills its list from the tableview script action and posts
 * the tapped card. Authentic pay shows the card and posts the code, card tag, expiry and CVV2.
 */
package com.evvinia.EvviniaClient.Controller.Pay;

import static com.evvinia.EvviniaClient.Controller.Pay.PayInfoControllerTest.byText;
import static org.junit.Assert.*;

import android.app.Instrumentation;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evvinia.EvviniaClient.AppDriver;
import com.evvinia.EvviniaClient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

/** Pay method, order, pay result, card picker and authentic pay. */
@RunWith(RobolectricTestRunner.class)
public class PayScreensTest {
	/**
	 * JUnit builds a new instance for every test method, so each test gets its own driver.
	 */
	private final AppDriver app = new AppDriver();

	@Test
	public void payMethodShowsOfferedRowsAndPostsTheType() throws Exception {
		PayMethodController c = app.open(PayMethodController.class, "{\"data\":{\"nextFunc\":\"Pay.onMethod\",\"order\":\"O2\","
				+ "\"payList\":[{\"label\":\"网银支付\",\"type\":\"W\"},{\"label\":\"余额账户支付\",\"type\":\"A\"},{\"label\":\"其他\",\"type\":\"X\"}]}}");
		// With types W, A and X offered, the webview and account rows show, the quick pay row
		// stays hidden, and the empty hint is hidden.
		View account = c.findViewById(R.id.pay_account);
		assertEquals(View.VISIBLE, c.findViewById(R.id.pay_webview).getVisibility());
		assertEquals(View.GONE, c.findViewById(R.id.pay_quick_pay).getVisibility());
		assertEquals(View.VISIBLE, account.getVisibility());
		assertEquals(View.GONE, c.findViewById(R.id.pay_empty_hint).getVisibility());
		((ViewGroup) account).getChildAt(1).performClick();
		assertEquals("{\"pMethod\":{\"type\":\"A\"},\"order\":\"O2\"}", app.lastData("Pay.onMethod").toString());

		// An empty payList shows the empty hint and hides the webview row.
		c = app.open(PayMethodController.class, "{\"data\":{\"payList\":[]}}");
		assertEquals(View.VISIBLE, c.findViewById(R.id.pay_empty_hint).getVisibility());
		assertEquals(View.GONE, c.findViewById(R.id.pay_webview).getVisibility());
	}

	@Test
	public void orderPostsMethodWhenGiven() throws Exception {
		OrderController c = app.open(OrderController.class, "{\"data\":{\"nextFunc\":\"Pay.onOrder\",\"order\":\"O3\",\"pMethod\":{\"type\":\"Q\"}}}");
		byText(c, "确认订单").performClick();
		// A pMethod given in the data is echoed ahead of order. Without one, only the order is
		// posted.
		assertEquals("{\"pMethod\":{\"type\":\"Q\"},\"order\":\"O3\"}", app.lastData("Pay.onOrder").toString());
		c = app.open(OrderController.class, "{\"data\":{\"nextFunc\":\"Pay.onOrder\",\"order\":\"O3\"}}");
		byText(c, "确认订单").performClick();
		assertEquals("{\"order\":\"O3\"}", app.lastData("Pay.onOrder").toString());
		// Null data makes the screen finish at once.
		assertTrue(app.open(OrderController.class, null).isFinishing());
	}

	@Test
	public void payResultShowsResultAndQueriesStatus() throws Exception {
		PayResultController c = app.open(PayResultController.class,
				"{\"data\":{\"result\":\"支付处理中\",\"apOrderId\":\"AP9\",\"nextFunc\":\"Pay.done\"}}");
		assertEquals("支付处理中", ((TextView) c.findViewById(R.id.pay_result_tv)).getText().toString());
		assertEquals(View.GONE, c.findViewById(R.id.footer).getVisibility());
		// The last call is recorded so the test can show that back posts nothing.
		String before = app.lastCall();
		c.findViewById(R.id.titlebar_btn_back).performClick();
		// On this result, back neither finishes the screen nor posts any call.
		assertFalse(c.isFinishing());
		assertEquals(before, app.lastCall());
		byText(c, "查询订单状态").performClick();
		// The query posts apOrderId and the nextFunc value under the name nextFuncName, sent to
		// Pay.onQueryOrderStatus.
		assertEquals("{\"apOrderId\":\"AP9\",\"nextFuncName\":\"Pay.done\"}", app.lastData("Pay.onQueryOrderStatus").toString());
		assertTrue(app.open(PayResultController.class, null).isFinishing());
	}

	@Test
	public void cardPickerListsCardsAndPostsTheTappedOne() throws Exception {
		PayBankCardListController c = app.open(PayBankCardListController.class, "{\"data\":{\"cardAction\":\"Pay.onCard\"}}");
		// Opening the screen alone posts nothing to PayCardList.onShow.
		assertNull(app.lastData("PayCardList.onShow"));
		// Each card is a JSON array, and its fifth element is the text shown in the row.
		app.action("tableview", "reloadTableview", "[[1,\"ICBC\",\"D\",\"x\",\"工行 尾号1111\"],[2,\"CCB\",\"C\",\"y\",\"建行 尾号2222\"]]");
		ListView list = (ListView) c.findViewById(R.id.fl_bankcardlist_tableview);
		assertEquals(2, list.getCount());
		assertEquals("建行 尾号2222", ((TextView) list.getChildAt(1).findViewById(R.id.tv_bankcard)).getText().toString());
		// Tapping row 1 posts that row's whole array under card, to the cardAction from the data.
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertEquals("{\"card\":[2,\"CCB\",\"C\",\"y\",\"建行 尾号2222\"]}", app.lastData("Pay.onCard").toString());
		byText(c, "添加银行卡").performClick();
		// Adding a card posts nothing to PayCardList.onAddCard.
		assertNull(app.lastData("PayCardList.onAddCard"));

		Instrumentation in = ShadowInstrumentation.getInstrumentation();
		// A pause followed by a resume still posts nothing to onShow.
		in.callActivityOnPause(c);
		in.callActivityOnResume(c);
		assertNull(app.lastData("PayCardList.onShow"));
	}

	@Test
	public void authenticPayShowsCardAndPostsCodeAndExpiry() throws Exception {
		AuthenticPayController c = app.open(AuthenticPayController.class,
				"{\"data\":{\"cardNo\":\"6225****8888\",\"bankName\":\"CMB\",\"mobile\":\"139****1111\",\"cardTag\":2}}");
		// The bank code CMB is expected to show as a display name rather than as given.
		assertEquals("招商银行", ((TextView) c.findViewById(R.id.tv_bank_name)).getText().toString());
		assertEquals("6225****8888", ((TextView) c.findViewById(R.id.tv_bank_card_no)).getText().toString());
		assertEquals("139****1111", ((TextView) c.findViewById(R.id.tv_mobile)).getText().toString());
		// With cardTag 2 the authentic pay section shows. The last case, with cardTag 1, expects
		// it hidden.
		assertEquals(View.VISIBLE, c.findViewById(R.id.rl_authentic_pay).getVisibility());
		byText(c, "什么是CVV2？").performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		c.findViewById(R.id.btn_reqMsgCode).performClick();
		// The code request posts nothing to AuthenticPay.onReqCode on this screen.
		assertNull(app.lastData("AuthenticPay.onReqCode"));
		((EditText) c.findViewById(R.id.et_msgcode)).setText("123456");
		((EditText) c.findViewById(R.id.et_expired_month)).setText("09");
		((EditText) c.findViewById(R.id.et_expired_year)).setText("27");
		((EditText) c.findViewById(R.id.et_verify_code)).setText("321");
		byText(c, "确认支付").performClick();
		// cardTag is posted as a number, and neither the card number nor the mobile is sent.
		assertEquals("{\"authCode\":\"123456\",\"cardTag\":2,\"expiredMon\":\"09\",\"expiredYear\":\"27\",\"cvv2\":\"321\"}",
				app.lastData("AuthenticPay.onPay").toString());

		c = app.open(AuthenticPayController.class, "{\"data\":{\"cardNo\":\"1\",\"bankName\":\"CMB\",\"cardTag\":1}}");
		assertEquals(View.GONE, c.findViewById(R.id.rl_authentic_pay).getVisibility());
	}
}
