/*
 * Renders a user's cards in a RecyclerView, choosing the card artwork from a substring of the card
 * name and showing the balance in whole yuan.
 */
package com.seldanex.billiards.adapter;

import android.content.Context;

import com.seldanex.billiards.R;
import com.seldanex.billiards.listview.recyclerview.CommonAdapter;
import com.seldanex.billiards.listview.recyclerview.base.ViewHolder;
import com.seldanex.billiards.model.UserCars;

import java.util.List;

public class PersonCardsAdapter extends CommonAdapter<UserCars> {

  public PersonCardsAdapter(Context context, int layoutId, List<UserCars> datas) {
    super(context, layoutId, datas);
  }

  @Override protected void convert(ViewHolder holder, UserCars userCars, int position) {
    // A null item leaves the recycled row exactly as it was.
    if (userCars != null) {
      // The color is reset to white first because holders are recycled; only the first card type
      // below switches the text to the gold tone.
      holder.setTextColorRes(R.id.tv_money, R.color.cFFFFFF);
      // Matching is by substring and the first matching branch wins, so the order of these checks
      // matters; a name that matches none keeps whatever image the recycled holder last showed.
      if (userCars.getCardname().contains("联8000元65折")) {
        holder.setTextColorRes(R.id.tv_money, R.color.cC89C5E);
        holder.setImageResource(R.id.iv_default_card, R.drawable.people_card_black);
      } else if (userCars.getCardname().contains("联3000元70折")) {
        holder.setImageResource(R.id.iv_default_card, R.drawable.people_card_pink);
      } else if (userCars.getCardname().contains("联2000元75折")) {
        holder.setImageResource(R.id.iv_default_card, R.drawable.people_card_blue);
      } else if (userCars.getCardname().contains("联1000元80折")) {
        holder.setImageResource(R.id.iv_default_card, R.drawable.people_card_brown);
      } else if (userCars.getCardname().contains("联500元85折")) {
        holder.setImageResource(R.id.iv_default_card, R.drawable.people_card_green);
      } else if (userCars.getCardname().contains("联300元88折")) {
        holder.setImageResource(R.id.iv_default_card, R.drawable.people_card_yellow);
      } else if (userCars.getCardname().contains("联200元92折")) {
        holder.setImageResource(R.id.iv_default_card, R.drawable.people_card_red);
      }
      // The (int) cast applies to the parsed double before the integer division by 100, so a
      // balance of "12345.6" becomes 12345 and then 123, dropping any fraction; a non-numeric
      // balance makes parseDouble throw.
      holder.setText(R.id.tv_money, "￥ "+
          ((int) Double.parseDouble(userCars.getBalance()) / 100));
    }
  }
}
