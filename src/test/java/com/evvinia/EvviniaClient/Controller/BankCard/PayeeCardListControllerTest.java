/*
 * Checks the payee card list screen. Opening it asks the scripts for cards, and a reloadTableview
 * action fills the list. A long press offers deleting one card. The title bar's right button
 * toggles an edit mode with check boxes, select-all and a multi-delete. Each request to the
 * scripts is read back through AppDriver.lastData as the JSON argument of the named function.
 */
package com.evvinia.EvviniaClient.Controller.BankCard;

import static com.evvinia.EvviniaClient.Controller.Pay.PayInfoControllerTest.byText;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.evvinia.EvviniaClient.AppDriver;
import com.evvinia.EvviniaClient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The payee card list. */
@RunWith(RobolectricTestRunner.class)
public class PayeeCardListControllerTest {
	private final AppDriver app = new AppDriver();
	private final PayeeCardListController c = app.open(PayeeCardListController.class, null);
	private final ListView list = (ListView) c.findViewById(R.id.tableView);
	private final TextView right = (TextView) c.findViewById(R.id.titlebar_btn_right);

	private void reload() throws Exception {
		// The screen's request on open carries no data, so lastData returns null.
		assertNull(app.lastData("PayeeCardList.reqBankCardList"));
		app.action("tableview", "reloadTableview", "[{\"cardId\":\"c1\",\"bankName\":\"工商银行\",\"cardNo\":\"6222000011111234\"},"
				+ "{\"cardId\":\"c2\",\"bankName\":\"建设银行\",\"cardNo\":\"6227000022225678\"}]");
		// Idling runs the posted layout work, so getChildAt finds the rows.
		ShadowLooper.idleMainLooper();
	}

	private CheckBox check(int row) {
		// Only laid-out children are reachable this way, so row is a visible row index.
		return (CheckBox) list.getChildAt(row).findViewById(R.id.cell_card_check);
	}

	@Test
	public void listAndDeleteByLongPress() throws Exception {
		reload();
		assertEquals(2, list.getCount());
		assertEquals("建设银行", ((TextView) list.getChildAt(1).findViewById(R.id.cell_card_bank_name)).getText().toString());
		// The context menu for row 0 offers one delete item, labelled with the card number masked
		// to its first four and last four digits.
		list.showContextMenuForChild(list.getChildAt(0));
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		ListView items = menu.getListView();
		assertEquals("删除 6222****1234", items.getAdapter().getItem(0).toString());
		items.performItemClick(null, 0, 0);
		// Picking it posts that card's cardId and its full, unmasked cardNo.
		assertEquals("{\"cardId\":\"c1\",\"cardNo\":\"6222000011111234\"}", app.lastData("PayeeCardList.deletaCard").toString());
		byText(c, "添加银行卡").performClick();
		// Adding a card posts addCard with no data.
		assertNull(app.lastData("PayeeCardList.addCard"));
	}

	@Test
	public void editModeSelectsAndDeletes() throws Exception {
		reload();
		View delete = c.findViewById(R.id.deleteButton);
		// Entering edit mode renames the right button 取消, swaps normalBar for editBar and shows
		// each row's check box.
		right.performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("取消", right.getText().toString());
		assertEquals(View.VISIBLE, c.findViewById(R.id.editBar).getVisibility());
		assertEquals(View.GONE, c.findViewById(R.id.normalBar).getVisibility());
		assertEquals(View.VISIBLE, check(0).getVisibility());
		// Delete stays disabled until at least one card is checked.
		assertFalse(delete.isEnabled());

		check(1).performClick();
		assertTrue(delete.isEnabled());
		delete.performClick();
		// Delete posts only the checked cards, as a toDeleteCards array of cardId and cardNo
		// pairs.
		assertEquals("{\"toDeleteCards\":[{\"cardId\":\"c2\",\"cardNo\":\"6227000022225678\"}]}",
				app.lastData("PayeeCardList.deleteMultiCards").toString());

		View all = c.findViewById(R.id.selectAllButton);
		// The first tap on select-all checks both rows and the second clears them.
		all.performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(check(0).isChecked() && check(1).isChecked());
		all.performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(check(0).isChecked() || check(1).isChecked());

		check(0).performClick();
		// finishDelete removes the checked row c1, leaves 建设银行 unchecked in row 0 and disables
		// delete again.
		app.action("tableview", "finishDelete", null);
		assertEquals(1, list.getCount());
		assertEquals("建设银行", ((TextView) list.getChildAt(0).findViewById(R.id.cell_card_bank_name)).getText().toString());
		assertFalse(check(0).isChecked());
		assertFalse(delete.isEnabled());

		// Leaving edit mode restores the 删除 label and the normal bar and hides the check boxes.
		right.performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("删除", right.getText().toString());
		assertEquals(View.VISIBLE, c.findViewById(R.id.normalBar).getVisibility());
		assertEquals(View.GONE, check(0).getVisibility());
	}
}
