/*
 * Dialog for choosing how many items of one trade-item stack to sell. SetupAndOpen must run first:
 * it stores the item, uses its stack size as the maximum, keeps the callback and opens. OnOpen
 * then resets the quantity to 1. OnRefresh and OnScrollbar show the quantity and the total price,
 * and the yes/no buttons hand the decision, item and quantity to the callback. OnClose clears all
 * of this state.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.Items.Item;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.TradeItem;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;

public class TradeItemQtySelectorMenu extends Menu
{
    protected TradeItemQtyDelegate callback;
    protected Item trade_item_to_sell;
    protected int trade_item_sell_qty;
    protected int max_qty;

    public TradeItemQtySelectorMenu()
    {
        Initialize("Assets\\Screens\\TradeItemQtySelectorMenu.xml");
    }

    /**
     * The callback runs before Close because OnClose nulls both callback and item. Reversing the
     * order would fail on a null callback.
     */
    public void CloseUsingNewValue(/*in*/ boolean do_trade)
    {
        callback.invoke(do_trade, trade_item_to_sell, trade_item_sell_qty);
        Close();
    }

    public MessageStatus OnButton(long clicked_id, short clicked_handle_x, short clicked_handle_y)
    {
        if(clicked_id == get_widget_id(this, "butt_yes"))
        {
            CloseUsingNewValue(true);
        }
        else if(clicked_id == get_widget_id(this, "butt_no"))
        {
            CloseUsingNewValue(false);
        }
        // Every click, including unknown widget ids, is reported handled.
        return MessageStatus.MESSAGE_HANDLED;
    }

    public MessageStatus OnClose()
    {
        trade_item_to_sell = null;
        trade_item_sell_qty = 1;
        max_qty = 1;
        callback = null;

        return super.OnClose();
    }

    public MessageStatus OnOpen()
    {
        trade_item_sell_qty = 1;
        return super.OnOpen();
    }

    public void OnRefresh()
    {
        hide_widget(this, "grp_xboxbuttons");
        activate_widget(this, "grp_pcbuttons");

        // The total price is quantity times unit sell value, for example 3 × 40 = 120.
        int sell_value = trade_item_sell_qty * trade_item_to_sell.GetSellValue();

        // Java's String.format has no %i, so it is swapped for %d before the quantity and price
        // are formatted.
        String trade_item_qty_txt = String.format(cTextSystem.translate_text("[ITEM_SELL_QUESTION]").replace("%i", "%d"), trade_item_sell_qty, sell_value);

        set_text_raw(this, "str_quantity_value", trade_item_qty_txt);
        // A range of 0 to max_qty−1 maps to quantities 1 to max_qty, so a stack of 5 gives 0–4,
        // and the value is set to quantity−1.
        set_scrollbar_range(this, "scroll_shop_quantity", 0L, max_qty - 1);
        set_scrollbar_value(this, "scroll_shop_quantity", trade_item_sell_qty - 1);
    }

    public MessageStatus OnScrollbar(long clicked_id, short position)
    {
        if(clicked_id == get_widget_id(this, "scroll_shop_quantity"))
        {
            // The scrollbar position is zero-based, so position 2 means quantity 3.
            int ui_new_qty = position + 1;

            // An unchanged position skips reformatting the text.
            if(ui_new_qty != trade_item_sell_qty)
            {
                int sell_value = ui_new_qty * trade_item_to_sell.GetSellValue();
                String question = cTextSystem.translate_text("[ITEM_SELL_QUESTION]");
                String questionD = question.replace("%s", "%d");
                String questionFormat = questionD.replace("%i", "%d");
                String trade_item_qty_text = String.format(questionFormat, ui_new_qty, sell_value);
                set_text_raw(this, "str_quantity_value", trade_item_qty_text);
                trade_item_sell_qty = ui_new_qty;
            }
        }
        return MessageStatus.MESSAGE_HANDLED;
    }

    public void SetupAndOpen(/*in*/ TradeItem item, /*in*/ TradeItemQtyDelegate completed_callback)
    {
        trade_item_to_sell = item;
        // The stack size caps the quantity through the scrollbar range set in OnRefresh.
        max_qty = item.stacksize;
        callback = completed_callback;

        Open();
    }
}
