/*
 * Binds one table tile per UnitInfo: a table with both player accounts filled shows as open with
 * both pairing heads, otherwise as closed with the heads hidden, and the table code is shown in
 * either case. updateData swaps the list contents in place and refreshes the view.
 */
package com.seldanex.billiards.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.glide.GlideHelper;
import com.seldanex.billiards.listview.abslistview.CommonAdapter;
import com.seldanex.billiards.listview.abslistview.ViewHolder;
import com.seldanex.billiards.model.UnitInfo;

import java.util.List;

/**
 * @Describe 描述:台桌图对战表
 */
public class BRTableAdapter extends CommonAdapter<UnitInfo> {

    public BRTableAdapter(Context context, List<UnitInfo> datas) {
        super(context, R.layout.home_table_table_normal, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, UnitInfo item, int position) {
        // A null item leaves the recycled tile as it was.
        if (item != null) {
            // Only an empty string counts as missing; a null account fails both equals checks and
            // the tile is drawn as open.
            if ("".equals(item.getSourceaccount()) || "".equals(item.getTargetaccount())) {
                viewHolder.setVisible(R.id.head_pairing_1_rl, false);
                viewHolder.setVisible(R.id.head_pairing_2_rl, false);
                viewHolder.setImageResource(R.id.table_bg_iv, R.drawable.home_br_common_close);
            } else {
                viewHolder.setVisible(R.id.head_pairing_1_rl, true);
                viewHolder.setVisible(R.id.head_pairing_2_rl, true);
                viewHolder.setImageResource(R.id.table_bg_iv, R.drawable.home_br_common_open);
                GlideHelper.showMatchingHeadImg(mContext, (ImageView) viewHolder.getView(R.id.table_head_1_iv), item.getSourceimg());
                GlideHelper.showMatchingHeadImg(mContext, (ImageView) viewHolder.getView(R.id.table_head_2_iv), item.getTargetimg());
            }
            // Set outside the branch so open and closed tiles both show their code.
            viewHolder.setText(R.id.tablecode_tv, item.getCode());
        }
    }

    /**
     * 更新数据
     */
    public void updateData(List<UnitInfo> list) {
        // Clears and refills the adapter's own list instead of replacing the reference; a null
        // list leaves the grid empty.
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }
}
