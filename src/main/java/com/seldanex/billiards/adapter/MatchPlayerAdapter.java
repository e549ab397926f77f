/*
 * Binds match players into list rows: each row loads the avatar through GlideHelper, shows the
 * nickname and either a rank or a no-ranking label, and hides its bottom divider when it is the
 * last player. updateData refills the adapter's own list in place and then refreshes the view.
 */
package com.seldanex.billiards.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.glide.GlideHelper;
import com.seldanex.billiards.listview.abslistview.CommonAdapter;
import com.seldanex.billiards.listview.abslistview.ViewHolder;
import com.seldanex.billiards.model.MatchPlayer;

import java.util.List;

public class MatchPlayerAdapter extends CommonAdapter<MatchPlayer> {


    public MatchPlayerAdapter(Context context, int layoutId, List<MatchPlayer> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, MatchPlayer item, int position) {
        //头像图片
        GlideHelper.showMatchDetailHeadImg(mContext,(ImageView) viewHolder.getView(R.id.user_head),item.getUserimg());
        //姓名
        viewHolder.setText(R.id.nickname, item.getNickname());
        //排名
        int rank = item.getRanking();
        // A rank of 0 means the player has no ranking, so the number is blanked and the label
        // switches to the no-ranking text; any other value, such as 3, shows "3" beside the
        // ranking label.
        if(rank==0) {
            viewHolder.setText(R.id.userrank, "");
            viewHolder.setText(R.id.paiming, "暂无排名");
        }else {
            viewHolder.setText(R.id.userrank, rank + "");
            viewHolder.setText(R.id.paiming, "排名");
        }

        // The row is matched to the last item by id, so the divider is hidden on any row whose id
        // equals the last player's id.
        if(item.getId().equals(mDatas.get(getCount()-1).getId())){
            viewHolder.setVisible(R.id.iv_endline,false);
        }else {
            viewHolder.setVisible(R.id.iv_endline,true);
        }
    }

    /**
     * The caller's list is copied into the existing backing list rather than kept; a null list
     * just leaves the adapter empty.
     */
    public void updateData(List<MatchPlayer> list){
        mDatas.clear();
        if(list!=null)
            mDatas.addAll(list);
        notifyDataSetChanged();
    }
}
