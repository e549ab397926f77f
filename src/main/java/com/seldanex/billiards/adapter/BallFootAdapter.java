/*
 * Renders a player's match history as an alternating timeline: even positions use one item layout
 * and odd positions the other, and both delegates hand off to the shared convert. convert hides
 * the connector line above the first entry and below the last, splits the creation timestamp into
 * a year.month label and a day label, and shows one of three result blocks with a matching map
 * icon, chosen by match state and grade change. Promotion rank names come from the local grades
 * table by index.
 */
package com.seldanex.billiards.adapter;

import android.content.Context;

import com.seldanex.billiards.R;
import com.seldanex.billiards.listview.abslistview.MultiItemTypeAdapter;
import com.seldanex.billiards.listview.abslistview.ViewHolder;
import com.seldanex.billiards.listview.abslistview.base.ItemViewDelegate;
import com.seldanex.billiards.model.BallFootModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 球员足迹适配器
 */
public class BallFootAdapter extends MultiItemTypeAdapter<BallFootModel> {

    /**
     * Indexed by the reward grade number: 0 is the unranked entry, 1–3 bronze, 4–6 silver, 7–9
     * gold; an index outside 0–9 throws.
     */
    private String[] grades = {"无段位", "青铜Ⅲ", "青铜Ⅱ", "青铜Ⅰ", "白银Ⅲ", "白银Ⅱ", "白银Ⅰ", "黄金Ⅲ", "黄金Ⅱ", "黄金Ⅰ"};//段位列表

    public BallFootAdapter(Context context, List<BallFootModel> datas) {
        super(context, datas);
        //单数
        addItemViewDelegate(new ItemViewDelegate<BallFootModel>() {

            @Override
            public int getItemViewLayoutId() {
                return R.layout.ball_foot_fragment_item1;
            }

            @Override
            public boolean isForViewType(BallFootModel item, int position) {
                // Positions 0, 2, 4 and so on match here and the second delegate takes 1, 3, 5, so
                // every position has exactly one delegate.
                return position % 2 == 0;
            }

            @Override
            public void convert(ViewHolder holder, BallFootModel ballFootModel, int position) {
                // Both layouts share this one binding, so each must contain every view id it
                // touches.
                BallFootAdapter.this.convert(holder, ballFootModel, position);
            }
        });
        //双数
        addItemViewDelegate(new ItemViewDelegate<BallFootModel>() {

            @Override
            public int getItemViewLayoutId() {
                return R.layout.ball_foot_fragment_item2;
            }

            @Override
            public boolean isForViewType(BallFootModel item, int position) {
                return position % 2 != 0;
            }

            @Override
            public void convert(ViewHolder holder, BallFootModel ballFootModel, int position) {
                BallFootAdapter.this.convert(holder, ballFootModel, position);
            }
        });
    }

