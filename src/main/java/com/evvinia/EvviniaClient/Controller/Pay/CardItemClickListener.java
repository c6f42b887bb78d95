/*
 * On a tap, wraps the card at the tapped position of controller.cards as {"card": ...}, and calls
 * the page function named by controller.cardAction.
 */
package com.evvinia.EvviniaClient.Controller.Pay;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A tapped card is posted to the function named by cardAction.
 */
final class CardItemClickListener implements AdapterView.OnItemClickListener {

    final PayBankCardListController controller;

    CardItemClickListener(PayBankCardListController controller) {
        this.controller = controller;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The position indexes controller.cards directly, so the adapter must show that same
            // list in the same order, as ReloadCardsTask sets it.
            jsonObject.put("card", controller.cards.get(position));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PayBankCardListController.callScript(controller.cardAction, jsonObject);
    }
}
