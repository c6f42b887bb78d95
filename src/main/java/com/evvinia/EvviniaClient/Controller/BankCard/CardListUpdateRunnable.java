/*
 * Applies a card list to the payee list screen; the controller posts it through its handler, so
 * the adapter changes run there.
 */
package com.evvinia.EvviniaClient.Controller.BankCard;

import java.util.List;

final class CardListUpdateRunnable
  implements Runnable
{
	final PayeeCardListController controller;
	private final List cardList;
  
  CardListUpdateRunnable(PayeeCardListController controller, List cardList)
  {
    this.controller = controller;
    this.cardList = cardList;
  }
  
  @Override
  public final void run()
  {
    // setCards is skipped when the same list object comes back, as it does after an in-place
    // deletion.
    if (this.controller.cards != this.cardList) {
      this.controller.cardAdapter.setCards(this.cardList);
    }
    this.controller.cards = this.cardList;
    // Every row starts unselected after an update.
    for (int i = 0; i < this.controller.cards.size(); i++) {
      this.controller.selectionMap.put(Integer.valueOf(i), Boolean.valueOf(false));
    }
    this.controller.cardAdapter.setSelectionMap(this.controller.selectionMap);
    this.controller.cardAdapter.resetState();
    this.controller.cardAdapter.notifyDataSetChanged();
  }
}
