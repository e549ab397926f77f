/*
 * Binds one comment per row with nickname, reply time, avatar and text, hiding the bottom divider
 * on the last row; updateData replaces the list contents in place and refreshes the view.
 */
package com.seldanex.billiards.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.glide.GlideHelper;
import com.seldanex.billiards.listview.abslistview.CommonAdapter;
import com.seldanex.billiards.listview.abslistview.ViewHolder;
import com.seldanex.billiards.model.MatchCommentModel;

import java.util.List;

/**
 * @Describe 描述:赛事评论适配器
 */
public class MatchCommentAdapter extends CommonAdapter<MatchCommentModel> {

    public MatchCommentAdapter(Context context, int layoutId, List<MatchCommentModel> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, MatchCommentModel item, int position) {
        // There is no null check, so a null entry in the list throws when its row is bound.
        viewHolder.setText(R.id.nickname, item.getNickname());
        viewHolder.setText(R.id.time, item.getReplytime());
        GlideHelper.showMatchDetailHeadImg(mContext, (ImageView) viewHolder.getView(R.id.user_head), item.getUserimg());
        viewHolder.setText(R.id.content, item.getComment());
        //当前为最后一条时隐藏底部分割线
        if (item.getId() == mDatas.get(getCount() - 1).getId()) {
            // Ids are compared with == against the entry at getCount() - 1, so a row whose id
            // matches the last one also hides its divider.
            viewHolder.setVisible(R.id.iv_endline, false);
        } else {
            viewHolder.setVisible(R.id.iv_endline, true);
        }
    }

    /**
     * 更新数据
     */
    public void updateData(List<MatchCommentModel> list) {
        // A null list empties the comments rather than keeping the old ones.
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }
}
