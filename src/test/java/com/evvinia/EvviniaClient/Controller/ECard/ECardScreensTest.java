/*
 * Opens each e-card screen as the scripts would and checks traffic both ways. One direction is the
 * JSON each screen posts to window.Controller.ECard and the related functions. The other is how
 * screens render the data and table actions sent back to them. The list, addList, hasMore and
 * loadMoreError actions drive the LoadMoreAdapter-based lists, so a list's count includes the
 * trailing more row while hasMore is true. The detail screen's QR code is decoded back with the
 * zxing reader.
 */
package com.evvinia.EvviniaClient.Controller.ECard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.evvinia.EvviniaClient.Controller.Ui.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evvinia.EvviniaClient.AppDriver;
import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.Widget.MobileVerifyView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The e-card list, detail, password and record screens as the scripts open them. */
@RunWith(RobolectricTestRunner.class)
public class ECardScreensTest {
	private final AppDriver app = new AppDriver();

	@Test
	public void cardListFillsAndTapOpensThatCard() throws Exception {
		ECardNewListController a = app.open(ECardNewListController.class, "{'data':{}}");
		// Opening the list requests cards at once, with no data.
		assertEquals("window.Controller.ECard.reqCardList()", app.lastCall());
		app.action("table", "list", "{'list':[{'brandId':'b1','customId':'c1','openBrh':'o1','brandName':'A'}]}");
		// addList appends after the rows set by list, so card B lands at position 1.
		app.action("table", "addList", "{'list':[{'brandId':'b2','customId':'c2','openBrh':'o2','brandName':'B'}]}");
		app.action("table", "hasMore", "true");
		ListView list = (ListView) a.findViewById(R.id.list_view);
		ListAdapter rows = list.getAdapter();
		// One card from list, one from addList and the more row make 3.
		assertEquals(3, rows.getCount());
		assertEquals("B", text(rows.getView(1, null, list), R.id.cell_ecard_name));
		// The more row is a bare TextView showing the loading text.
		assertEquals("正在加载更多…", ((TextView) rows.getView(2, null, list)).getText().toString());
		app.action("table", "loadMoreError", null);
		// getView reads the error flag each time it builds the more row, so a freshly built row
		// shows the failure text.
		assertEquals("加载失败", ((TextView) rows.getView(2, null, list)).getText().toString());

		list.performItemClick(rows.getView(0, null, list), 0, 0);
		// A tap posts only the card's brandId, customId and openBrh, not its brandName.
		assertData("{'brandId':'b1','customId':'c1','openBrh':'o1'}", app.lastData("window.Controller.ECard.showECardDetail"));
		list.performItemClick(rows.getView(1, null, list), 1, 1);
		assertData("{'brandId':'b2','customId':'c2','openBrh':'o2'}", app.lastData("window.Controller.ECard.showECardDetail"));
	}

