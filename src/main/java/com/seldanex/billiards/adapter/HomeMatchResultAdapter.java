/*
 * Binds one RecyclerView row per MatchResult: avatar, nickname, ranking, a text label for the
 * grade change, colours that depend on whether the entry is cancelled, and a bottom divider shown
 * on every row but the last.
 */
package com.seldanex.billiards.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.glide.GlideHelper;
import com.seldanex.billiards.listview.recyclerview.CommonAdapter;
import com.seldanex.billiards.listview.recyclerview.base.ViewHolder;
import com.seldanex.billiards.model.MatchResult;

import java.util.List;

public class HomeMatchResultAdapter extends CommonAdapter<MatchResult> {

    public HomeMatchResultAdapter(Context context, int layoutId, List<MatchResult> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MatchResult matchResult, int position) {
        // A null entry leaves the recycled row unchanged.
        if (matchResult != null) {
            GlideHelper.showMatchDetailHeadImg(mContext, (ImageView) holder.getView(R.id.iv_user_head), matchResult.getUserimg());
            holder.setText(R.id.tv_nickname, matchResult.getNickname());
            holder.setText(R.id.tv_useroeder, matchResult.getRanking());

            // "2" sets the falling label and colour. Other values change nothing here.
            switch (matchResult.getGradestate()) {
                case "0":
                    holder.setText(R.id.tv_userrank, "不变");
                    holder.setTextColorRes(R.id.tv_userrank, R.color.cFFFFFF);
                    break;
                case "1":
                    holder.setText(R.id.tv_userrank, "上升");
                    holder.setTextColorRes(R.id.tv_userrank, R.color.cFFFFFF);
                    break;
                case "2":
                    holder.setText(R.id.tv_userrank, "下降");
                    holder.setTextColorRes(R.id.tv_userrank, R.color.c00bee8);
                    break;
            }
            //    根据是否取消展示不同的ui
            if ("1".equals(matchResult.getIscancel())) {
                // This block runs after the switch and always recolours tv_userrank, so the colour
                // picked in the switch never survives: a cancelled row ends with c00bee8 and any
                // other row with white.
                holder.setTextColorRes(R.id.tv_useroeder, R.color.cFFFFFF);
                holder.setTextColorRes(R.id.tv_nickname, R.color.c00bee8);
                holder.setTextColorRes(R.id.tv_userrank, R.color.c00bee8);
            } else {
                holder.setTextColorRes(R.id.tv_useroeder, R.color.cFFFFFF);
                holder.setTextColorRes(R.id.tv_nickname, R.color.cFFFFFF);
                holder.setTextColorRes(R.id.tv_userrank, R.color.cFFFFFF);
            }
            //当前为最后一条时隐藏底部分割线
            if (matchResult.getId().equals(getDatas().get(getDatas().size() - 1).getId())) {
                // Uses equals on the row's own id, so a row whose id equals the last entry's also
                // loses its divider, and a null id here throws.
                holder.setVisible(R.id.llay_endline, false);
            } else {
                holder.setVisible(R.id.llay_endline, true);
            }
        }
    }

}
