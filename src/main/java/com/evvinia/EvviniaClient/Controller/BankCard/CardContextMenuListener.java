package com.evvinia.EvviniaClient.Controller.BankCard;

import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

final class CardContextMenuListener
  implements View.OnCreateContextMenuListener
{
  final PayeeCardListController controller;

  CardContextMenuListener(PayeeCardListController paramPayeeCardListController)
  {
    this.controller = paramPayeeCardListController;
  }
  
  @Override
  public final void onCreateContextMenu(ContextMenu paramContextMenu, View paramView, ContextMenu.ContextMenuInfo paramContextMenuInfo)
  {
    int i = ((AdapterView.AdapterContextMenuInfo)paramContextMenuInfo).position;
    this.controller.selectedPosition = i;
    String str = ((JSONObject)this.controller.cards.get(this.controller.selectedPosition)).optString("cardNo");
    paramContextMenu.add(0, 1, 0, this.controller.getString(2131231075) + str.substring(0, 4) + "****" + str.substring(str.length() - 4)).setIcon(17301560);
    paramContextMenu.add(0, 0, 0, 2131231056);
  }
}