	/** A finger's tap on a shown row of the list. */
	private static void touch(ListView list, int row) {
		View v = list.getChildAt(row);
		// The touch lands at the row's vertical middle, 10 px from the left, as a down and an up
		// 50 ms apart; the idle second lets the list's click handling run.
		float y = (v.getTop() + v.getBottom()) / 2f;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	@Test
	public void moreRowIgnoresTapsAndListReplacesCards() throws Exception {
		ECardNewListController a = app.open(ECardNewListController.class, "{'data':{}}");
		app.action("table", "list", "{'list':[{'customId':'c1'}]}");
		app.action("table", "hasMore", "true");
		ListView list = (ListView) a.findViewById(R.id.list_view);
		touch(list, 0);
		assertEquals("c1", app.lastData("window.Controller.ECard.showECardDetail").getString("customId"));
		String opened = app.lastCall();
		// isEnabled is false for the more row, so a tap on it posts nothing and the last call is
		// unchanged.
		touch(list, 1);
		assertEquals(opened, app.lastCall());

		// A second list action replaces the earlier cards instead of appending, and hasMore false
		// drops the more row, leaving a count of 1.
		app.action("table", "list", "{'list':[{'customId':'c3'}]}");
		app.action("table", "hasMore", "false");
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		assertEquals("c3", app.lastData("window.Controller.ECard.showECardDetail").getString("customId"));
	}

	@Test
	public void detailShowsCardAndPostsItsActions() throws Exception {
		ECardDetailController a = app.open(ECardDetailController.class, "{'data':{'brandName':'咖啡卡','prdtType':'1',"
				+ "'availBalance':'000012345','expiredDate':'20261231','customId':'C42','brandId':'B1','openBrh':'O1',"
				+ "'merchInfo':{'merchType':'2','merchName':'M','desc':'D','address':'Road 1','phone':'01012345',"
				+ "'addrX':'116.4','addrY':'39.9'}}}");
		assertEquals("咖啡卡", text(a, R.id.name_text));
		// availBalance is divided by 100 and shown with two decimals: 000012345 becomes 123.45元
		// for prdtType 1.
		assertEquals("123.45元", text(a, R.id.remain_money_text));
		assertEquals("有效期至：20261231", text(a, R.id.expire_text));
		// merchType 2 selects merch_icon_2.
		assertEquals(R.drawable.merch_icon_2, art(((ImageView) a.findViewById(R.id.merch_icon)).getDrawable()));
		// The barcode image's pixels are decoded with zxing, which must return the customId.
		Bitmap qr = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.barcode)).getDrawable()).getBitmap();
		int[] pixels = new int[qr.getWidth() * qr.getHeight()];
		qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
		assertEquals("C42", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

		((View) a.findViewById(R.id.address_text).getParent()).performClick();
		// Tapping the address row posts addrX as lon and addrY as lat.
		assertData("{'lon':'116.4','lat':'39.9'}", app.lastData("window.Scene.showBaseMap"));
		((View) a.findViewById(R.id.phone_text).getParent()).performClick();
		// Tapping the phone row starts a dial intent for that number instead of a script call.
		Intent dial = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:01012345", dial.getDataString());
		tap(a, "修改密码");
		// Both buttons post the same customId, brandId and openBrh.
		assertData("{'customId':'C42','brandId':'B1','openBrh':'O1'}", app.lastData("window.Controller.ECard.showECardModifyPwd"));
		tap(a, "交易记录");
		assertData("{'customId':'C42','brandId':'B1','openBrh':'O1'}", app.lastData("window.Controller.ECard.showECardRecord"));
	}

	private ECardDetailController detail(String type, String balance) {
		// The data holds only prdtType, availBalance and merchType 9, so the other fields are
		// missing.
		return app.open(ECardDetailController.class, "{'data':{'prdtType':'" + type + "','availBalance':'" + balance
				+ "','merchInfo':{'merchType':'9'}}}");
	}

	@Test
	public void detailBalanceRowsAndEmptyFields() throws Exception {
		// 5 shows as 0.05元 and 0000 as 0.00元.
		assertEquals("0.05元", text(detail("1", "5"), R.id.remain_money_text));
		assertEquals("0.00元", text(detail("1", "0000"), R.id.remain_money_text));
		// prdtType 3 counts uses instead of money: the label becomes 剩余次数： and the value 7次.
		ECardDetailController count = detail("3", "7");
		assertEquals("剩余次数：", text(count, R.id.remain_text));
		assertEquals("7次", text(count, R.id.remain_money_text));

		ECardDetailController other = detail("2", "100");
		// prdtType 2 hides the balance row.
		assertEquals(View.GONE, ((View) other.findViewById(R.id.remain_money_text).getParent()).getVisibility());
		// With no address, phone or customId in the data, their rows and the barcode are hidden.
		assertEquals(View.GONE, ((View) other.findViewById(R.id.address_text).getParent()).getVisibility());
		assertEquals(View.GONE, ((View) other.findViewById(R.id.phone_text).getParent()).getVisibility());
		assertEquals(View.GONE, other.findViewById(R.id.barcode).getVisibility());
		// merchType 9 falls back to the default icon, and an absent merchant name shows 暂无.
		assertEquals(R.drawable.merch_icon_default, art(((ImageView) other.findViewById(R.id.merch_icon)).getDrawable()));
		assertEquals("暂无", text(other, R.id.merch_name_text));
	}

	@Test
	public void modifyPwdPostsBothLengths() throws Exception {
		ECardModifyPwdController a = app.open(ECardModifyPwdController.class, "{'data':{'customId':'c1','brandId':'b1','openBrh':'o1'}}");
		((EditText) a.findViewById(R.id.old_pwd_input)).setText("1234");
		((EditText) a.findViewById(R.id.new_pwd_input)).setText("654321");
		((EditText) a.findViewById(R.id.confirm_pwd_input)).setText("654321");
		tap(a, "确定");
		// Both password lengths go out with the passwords, oldPwd_len 4 and pwd_len 6, and
		// customId is posted under the key custId.
		assertData("{'oldPwd':'1234','newPwd':'654321','confirmPwd':'654321','oldPwd_len':4,'pwd_len':6,"
				+ "'custId':'c1','brandId':'b1','openBrh':'o1'}", app.lastData("window.Controller.ECard.onConfirmModifyPwd"));
		tap(a, "忘记密码");
		// Forgot-password posts to ECard.onShowResetPwd, without the window.Controller prefix.
		assertData("{'custId':'c1','brandId':'b1','openBrh':'o1'}", app.lastData("ECard.onShowResetPwd"));
	}

	@Test
	public void recordsAskForLastMonthAndListUnderHeader() throws Exception {
		ECardRecordListController a = app.open(ECardRecordListController.class, "{'data':{'customId':'c1','brandId':'b1','openBrh':'o1'}}");
		SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
		Calendar c = Calendar.getInstance();
		// The expected range is built as today back one month, formatted yyyyMMdd.
		String end = day.format(c.getTime());
		c.add(Calendar.MONTH, -1);
		assertData("{'custId':'c1','brandId':'b1','openBrh':'o1','beginDate':'" + day.format(c.getTime()) + "','endDate':'"
				+ end + "'}", app.lastData("window.Controller.ECard.reqECardRecordList"));
		// Kept to show that a later click posts no new call.
		String asked = app.lastCall();

		app.action("table", "list", "{'list':[{'date':'20240101','amount':'-5.00','desc':'消费'}]}");
		app.action("table", "hasMore", "true");
		ListView list = (ListView) a.findViewById(R.id.list_view);
		ListAdapter rows = list.getAdapter();
		// One record plus hasMore gives 3 rows: a header row at position 0, then the record, then
		// the more row.
		assertEquals(3, rows.getCount());
		// Header and record rows each hold three TextViews in the same order, so child i of each
		// pairs a label with its value.
		ViewGroup head = (ViewGroup) rows.getView(0, null, list), row = (ViewGroup) rows.getView(1, null, list);
		for (int i = 0; i < 3; i++) {
			assertEquals(new String[] {"日期 20240101", "金额 -5.00", "说明 消费"}[i],
					((TextView) head.getChildAt(i)).getText() + " " + ((TextView) row.getChildAt(i)).getText());
		}
		// The header click is handled, since performItemClick returns true when an item click
		// listener is set, yet nothing is posted and the record request stays the last call.
		assertTrue(list.performItemClick(rows.getView(0, null, list), 0, 0));
		assertEquals(asked, app.lastCall());
	}

	@Test
	public void resetPwdStepsPostMobileCodeAndNewPwd() throws Exception {
		ECardResetPwdController r = app.open(ECardResetPwdController.class, "{'data':{'custId':'c1','brandId':'b1'}}");
		// The mobile verify view is found by its tag anywhere in the window.
		MobileVerifyView verify = (MobileVerifyView) r.getWindow().getDecorView().findViewWithTag("mobileVerifyView");
		verify.getEt_mobile().setText("13800000000");
		verify.getEt_code().setText("123456");
		tap(r, "下一步");
		// Next posts custId and brandId from the opening data, together with the typed mobile and
		// code.
		assertData("{'custId':'c1','brandId':'b1','mobile':'13800000000','code':'123456'}", app.lastData("ResetPwd.onNext"));

		ECardResetPwdSubmitController s = app.open(ECardResetPwdSubmitController.class,
				"{'title':'重置密码','data':{'nextFunc':'ECard.onResetPwd'}}");
		// The submit screen takes its title from the opening JSON's title.
		assertEquals("重置密码", text(s, R.id.titlebar_title));
		((EditText) s.findViewById(R.id.pwd_input)).setText("111222");
		((EditText) s.findViewById(R.id.reset_confirm_pwd_input)).setText("111223");
		tap(s, "提交");
		// The nextFunc from the opening data receives both passwords as typed, even when they
		// differ.
		assertData("{'pwd':'111222','confirmPwd':'111223'}", app.lastData("ECard.onResetPwd"));
	}
}
