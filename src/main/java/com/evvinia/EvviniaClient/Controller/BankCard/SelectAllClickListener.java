/*
 * Select-all button handler for the payee card list: each click flips allSelected, sets every
 * row's check to match, and refreshes the adapter.
 */
package com.evvinia.EvviniaClient.Controller.BankCard;

import android.view.View;
import android.widget.Button;

import com.evvinia.EvviniaClient.R;

final class SelectAllClickListener
  implements View.OnClickListener
{
  final PayeeCardListController controller;
  private final Button button;
  
  SelectAllClickListener(PayeeCardListController controller, Button button)
  {
    this.controller = controller;
    this.button = button;
  }
  
  @Override
  public final void onClick(View view)
  {
    // The flag flips first, so the branch taken reflects the new state; the first click after
    // entering delete mode selects every row.
    this.controller.allSelected = Boolean.valueOf(!this.controller.allSelected.booleanValue());
    int i;
    if (this.controller.allSelected.booleanValue())
    {
      i = 0;
      while (i < this.controller.cards.size())
      {
        this.controller.selectionMap.put(Integer.valueOf(i), Boolean.valueOf(true));
        i++;
      }
      this.controller.cardAdapter.setSelectionMap(this.controller.selectionMap);
      this.controller.cardAdapter.notifyDataSetChanged();
      // With all rows checked the button shows the unselected_all image. Clearing the rows
      // restores selected_all, the same image deleteBankCard sets on entering delete mode.
      this.button.setBackgroundDrawable(this.controller.getResources().getDrawable(R.drawable.unselected_all));
    }
    else
    {
      for (i = 0; i < this.controller.cards.size(); i++) {
        this.controller.selectionMap.put(Integer.valueOf(i), Boolean.valueOf(false));
      }
      this.controller.cardAdapter.setSelectionMap(this.controller.selectionMap);
      this.controller.cardAdapter.notifyDataSetChanged();
      this.button.setBackgroundDrawable(this.controller.getResources().getDrawable(R.drawable.selected_all));
    }
  }
}
