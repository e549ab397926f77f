/*
 * Shows a sixteen-player bracket for one match: four match cells on the left, four on the right
 * and eight head images in the middle for players who advanced. Each onStart, or a call to
 * updateData, picks a numeric match id and requests the bracket, and the success callback hands
 * the details to setData. setData fills the left cells and then the right cells, and each non-null
 * cell appends one head-image entry to the shared listHeadImage. The middle row then reads that
 * list in the same order. Views must be found in onCreateView before any data arrives, and
 * setActivityId should be called before the fragment starts.
 */
package com.seldanex.billiards.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.home.AgainstPlayerInfoDialog;
import com.seldanex.billiards.glide.GlideHelper;
import com.seldanex.billiards.model.AgainstSweetSixteenModel;
import com.seldanex.billiards.model.MatchDetailAgainst;
import com.seldanex.billiards.model.SweetSixteenImgModel;
import com.seldanex.billiards.model.SweetSixteenModel;
import com.seldanex.billiards.tools.FastDoubleClickHelper;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;
import com.seldanex.billiards.tools.Utils;
import com.seldanex.billiards.tools.seldanex.AgainstPlayerInfoHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class AgainstSweetSixteenFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Taken from the inflater in onCreateView; used for images, preferences and player-info
     * clicks, and cast to Activity to open the player dialog.
     */
    private Context context;
    /**
     * Rebuilt on every setData; each entry is {account, image}, where an image of "0" means the
     * default picture, and positions 0 to 7 map to the middle image views.
     */
    private List<String[]> listHeadImage;
    /**
     * Set by setActivityId; while it is null, initData makes no request at all.
     */
    private String activityId;
    /**
     * Eight middle slots, filled in order by initView and indexed the same way as listHeadImage.
     */
    private ImageView[] ivMiddleHeadImageArray;

    private View vLeft1;
    private View vLeft2;
    private View vLeft3;
    private View vLeft4;

    private View vRight1;
    private View vRight2;
    private View vRight3;
    private View vRight4;
    private View vLayoutInflater;

    public AgainstSweetSixteenFragment() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        vLayoutInflater = inflater.inflate(R.layout.home_against_sweetsixteen, container, false);
        context = inflater.getContext();
        initView();
        return vLayoutInflater;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requests only while attached, since setData later calls getResources and getActivity.
        if (isAdded()) {
            initData();
        }
    }

    /**
     * fragment数据更新
     */
    public void updateData() {
        // Re-runs the same request, so the whole bracket is redrawn from the new response.
        initData();
    }

    /**
     * 设置和赛事id
     *
     * @param paiweidaiid
     */
    public void setActivityId(String paiweidaiid) {
        activityId = paiweidaiid;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        //左
        vLeft1 = vLayoutInflater.findViewById(R.id.left_1_include);
        vLeft2 = vLayoutInflater.findViewById(R.id.left_2_include);
        vLeft3 = vLayoutInflater.findViewById(R.id.left_3_include);
        vLeft4 = vLayoutInflater.findViewById(R.id.left_4_include);
        //右
        vRight1 = vLayoutInflater.findViewById(R.id.right_1_include);
        vRight2 = vLayoutInflater.findViewById(R.id.right_2_include);
        vRight3 = vLayoutInflater.findViewById(R.id.right_3_include);
        vRight4 = vLayoutInflater.findViewById(R.id.right_4_include);
        //中间头像数组
        ImageView shiliuqiang_zhong_touxiang_1 = (ImageView) vLayoutInflater.findViewById(R.id.middle_headImage_1_iv);
        ImageView shiliuqiang_zhong_touxiang_2 = (ImageView) vLayoutInflater.findViewById(R.id.middle_headImage_2_iv);
        ImageView shiliuqiang_zhong_touxiang_3 = (ImageView) vLayoutInflater.findViewById(R.id.middle_headImage_3_iv);
        ImageView shiliuqiang_zhong_touxiang_4 = (ImageView) vLayoutInflater.findViewById(R.id.middle_headImage_4_iv);
        ImageView shiliuqiang_zhong_touxiang_5 = (ImageView) vLayoutInflater.findViewById(R.id.middle_headImage_5_iv);
        ImageView shiliuqiang_zhong_touxiang_6 = (ImageView) vLayoutInflater.findViewById(R.id.middle_headImage_6_iv);
        ImageView shiliuqiang_zhong_touxiang_7 = (ImageView) vLayoutInflater.findViewById(R.id.middle_headImage_7_iv);
        ImageView shiliuqiang_zhong_touxiang_8 = (ImageView) vLayoutInflater.findViewById(R.id.middle_headImage_8_iv);

        ivMiddleHeadImageArray = new ImageView[8];
        ivMiddleHeadImageArray[0] = shiliuqiang_zhong_touxiang_1;
        ivMiddleHeadImageArray[1] = shiliuqiang_zhong_touxiang_2;
        ivMiddleHeadImageArray[2] = shiliuqiang_zhong_touxiang_3;
        ivMiddleHeadImageArray[3] = shiliuqiang_zhong_touxiang_4;
        ivMiddleHeadImageArray[4] = shiliuqiang_zhong_touxiang_5;
        ivMiddleHeadImageArray[5] = shiliuqiang_zhong_touxiang_6;
        ivMiddleHeadImageArray[6] = shiliuqiang_zhong_touxiang_7;
        ivMiddleHeadImageArray[7] = shiliuqiang_zhong_touxiang_8;
    }

    /**
     * 设置数据
     */
    private void initData() {
        // activityId is used when it parses as a number, otherwise the match id saved in shared
        // preferences if that is numeric; e.g. activityId "abc" with a saved "42" requests match
        // 42, and a null activityId requests nothing.
        if (activityId != null) {
            if (Utils.isNumber(activityId)) {
                matchQueryMatchDetailsOf16T8ByMatchKey(Integer.parseInt(activityId));
            } else if (Utils.isNumber(SharePreferenceUtil.getMatchid(context))) {
                matchQueryMatchDetailsOf16T8ByMatchKey(Integer.parseInt(SharePreferenceUtil.getMatchid(context)));
            }
        }
    }

    /**
     * 给控件设置数据
     *
     * @param sweetSixteenModel
     * @param sweetSixteenImgModel
     */
    private void setData(SweetSixteenModel sweetSixteenModel, SweetSixteenImgModel sweetSixteenImgModel) {
        // A fresh list each time keeps entries from an earlier response out of the middle row.
        listHeadImage = new ArrayList<>();

        //左半边
        setSweetSixteenLeftOrRightData(sweetSixteenModel.getAllLeftMatch(), 0);//0为左
        //右半边
        setSweetSixteenLeftOrRightData(sweetSixteenModel.getAllRightMatch(), 1);//1为右
        //中间头像
        setSweetSixteenMiddleData(listHeadImage);
    }

    /**
     * 给控制赋值（左和右）
     *
     * @param zuoyou
     * @param zuohuoyou
     */
    private void setSweetSixteenLeftOrRightData(List<MatchDetailAgainst> zuoyou, int zuohuoyou) {
        // A missing half becomes four nulls, so each of its cells shows the empty waiting state
        // instead of failing on get.
        if (zuoyou == null) {
            zuoyou = new ArrayList<>();
            zuoyou.add(null);
            zuoyou.add(null);
            zuoyou.add(null);
            zuoyou.add(null);
        }
        // Any value other than 0 fills the right-hand cells.
        if (zuohuoyou == 0) {//0为左
            setSweetSixteenLeftOrRightItemData(vLeft1, zuoyou.get(0));
            setSweetSixteenLeftOrRightItemData(vLeft2, zuoyou.get(1));
            setSweetSixteenLeftOrRightItemData(vLeft3, zuoyou.get(2));
            setSweetSixteenLeftOrRightItemData(vLeft4, zuoyou.get(3));
        } else {//1为右
            setSweetSixteenLeftOrRightItemData(vRight1, zuoyou.get(0));
            setSweetSixteenLeftOrRightItemData(vRight2, zuoyou.get(1));
            setSweetSixteenLeftOrRightItemData(vRight3, zuoyou.get(2));
            setSweetSixteenLeftOrRightItemData(vRight4, zuoyou.get(3));
        }
    }

    /**
     * 给控制赋值（中间）
     *
     * @param zhong
     */
    private void setSweetSixteenMiddleData(List<String[]> zhong) {
        if (zhong == null) {
            zhong.add(null);
            zhong.add(null);
            zhong.add(null);
            zhong.add(null);
        }
        // An empty list becomes four nulls, so slots 0 to 3 show the default picture, while slots
        // 4 to 7 are skipped by the size check below and keep what they showed before.
        if (zhong.size() == 0) {
            zhong.add(null);
            zhong.add(null);
            zhong.add(null);
            zhong.add(null);
        }
        for (int i = 0; i < ivMiddleHeadImageArray.length; i++) {
            // With fewer than eight entries the remaining slots are left untouched; e.g. six
            // entries update slots 0 to 5 only.
            if (zhong.size() <= i) continue;
            if (zhong.get(i) == null) {
                GlideHelper.showCircle(context, ivMiddleHeadImageArray[i], R.drawable.home_against_nouser_small);
                ivMiddleHeadImageArray[i].setOnClickListener(null);
            } else if ("0".equals(zhong.get(i)[1])) {//头像为0，显示默认头像
                GlideHelper.showCircle(context, ivMiddleHeadImageArray[i], R.drawable.home_against_nouser_small);
                ivMiddleHeadImageArray[i].setOnClickListener(null);
            } else {
                GlideHelper.showAgainstHeadImg(getActivity(), ivMiddleHeadImageArray[i], zhong.get(i)[1]);
                //个人信息显示
                AgainstPlayerInfoHelper.setPlayerInfoClick(context, zhong.get(i)[0], ivMiddleHeadImageArray[i], "", null, this);
            }
        }
    }

    /**
     * 给控制赋值
     *
     * @param view
     * @param groupAllNeeds
     */
    private void setSweetSixteenLeftOrRightItemData(View view, final MatchDetailAgainst groupAllNeeds) {
        // Looks up the child views inside one included cell layout, so every cell layout must
        // contain these ids.
        RelativeLayout bg_rl = (RelativeLayout) view.findViewById(R.id.bg_rl);
        TextView item_xiao_huoshengzhemingzi = (TextView) view.findViewById(R.id.win_name_tv);
        TextView item_xiao_bisaizhuangtai = (TextView) view.findViewById(R.id.activity_state_tv);
        TextView item_xiao_bifen = (TextView) view.findViewById(R.id.score_tv);
        ImageView item_xiao_touxiang_1 = (ImageView) view.findViewById(R.id.head_image_1_iv);
        ImageView item_xiao_touxiang_2 = (ImageView) view.findViewById(R.id.head_image_2_iv);
        ImageView item_xiao_shibai_1 = (ImageView) view.findViewById(R.id.fail_user_1_iv);
        ImageView item_xiao_shibai_2 = (ImageView) view.findViewById(R.id.fail_user_2_iv);
        // A null cell shows two default heads, no winner and no score, uses the group-waiting
        // status text and clears head taps; it adds no middle entry, so later entries move up one
        // slot.
        if (groupAllNeeds == null) {
            item_xiao_shibai_1.setVisibility(View.GONE);
            item_xiao_shibai_2.setVisibility(View.GONE);
            item_xiao_huoshengzhemingzi.setVisibility(View.GONE);
            item_xiao_touxiang_1.setBackgroundResource(R.drawable.home_against_nouser_small);
            item_xiao_touxiang_2.setBackgroundResource(R.drawable.home_against_nouser_small);
            item_xiao_bisaizhuangtai.setText(getResources().getString(R.string.home_against_event_mygroupwait));
            item_xiao_bifen.setText("");
            item_xiao_touxiang_1.setOnClickListener(null);
            item_xiao_touxiang_2.setOnClickListener(null);
        } else if (!"".equals(groupAllNeeds) && !"null".equals(groupAllNeeds)) {
            // These flags gray out the loser's head image and stay false unless the match is
            // decided.
            boolean sourceimgGrayscale = false;
            boolean targetimgGrayscale = false;
            // States "0" and "1" are undecided; any other state value is handled as a finished
            // match with a winner.
            if ("0".equals(groupAllNeeds.getState()) || "1".equals(groupAllNeeds.getState()))
            //如果状态是0或1,1为对战中，0为等待中
            {
                item_xiao_shibai_1.setVisibility(View.GONE);
                item_xiao_shibai_2.setVisibility(View.GONE);
                item_xiao_huoshengzhemingzi.setVisibility(View.GONE);
                if ("1".equals(groupAllNeeds.getState())) {//对战中
                    item_xiao_bifen.setText(groupAllNeeds.getUnitcode() + "号桌");
                    item_xiao_bisaizhuangtai.setText(getResources().getString(R.string.home_against_event_doing));
                    // Compares the username stored in shared preferences with both seats to pick
                    // the own-match background.
                    String user = SharePreferenceUtil.getStringData(context, "username");
                    if (user.equals(groupAllNeeds.getSourceaccount()) || user.equals(groupAllNeeds.getTargetaccount()))
                    //如果是自己的比赛，用不同的背景
                    {
                        bg_rl.setBackgroundResource(R.drawable.home_against_myvsbg_2);
                    }
                } else {
                    item_xiao_bifen.setText("");
                    // True when exactly one seat has an account: e.g. source "a" with target ""
                    // gives the wait string, while both empty or both filled give the
                    // group-waiting string.
                    if (("".equals(groupAllNeeds.getSourceaccount()) && !"".equals(groupAllNeeds.getTargetaccount()))
                            || (!"".equals(groupAllNeeds.getSourceaccount()) && "".equals(groupAllNeeds.getTargetaccount()))) {
                        item_xiao_bisaizhuangtai.setText(getResources().getString(R.string.home_against_event_wait));
                    } else {
                        item_xiao_bisaizhuangtai.setText(getResources().getString(R.string.home_against_event_mygroupwait));
                    }
                }
                // Undecided cells still take a middle slot, holding the "0" image so that slot
                // shows the default picture.
                listHeadImage.add(new String[]{"", "0"});
            } else {
                item_xiao_huoshengzhemingzi.setVisibility(View.VISIBLE);
                item_xiao_huoshengzhemingzi.setVisibility(View.VISIBLE);
                item_xiao_huoshengzhemingzi.setText(groupAllNeeds.getWinnerNick());
                item_xiao_bisaizhuangtai.setText(getResources().getString(R.string.home_against_promotion));
                // The winner is matched by account against the source seat; in every other case,
                // including when neither seat matches, the target seat is treated as the winner.
                if (groupAllNeeds.getWinnerAccount().equals(groupAllNeeds.getSourceaccount())) {
                    item_xiao_shibai_1.setVisibility(View.GONE);
                    // Marks the target seat as the loser, next to its grayed head image.
                    item_xiao_shibai_2.setVisibility(View.VISIBLE);
                    targetimgGrayscale = true;
                    listHeadImage.add(new String[]{groupAllNeeds.getSourceaccount(), groupAllNeeds.getSourceimg()});
                } else {
                    item_xiao_shibai_1.setVisibility(View.VISIBLE);
                    sourceimgGrayscale = true;
                    item_xiao_shibai_2.setVisibility(View.GONE);
                    listHeadImage.add(new String[]{groupAllNeeds.getTargetaccount(), groupAllNeeds.getTargetimg()});
                }
                item_xiao_bifen.setText(groupAllNeeds.getScore());
            }
            // An empty account means the seat has no player, so the default drawable is shown
            // instead of loading an image.
            if (!"".equals(groupAllNeeds.getSourceaccount())) {
                GlideHelper.showAgainstHeadImg(getActivity(), item_xiao_touxiang_1, groupAllNeeds.getSourceimg(), sourceimgGrayscale);
            } else {
                item_xiao_touxiang_1.setImageResource(R.drawable.home_against_nouser_small);
            }
            if (!"".equals(groupAllNeeds.getTargetaccount())) {
                GlideHelper.showAgainstHeadImg(getActivity(), item_xiao_touxiang_2, groupAllNeeds.getTargetimg(), targetimgGrayscale);
            } else {
                item_xiao_touxiang_2.setImageResource(R.drawable.home_against_nouser_small);
            }
            //个人信息显示
            AgainstPlayerInfoHelper.setPlayerInfoClick(context, groupAllNeeds.getSourceaccount(), item_xiao_touxiang_1, groupAllNeeds.getTargetaccount(), item_xiao_touxiang_2, this);
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps, as reported by isFastDoubleClick, do nothing.
        if (!FastDoubleClickHelper.isFastDoubleClick()) {
            // Tag dataString holds the account and tag dataString2 the opponent flag; unboxing the
            // second tag needs it to be set to a Boolean.
            String account = (String) v.getTag(R.id.dataString);
            boolean isOpponent = (boolean) v.getTag(R.id.dataString2);
            // context comes from the inflater, so this cast needs the fragment to be hosted
            // directly in an Activity.
            AgainstPlayerInfoDialog.getInstance((Activity) context).show(account, isOpponent);
        }
    }

    /**
     * 赛事请求正16强比赛详情
     *
     * @param matchid（赛事id）
     */
    private void matchQueryMatchDetailsOf16T8ByMatchKey(int matchid) {
        // Results arrive through newSubscriber: success passes the details and round models to
        // setData, and an error shows its message as a tip.
        baseHttp.api.matchQueryMatchDetailsOf16T8ByMatchKey(matchid)
                .subscribe(newSubscriber(new Consumer<AgainstSweetSixteenModel>() {
                    @Override
                    public void accept(AgainstSweetSixteenModel againstSweetSixteenModel) throws Exception {
                        setData(againstSweetSixteenModel.getDetails(), againstSweetSixteenModel.getRound());
                    }
                }, new OnError() {
                    @Override
                    public void onError(Throwable e) {
                        showMsgTipManagerRemind(e.getMessage());
                    }
                }));
    }
}
