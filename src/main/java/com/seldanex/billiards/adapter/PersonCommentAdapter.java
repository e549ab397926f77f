/*
 * Fills comment rows for the user's matches: each row shows the match name and, when star-comment
 * data is present, the commenter or an anonymous placeholder, a star rating and the comment text.
 * updateData swaps in the caller's list object itself rather than copying it, then refreshes.
 */
package com.seldanex.billiards.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.dialog.DialogFactory;
import com.seldanex.billiards.glide.GlideHelper;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.listview.abslistview.CommonAdapter;
import com.seldanex.billiards.listview.abslistview.ViewHolder;
import com.seldanex.billiards.model.UserComment;
import com.seldanex.billiards.model.UserStarComment;
import com.seldanex.billiards.view.star.StarBar;

import java.util.ArrayList;
import java.util.List;

public class PersonCommentAdapter extends CommonAdapter<UserComment> {
    private BaseHttp baseHttp;
    private DialogFactory dialogFactory;

    public PersonCommentAdapter(Context context, int layoutId, List<UserComment> datas, BaseHttp baseHttp,
                                DialogFactory dialogFactory) {
        super(context, layoutId, datas);
        this.baseHttp = baseHttp;
        this.dialogFactory = dialogFactory;
    }

    @Override
    protected void convert(ViewHolder holder, UserComment matchResult, int position) {
        if (matchResult != null) {
            holder.setText(R.id.tv_content_title, "" + matchResult.getMatchname());

            // Rows without star-comment data only get their title set, so their other views keep
            // what a recycled row last displayed.
            UserStarComment userStarComment = matchResult.getUserStarComment();
            if (userStarComment != null) {
                //是否显示用户
                if ("1".equals(userStarComment.getCommentvisible())) {
                    GlideHelper.showCircle(mContext, (ImageView) holder.getView(R.id.iv_headimg), matchResult.getCommentatorimg());
                    GlideHelper.showCircle(mContext, (ImageView) holder.getView(R.id.iv_headimg), matchResult.getCommentatorimg());
                    holder.setText(R.id.tv_name, matchResult.getCommentatornick()==null?"":matchResult.getCommentatornick());
                } else {
                    GlideHelper.showCircle(mContext, (ImageView) holder.getView(R.id.iv_headimg), R.drawable.ball_myevent_nouser);
                    holder.setText(R.id.tv_name, "匿名用户");
                }
                //评分
                StarBar starBar = holder.getView(R.id.starBar);
                // The star count from the model is passed straight to the StarBar to draw the
                // rating.
                starBar.setStarMark(userStarComment.getStarnum());
                // A null or whitespace-only comment is replaced by the no-comment text, and that
                // replacement is written back into the model, so the item itself keeps the
                // placeholder afterwards.
                if (userStarComment.getComment() != null && !"".equals(userStarComment.getComment().trim()))
                    userStarComment.setComment(userStarComment.getComment());
                else
                    userStarComment.setComment("暂无评论");
                holder.setText(R.id.tv_content_content, userStarComment.getComment());
            }
        }
    }

    /**
     * 更新评论列表
     */
    public void updateData(List<UserComment> list) {
        // A null list becomes a fresh empty list; otherwise the adapter keeps the caller's own
        // list object, so later changes the caller makes to it appear on the next refresh.
        if (list == null) {
            mDatas = new ArrayList<>();
            notifyDataSetChanged();
        } else {
            mDatas = list;
            notifyDataSetChanged();
        }
    }
}
