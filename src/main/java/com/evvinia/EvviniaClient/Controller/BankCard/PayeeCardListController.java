/*
 * Shows the user's payee bank cards in a list and lets cards be added or deleted through script
 * calls. onShow requests the list. The reloadTableview and finishDelete actions then reach
 * handleAction, which posts a CardListUpdateRunnable to refresh the adapter. The listener classes
 * share cards, selectionMap and allSelected: the right button toggles delete mode, the select-all
 * button marks every row, and a long press offers deleting a single card. selectionMap is keyed by
 * row index and must hold an entry for each index below cards.size(), because several loops unbox
 * its values without a null check.
 */
package com.evvinia.EvviniaClient.Controller.BankCard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.Controller.BaseController;
import com.evvinia.EvviniaClient.adapter.CardListAdapter;
import com.evvinia.EvviniaClient.util.JsonArrayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayeeCardListController
  extends BaseController
{
  /**
   * Whether the select-all button currently has every row checked; it is reset to false on
   * entering delete mode.
   */
  Boolean allSelected;
  CardListAdapter cardAdapter;
  List cards;
  private Boolean editMode = Boolean.valueOf(false);
  private RelativeLayout editBar;
  private RelativeLayout normalBar;
  /**
   * Row of the last long-pressed card, set by CardContextMenuListener.
   */
  int selectedPosition;
  /**
   * Maps row index to checked flag; entries past the end of cards can remain, but every loop stops
   * at cards.size().
   */
  Map selectionMap;
  private ListView tableView;
  
/**
 * Posts the update instead of running it inline, so the adapter change runs through the handler
 * after the current action returns.
 */
private void updateCards(List cardList)
{
  this.handler.post(new CardListUpdateRunnable(this, cardList));
  }
  
  /**
   * Toggles delete mode; the overload that takes a View sends the delete request. Entering the
   * mode clears every check and the select-all state, while leaving it keeps the checks but hides
   * them.
   */
  final void deleteBankCard()
  {
    int i = 0;
    this.editMode = Boolean.valueOf(!this.editMode.booleanValue());
    if (this.editMode.booleanValue())
    {
        this.rightButton.setText(getString(R.string.app_cancel));
      // The select-all button's image is reset to match allSelected being false.
      Button bt = (Button)this.findViewById(R.id.selectAllButton);
      bt.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.selected_all));
      this.allSelected = Boolean.valueOf(false);
      while (i < this.cards.size())
      {
        this.selectionMap.put(Integer.valueOf(i), Boolean.valueOf(false));
        i++;
      }
      this.cardAdapter.setSelectionMap(this.selectionMap);
      this.cardAdapter.setEditMode(this.editMode.booleanValue());
      this.cardAdapter.notifyDataSetChanged();
      // normalBar and editBar are swapped, so only one toolbar shows at a time.
      this.normalBar.setVisibility(View.GONE);
      this.editBar.setVisibility(View.VISIBLE);
    }
    else
    {
        this.rightButton.setText(getString(R.string.app_common_delete));
      this.cardAdapter.setEditMode(this.editMode.booleanValue());
      this.cardAdapter.notifyDataSetChanged();
      this.normalBar.setVisibility(View.VISIBLE);
      this.editBar.setVisibility(View.GONE);
    }
  }
  
  @Override
  protected final View findViewByName(String name)
  {
    if (name == null) {
      return null;
    }
    if ("tableview".equals(name)) {
      return this.tableView;
    }
    return super.findViewByName(name);
  }
  
  @Override
  protected final void initLayout()
  {
    setContentView(R.layout.ui_bank_card_list);
  }
  
  @Override
  protected final void handleAction(View view, String tag, Object value)
  {
    if (tag != null) {
      if ("reloadTableview".equals(tag)) {
        // A reload aimed at any other view falls through to the base handler; value must be a
        // JSONArray of card objects.
        if (this.tableView.equals((ListView)view))
        {
          this.cards.clear();
          updateCards(JsonArrayUtil.toList((JSONArray)value));
          return;
        }
      } else if ("finishDelete".equals(tag)) {
        // Checked rows are collected first and then removed in one removeAll call, because
        // removing by index inside the loop would shift the later indexes. Example: of five cards
        // with rows 1 and 3 checked, three remain, and rows 0 to 2 are reset to unchecked.
        Map selectionResult = this.cardAdapter.getSelectionMap();
    	 List removedCards = new LinkedList();
        for (int i = 0; i < this.cards.size(); i++) {
          if (((Boolean)selectionResult.get(Integer.valueOf(i))).booleanValue()) {
            removedCards.add(cards.get(i));
          }
        }
        this.cards.removeAll(removedCards);
        for (int i = 0; i < this.cards.size(); i++) {
          this.selectionMap.put(Integer.valueOf(i), Boolean.valueOf(false));
        }
        // This is the same list object, so CardListUpdateRunnable keeps the adapter's list and
        // only resets the selection state.
        updateCards(this.cards);
        return;
      }
      super.handleAction(view, tag, value);
    }
  }
  
  public void addBankCard(View view)
  {
    callScript("PayeeCardList.addCard", null);
  }
  
  @Override
  protected final String getTitleText()
  {
    return getString(R.string.payee_card_list_title);
  }
  
  @Override
  protected final String getSubtitle()
  {
    return getString(R.string.payee_card_list_subtitle);
  }

  @Override
  protected final String getActionTitle()
  {
      return getString(R.string.app_message_select_bankcard); 
  }
  
  /**
   * Sends the cardId and cardNo of each checked card as toDeleteCards; with nothing checked the
   * array is empty, and the script is still called.
   */
  public void deleteBankCard(View view)
  {
    Map selection = this.cardAdapter.getSelectionMap();
    JSONObject param = new JSONObject();
    JSONArray toDeleteCards = new JSONArray();
    for (int i = 0; i < this.cards.size(); i++)
    {
      JSONObject listItem = new JSONObject();
      if (((Boolean)selection.get(Integer.valueOf(i))).booleanValue()) {
        try
        {
          JSONObject card = (JSONObject)this.cards.get(i);
          listItem.put("cardId", card.optString("cardId"));
          listItem.put("cardNo", card.optString("cardNo"));
          toDeleteCards.put(listItem);
        }
        catch (JSONException e1)
        {
          e1.printStackTrace();
        }
      }
    }
    try
    {
      param.put("toDeleteCards", toDeleteCards);
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    callScript("PayeeCardList.deleteMultiCards", param);
  }
  
  @Override
  protected final void onShow()
  {
    // The card list is requested again each time the screen is shown.
    callScript("PayeeCardList.reqBankCardList", null);
  }
  
  @Override
  public boolean onContextItemSelected(MenuItem itemPressed)
  {
    // Id 1 is the delete item added in CardContextMenuListener; the cancel item, id 0, only
    // reaches the base call.
    if (itemPressed.getItemId() == 1)
    {
      JSONObject param = new JSONObject();
      try
      {
        JSONObject selectedCard = (JSONObject)this.cards.get(this.selectedPosition);
        param.put("cardId", selectedCard.optString("cardId"));
        param.put("cardNo", selectedCard.optString("cardNo"));
      }
      catch (JSONException e1)
      {
        e1.printStackTrace();
      }
      callScript("PayeeCardList.deletaCard", param);
    }
    return super.onContextItemSelected(itemPressed);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    this.hideTitleBar = false;
    super.onCreate(savedInstanceState);
    // cards must exist before the adapter is built below and before any posted update reads it.
    cards = new ArrayList<JSONObject>();
    this.tableView = ((ListView)findViewById(R.id.tableView));
    // Both toolbars are inflated into wrapper layouts and added to the top bar; editBar starts
    // hidden, so normal mode shows first.
    LinearLayout topToolBar = (LinearLayout)findViewById(R.id.topToolBar);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    LinearLayout normalBarContainer = new LinearLayout(this);
    LinearLayout deleteBarContainer = new LinearLayout(this);
    normalBarContainer.setLayoutParams(params);
    deleteBarContainer.setLayoutParams(params);
    LayoutInflater.from(this).inflate(R.layout.layout_card_addcard_button, normalBarContainer);
    LayoutInflater.from(this).inflate(R.layout.custom_select_toolbar, deleteBarContainer);
    topToolBar.addView(normalBarContainer);
    topToolBar.addView(deleteBarContainer);
    this.editBar = ((RelativeLayout)findViewById(R.id.editBar));
    this.normalBar = ((RelativeLayout)findViewById(R.id.normalBar));
    this.editBar.setVisibility(View.GONE);
    this.selectionMap = new HashMap();
    Button selectAllButton = (Button)findViewById(R.id.selectAllButton);
    Button deleteButton = (Button)findViewById(R.id.deleteButton);
    this.cardAdapter = new CardListAdapter(this, selectAllButton, deleteButton);
    this.cardAdapter.setCards(this.cards);
    cardAdapter.setEditMode(editMode);
    this.cardAdapter.setSelectionMap(this.selectionMap);
    this.tableView.setAdapter(this.cardAdapter);
    this.tableView.setOnCreateContextMenuListener(new CardContextMenuListener(this));
    // The base class's right button is reused as the delete-mode toggle, with its background
    // removed so only the text shows.
    this.rightButton.setVisibility(View.VISIBLE);
    this.rightButton.setText(getString(R.string.app_common_delete));
    this.rightButton.setBackgroundDrawable(null);
    this.rightButton.setOnClickListener(new DeleteModeClickListener(this));
    selectAllButton.setOnClickListener(new SelectAllClickListener(this, selectAllButton));
    this.allSelected = Boolean.valueOf(false);
  }
  
}