    @Override
    protected void convert(ViewHolder viewHolder, BallFootModel ballFootModel, int position) {
        if (ballFootModel != null) {
            // Both lines are reset first because views are recycled and an earlier row may have
            // hidden one.
            viewHolder.setVisible(R.id.line_1, true);
            viewHolder.setVisible(R.id.line_2, true);
            //当前为第一条时隐藏上边距View
            if (mDatas.get(0).getId() == ballFootModel.getId()) {
                viewHolder.setVisible(R.id.line_1, false);

            } else if (mDatas.get(getCount() - 1).getId() == ballFootModel.getId()) {
                //当前为第末条时隐藏下边距View
                viewHolder.setVisible(R.id.line_2, false);
            }
            //只有一条时
            if (mDatas.get(0).getId() == ballFootModel.getId() && mDatas.get(getCount() - 1).getId() == ballFootModel.getId()) {
                // When the sole entry is both first and last, the else-if above hides only the top
                // line, so this pass hides the bottom one too. Matching is by id, so another entry
                // sharing the first or last entry's id is treated the same way.
                viewHolder.setVisible(R.id.line_1, false);
                viewHolder.setVisible(R.id.line_2, false);
            }
            // createtime is epoch milliseconds as text; parseLong sits outside the try, so a
            // non-numeric or null value throws here instead of being caught.
            Date dat = new Date(Long.parseLong(ballFootModel.getCreatetime()));
            SimpleDateFormat sdf;
            String strYearMonth = "";
            String strDay = "";
            try {
                // Formats in the device's default time zone.
                sdf = new SimpleDateFormat("yyyy-MM-dd");
                String time = sdf.format(dat);
                // The yyyy-MM-dd text splits on hyphens: year and month joined with a dot for one
                // label, the day alone for the other. If formatting fails both labels stay empty.
                strYearMonth = time.split("-")[0] + "." + time.split("-")[1];
                strDay = time.split("-")[2];
            } catch (Exception e) {
                e.printStackTrace();
            }

            viewHolder.setText(R.id.data_day_tv, strDay);
            viewHolder.setText(R.id.data_yearm_tv, strYearMonth);
            viewHolder.setText(R.id.match_name_tv, ballFootModel.getMatchname());
            viewHolder.setText(R.id.hall_name_tv, ballFootModel.getEntrycode());
            //  当赛事状态为进行中或者报名中时
            if ("1".equals(ballFootModel.getState()) || "0".equals(ballFootModel.getState())) {
                // Either unfinished state hides both result blocks whatever gradestate holds.
                viewHolder.setVisible(R.id.ll_match_nofinish, true);
                viewHolder.setVisible(R.id.ll_match_up, false);
                viewHolder.setVisible(R.id.ll_rank_unchanged, false);
                viewHolder.setImageResource(R.id.map_iv, R.drawable.ball_people_map_current);
            } else {
                // Each case sets all three blocks and the icon; a gradestate matching no case
                // leaves them as the recycled view had them.
                switch (ballFootModel.getGradestate()) {
                    case "1"://升级
                        // rewardgrade is an index into grades, e.g. "5" shows 白银Ⅱ; unlike the
                        // other cases this one ignores gradename.
                        viewHolder.setText(R.id.tv_up, grades[Integer.parseInt(ballFootModel.getRewardgrade())]);
                        viewHolder.setVisible(R.id.ll_match_nofinish, false);
                        viewHolder.setVisible(R.id.ll_match_up, true);
                        viewHolder.setVisible(R.id.ll_rank_unchanged, false);
                        viewHolder.setImageResource(R.id.map_iv, R.drawable.ball_people_map_promote);
                        break;
                    case "0"://段位不变
                        viewHolder.setText(R.id.tv_rank_unchanged, ballFootModel.getGradename());
                        viewHolder.setVisible(R.id.ll_match_nofinish, false);
                        viewHolder.setVisible(R.id.ll_match_up, false);
                        viewHolder.setVisible(R.id.ll_rank_unchanged, true);
                        viewHolder.setImageResource(R.id.map_iv, R.drawable.ball_people_map_invariant);
                        break;
                    case "2":
                        // Shown the same way as "0": the current grade name in the unchanged
                        // block.
                        viewHolder.setText(R.id.tv_rank_unchanged, ballFootModel.getGradename());
                        viewHolder.setVisible(R.id.ll_match_nofinish, false);
                        viewHolder.setVisible(R.id.ll_match_up, false);
                        viewHolder.setVisible(R.id.ll_rank_unchanged, true);
                        viewHolder.setImageResource(R.id.map_iv, R.drawable.ball_people_map_invariant);
                        break;
                    case "3": //降级
                        // Reuses the promotion block for the grade name, told apart only by the
                        // demote icon.
                        viewHolder.setText(R.id.tv_up, ballFootModel.getGradename());
                        viewHolder.setVisible(R.id.ll_match_nofinish, false);
                        viewHolder.setVisible(R.id.ll_match_up, true);
                        viewHolder.setVisible(R.id.ll_rank_unchanged, false);
                        viewHolder.setImageResource(R.id.map_iv, R.drawable.ball_people_map_demote);
                        break;
                    case "4": //段位定位
                        // Also uses the promotion block with the grade name; only the location
                        // icon differs.
                        viewHolder.setText(R.id.tv_up, ballFootModel.getGradename());
                        viewHolder.setVisible(R.id.ll_match_nofinish, false);
                        viewHolder.setVisible(R.id.ll_match_up, true);
                        viewHolder.setVisible(R.id.ll_rank_unchanged, false);
                        viewHolder.setImageResource(R.id.map_iv, R.drawable.ball_people_map_location);
                        break;
                }
            }
        }

    }
}
