/*
 * Points the card adapter at controller.cards and redraws the list. It must run on the main
 * thread, because notifyDataSetChanged updates views.
 */
package com.evvinia.EvviniaClient.Controller.Pay;

/**
 * Shows the reloaded cards in the list.
 */
final class ReloadCardsTask implements Runnable {

    final PayBankCardListController controller;

    ReloadCardsTask(PayBankCardListController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.cardAdapter.setData(controller.cards);
        controller.cardAdapter.notifyDataSetChanged();
    }
}
