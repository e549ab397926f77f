/*
 * Lays out a player's badges in rows, each row a list of up to three BadgeModel entries bound to
 * three fixed badge slots with matching shadow views. convert fills and shows as many slots as the
 * row holds and makes the rest invisible, and setView writes one badge's name, event, date, rank
 * label and image into a slot.
 */
package com.seldanex.billiards.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.listview.abslistview.CommonAdapter;
import com.seldanex.billiards.listview.abslistview.ViewHolder;
import com.seldanex.billiards.model.BadgeModel;
import com.seldanex.billiards.tools.FileUtil;

import java.util.List;

/**
 * 球员中心 奖章适配器
 */
public class BallMedalAdapter extends CommonAdapter<List<BadgeModel>> {

    /**
     * Indexed by gradeid: 0 gives 定位, 1–3 bronze, 4–6 silver, 7–9 gold, and any id of 10 or more
     * is clamped to the last entry, 混合.
     */
    private String[] grades = {"定位", "青铜", "青铜", "青铜", "白银", "白银", "白银", "黄金", "黄金", "黄金", "混合"};//段位列表

    public BallMedalAdapter(Context context, List<List<BadgeModel>> datas) {
        super(context, R.layout.hall_everypeople_badge, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, List<BadgeModel> models, int position) {
        // Unused slots are INVISIBLE rather than GONE, keeping the three positions in place; a row
        // with 0 or more than 3 badges matches no case and leaves the recycled slots as they were.
        switch (models.size()) {
            case 1://一个奖章
                // Slots fill left to right in list order, each shadow following its badge.
                setView(viewHolder.getView(R.id.v_badge1), models.get(0));
                viewHolder.setVisible(R.id.v_badge1, View.VISIBLE);
                viewHolder.setVisible(R.id.v_badge2, View.INVISIBLE);
                viewHolder.setVisible(R.id.v_badge3, View.INVISIBLE);
                viewHolder.setVisible(R.id.touying_1, View.VISIBLE);
                viewHolder.setVisible(R.id.touying_2, View.INVISIBLE);
                viewHolder.setVisible(R.id.touying_3, View.INVISIBLE);
                break;
            case 2://两个奖章
                setView(viewHolder.getView(R.id.v_badge1), models.get(0));
                setView(viewHolder.getView(R.id.v_badge2), models.get(1));
                viewHolder.setVisible(R.id.v_badge1, View.VISIBLE);
                viewHolder.setVisible(R.id.v_badge2, View.VISIBLE);
                viewHolder.setVisible(R.id.v_badge3, View.INVISIBLE);
                viewHolder.setVisible(R.id.touying_1, View.VISIBLE);
                viewHolder.setVisible(R.id.touying_2, View.VISIBLE);
                viewHolder.setVisible(R.id.touying_3, View.INVISIBLE);
                break;
            case 3://三个奖章
                setView(viewHolder.getView(R.id.v_badge1), models.get(0));
                setView(viewHolder.getView(R.id.v_badge2), models.get(1));
                setView(viewHolder.getView(R.id.v_badge3), models.get(2));
                viewHolder.setVisible(R.id.v_badge1, View.VISIBLE);
                viewHolder.setVisible(R.id.v_badge2, View.VISIBLE);
                viewHolder.setVisible(R.id.v_badge3, View.VISIBLE);
                viewHolder.setVisible(R.id.touying_1, View.VISIBLE);
                viewHolder.setVisible(R.id.touying_2, View.VISIBLE);
                viewHolder.setVisible(R.id.touying_3, View.VISIBLE);
                break;
        }

    }

    /**
     * 根据不同奖章类型设置UI
     */
    private void setView(View view, BadgeModel badgeModel) {
        TextView badge_name = (TextView) view.findViewById(R.id.badge_name);
        TextView badge_event_name = (TextView) view.findViewById(R.id.badge_event_name);
        TextView badge_get_date = (TextView) view.findViewById(R.id.badge_get_date);
        TextView rank_name = (TextView) view.findViewById(R.id.rank_name);
        ImageView badge_img = (ImageView) view.findViewById(R.id.badge_img);
        badge_name.setText(badgeModel.getHonourname());
        badge_event_name.setText(badgeModel.getMatchplanname());
        badge_get_date.setText(badgeModel.getHonourtime());
        // Example: gradeid "12" is at least 11 and shows "混合 ", while "5" shows "白银 ". A negative
        // or non-numeric id throws.
        if (Integer.parseInt(badgeModel.getGradeid()) >= grades.length) {
            rank_name.setText(grades[grades.length - 1] + " ");
        } else {
            rank_name.setText(grades[Integer.parseInt(badgeModel.getGradeid())] + " ");
        }
        try {
            // The image is found by a resource name built from the honour type, so a type "3"
            // needs a drawable named ball_badge_3; if the lookup throws IllegalAccessException it
            // is logged and the slot keeps its previous image.
            badge_img.setImageResource(FileUtil.getTableNumber(String.format("ball_badge_%s", badgeModel.getHonourtype())));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
