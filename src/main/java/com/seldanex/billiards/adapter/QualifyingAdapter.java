/*
 * convert fills each home_list_item row from a MatchInfoModel. Glide loads the match image, and
 * setSignState maps the state code to a label and a style. updateData replaces all rows for a
 * refresh, and addData appends a page; both notify the list so it redraws.
 */
package com.seldanex.billiards.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.seldanex.billiards.R;
import com.seldanex.billiards.fragments.HomeFragment;
import com.seldanex.billiards.glide.GlideHelper;
import com.seldanex.billiards.listview.abslistview.CommonAdapter;
import com.seldanex.billiards.listview.abslistview.ViewHolder;
import com.seldanex.billiards.model.MatchInfoModel;

import java.util.List;

/**
 * @Describe 描述:主页赛事列表
 * Each row shows one match (image, name, hall, start time, distance, signed-up count) and its
 * sign-up button, whose label follows the match state.
 */
public class QualifyingAdapter extends CommonAdapter<MatchInfoModel> {

    /**
     * Null until setHomeFragment is called.
     */
    protected HomeFragment homeFragment;

    public QualifyingAdapter(Context context, List<MatchInfoModel> datas) {
        super(context, R.layout.home_list_item, datas);
    }

    public void setHomeFragment(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    protected void convert(ViewHolder viewHolder, MatchInfoModel item, int position) {
        // Caches both the source and the resized image on disk; a failed load shows the default
        // image.
        Glide.with(mContext).load(item.getMatchimg()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(GlideHelper.DEFAULT_HEADIMG_3)
                .into((ImageView) viewHolder.getView(R.id.home_list_activitie_bg_iv));
        viewHolder.setText(R.id.home_list_activitie_name_tv, item.getName());
        viewHolder.setText(R.id.home_list_activitie_hallname_tv, item.getHallname());
        viewHolder.setText(R.id.home_list_activitie_time_tv, item.getBegintime());
        // A distance of 3.2 shows as "3.2km".
        viewHolder.setText(R.id.home_list_activitie_distance_tv, item.getDistance() + "km");
        // HomeFragment reads this back as "count/capacity" when a sign-up is cancelled.
        viewHolder.setText(R.id.progressbar_population, item.getPlayers() + "/" + item.getLimitperson());
        setSignState(viewHolder, item.getState());
    }

    /**
     * The labels are the ones HomeFragment acts on: "免费报名" signs up, "已报名" cancels and
     * "现场签到" scans to check in. Codes 0, 3 and 5 share the default style; 1, 2, 4 and 6 the
     * signed style. Any other code leaves the label empty.
     */
    private void setSignState(ViewHolder viewHolder, String state) {
        // An unknown or null state keeps these defaults: no label and the default style.
        String text = "";
        boolean signed = false;
        if (MatchInfoModel.FREESIGN.equals(state)) {
            text = "免费报名";
        } else if (MatchInfoModel.SIGNUP.equals(state)) {
            text = "已报名";
            signed = true;
        } else if (MatchInfoModel.SIGNIN.equals(state)) {
            text = "已签到";
            signed = true;
        } else if (MatchInfoModel.MATCHRESULT.equals(state)) {
            text = "比赛结果";
        } else if (MatchInfoModel.MATCHING.equals(state)) {
            text = "进行中";
            signed = true;
        } else if (MatchInfoModel.SCENESIGN.equals(state)) {
            text = "现场签到";
        } else if (MatchInfoModel.ISFULL.equals(state)) {
            text = "已满员";
            signed = true;
        }
        viewHolder.setText(R.id.home_list_activitie_sign_tv, text);
        // White text on the signed background and black text on the default one.
        viewHolder.setTextColorRes(R.id.home_list_activitie_sign_tv, signed ? R.color.cFFFFFF : R.color.c000000);
        viewHolder.setBackgroundRes(R.id.home_list_activitie_sign_rl,
                signed ? R.drawable.home_detail_signed : R.drawable.home_detail_sign_default);
    }

    /**
     * Replaces the rows. A null list leaves the adapter empty.
     */
    public void updateData(List<MatchInfoModel> list) {
        // Cleared before adding, so a refresh never keeps rows from the old list.
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the rows of the next page.
     */
    public void addData(List<MatchInfoModel> list) {
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }
}
