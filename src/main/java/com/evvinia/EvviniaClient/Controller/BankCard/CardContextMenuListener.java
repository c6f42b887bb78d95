/*
 * Builds the long-press menu for a card row: a delete item that shows the masked card number, and
 * a cancel item.
 */
package com.evvinia.EvviniaClient.Controller.BankCard;

import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;

import com.evvinia.EvviniaClient.R;

import org.json.JSONObject;

final class CardContextMenuListener
  implements View.OnCreateContextMenuListener
{
  final PayeeCardListController controller;

  CardContextMenuListener(PayeeCardListController controller)
  {
    this.controller = controller;
  }
  
  @Override
  public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo)
  {
    // Stores the row so that onContextItemSelected can find the card after the menu closes.
    this.controller.selectedPosition = ((AdapterView.AdapterContextMenuInfo)menuInfo).position;
    String cardNo = ((JSONObject)this.controller.cards.get(this.controller.selectedPosition)).optString("cardNo");
    // Item id 1 is the delete choice the controller acts on. The number is masked to its first and
    // last four digits, e.g. 6222021234567890 shows as 6222****7890, so it needs at least four
    // characters.
    menu.add(0, 1, 0, this.controller.getString(R.string.card_menu_delete) + cardNo.substring(0, 4) + "****" + cardNo.substring(cardNo.length() - 4)).setIcon(android.R.drawable.ic_menu_close_clear_cancel);
    menu.add(0, 0, 0, R.string.card_menu_cancel);
  }
}
