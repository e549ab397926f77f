/*
 * Fragment that shows the signed-in user's own matches in a ranking event, plus the current
 * ranking of their group. onStart (or an external updateData call) turns a numeric match id from
 * activityId, or else from the stored match id, into a server request. A successful reply runs
 * initView, which looks up the views and hides the outer container, then setData, which fills the
 * match panel and the ranking list and shows the container again. Avatar taps are routed back to
 * this fragment's onClick, which reads an account and a flag from the tapped view's tags and opens
 * the player-info dialog.
 */
package com.seldanex.billiards.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.home.AgainstPlayerInfoDialog;
import com.seldanex.billiards.glide.GlideHelper;
import com.seldanex.billiards.model.ActiviteGroupDetails;
import com.seldanex.billiards.model.GroupAllNeed;
import com.seldanex.billiards.model.MatchDetailAgainst;
import com.seldanex.billiards.model.MatchResult;
import com.seldanex.billiards.model.MyGroupModel;
import com.seldanex.billiards.tools.FastDoubleClickHelper;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;
import com.seldanex.billiards.tools.Utils;
import com.seldanex.billiards.tools.seldanex.AgainstPlayerInfoHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 排位赛 - 我的分组
 */
@SuppressLint("ValidFragment")
public class AgainstMyGroupFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Inflated in onCreateView; every later view lookup starts here, so initView only works after
     * onCreateView has run.
     */
    private View rootView;
    /**
     * Match id as text; when it is not numeric, the match id held in shared preferences is used
     * instead.
     */
    private String activityId;
    /**
     * Outer container, hidden by initView and shown by setData only after both sections are bound,
     * so a half-filled layout is never displayed.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.home_against_mygroup, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requests only while attached, since the response handlers need context and resources.
        if (isAdded()) {
            initData();
        }
    }

    /**
     * Must be set before onStart to trigger a request there; a null id means initData requests
     * nothing.
     */
    public void setActivityId(String paiweisaiid) {
        this.activityId = paiweisaiid;
    }

    private View vIncludeCurrentRank;
    private View vIncludeMyAgainst;

    /**
     * Assigned inside setMyGroupData, and only for the layout chosen by the current list size.
     */
    private View vMyAgainstTwoPeople;
    private View vMyAgainstThreePeople;
    private View vMyAgainstFivePeople;
    /**
     * Three alternative containers; each response leaves at most one of them visible.
     */
    private RelativeLayout rlMyAgainstTwoPeople;
    private RelativeLayout rlMyAgainstThreePeople;
    private RelativeLayout rlMyAgainstFivePeople;

    /**
     * Runs again on every successful response, so the lookups are repeated and the container is
     * hidden again before new data is bound.
     */
    private void initView() {
        view = rootView.findViewById(R.id.relay_all);
        view.setVisibility(View.GONE);
        vIncludeCurrentRank = rootView.findViewById(R.id.current_rank_include);
        vIncludeMyAgainst = rootView.findViewById(R.id.my_activity_include);
        rlMyAgainstTwoPeople = vIncludeMyAgainst.findViewById(R.id.people_2_rl);
        rlMyAgainstThreePeople = vIncludeMyAgainst.findViewById(R.id.people_3_rl);
        rlMyAgainstFivePeople = vIncludeMyAgainst.findViewById(R.id.people_5_rl);
    }

    /**
     * Same id resolution as initData, but it uses the argument; the activityId field is left
     * unchanged. Example: "12" requests match 12; "abc" falls back to the stored id if that is
     * numeric; null requests nothing.
     */
    public void updateData(String activityId) {
        if (activityId != null) {

            if (Utils.isNumber(activityId)) {
                matchQueryMyMatchGroup(getUserKey(), Integer.parseInt(activityId));
            } else {
                if (Utils.isNumber(SharePreferenceUtil.getMatchid(context))) {
                    matchQueryMyMatchGroup(getUserKey(), Integer.parseInt(SharePreferenceUtil.getMatchid(context)));
                }
            }
        }
    }

    /**
     * Reads the activityId field; a non-numeric value falls back to the stored match id, and if
     * that is not numeric either, no request is made.
     */
    private void initData() {

        if (activityId != null) {
            if (Utils.isNumber(activityId)) {
                matchQueryMyMatchGroup(getUserKey(), Integer.parseInt(activityId));
            } else {
                if (Utils.isNumber(SharePreferenceUtil.getMatchid(context))) {
                    matchQueryMyMatchGroup(getUserKey(), Integer.parseInt(SharePreferenceUtil.getMatchid(context)));
                }
            }
        }
    }

    /**
     * 设置所有数据
     */
    private void setData(List<MatchDetailAgainst> matchResults, List<MatchResult> activiteGroupDetailsList) {
        // A null list just skips its section; the container is still revealed.
        if (matchResults != null) {
            setMyGroupData(matchResults);
        }
        if (activiteGroupDetailsList != null) {
            setGroupDetailData(activiteGroupDetailsList);
        }
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 设置我的小组赛数据
     */
    private void setMyGroupData(List<MatchDetailAgainst> groupAllNeedsList) {

        // The list size picks the layout and its slot count: 2 uses the two-person layout with 2
        // slots, 3 or 4 the three-person layout with 4 slots, 5 or 6 the five-person layout with 6
        // slots.
        View view = null;
        int item_renshu = 0;
        switch (groupAllNeedsList.size()) {
            case 2://2人赛
                rlMyAgainstTwoPeople.setVisibility(View.VISIBLE);
                rlMyAgainstThreePeople.setVisibility(View.GONE);
                rlMyAgainstFivePeople.setVisibility(View.GONE);
                vMyAgainstTwoPeople = vIncludeMyAgainst.findViewById(R.id.people_2_include);
                item_renshu = 2;
                view = vMyAgainstTwoPeople;
                break;
            case 3:
            case 4://3人赛
                rlMyAgainstTwoPeople.setVisibility(View.GONE);
                rlMyAgainstThreePeople.setVisibility(View.VISIBLE);
                rlMyAgainstFivePeople.setVisibility(View.GONE);
                vMyAgainstThreePeople = vIncludeMyAgainst.findViewById(R.id.people_3_include);
                item_renshu = 4;
                view = vMyAgainstThreePeople;
                break;
            case 5:
            case 6://5人赛
                rlMyAgainstTwoPeople.setVisibility(View.GONE);
                rlMyAgainstThreePeople.setVisibility(View.GONE);
                rlMyAgainstFivePeople.setVisibility(View.VISIBLE);
                vMyAgainstFivePeople = vIncludeMyAgainst.findViewById(R.id.people_5_include);
                item_renshu = 6;
                view = vMyAgainstFivePeople;
                break;
        }

        // All three layouts reuse the same slot ids, so each id is looked up inside the chosen
        // layout.
        int[] itemsid = {R.id.item_1_include, R.id.item_2_include, R.id.item_3_include, R.id.item_4_include, R.id.item_5_include, R.id.item_6_include};
        // Example: 3 matches give 4 slots; slots 0 to 2 are bound to matches and slot 3 is hidden.
        for (int i = 0; i < item_renshu; i++) {
            if (i < groupAllNeedsList.size()) {
                setMyGroupItemData(view.findViewById(itemsid[i]), groupAllNeedsList.get(i));
            } else {
                view.findViewById(itemsid[i]).setVisibility(View.GONE);
            }
        }

    }

    /**
     * 设置我的小组赛 单个项
     */
    private void setMyGroupItemData(View view, MatchDetailAgainst groupAllNeeds) {

        // One match panel: side 1 shows the source player and side 2 the target player.
        RelativeLayout duizhenbeijing_da = view.findViewById(R.id.bg_big_iv);

        TextView xiaozusai_wode_bisaizhuangtai = view.findViewById(R.id.state_tv);//比赛状态

        ImageView xiaozusai_wode_touxiang_1 = view.findViewById(R.id.head_imge_1_iv);//小组赛我的头像1
        LinearLayout xiaozusai_wode_jifenhe_1 = view.findViewById(R.id.integrate_z_1l);
        TextView xiaozusai_wode_touxiang_1_chang = view.findViewById(R.id.chang_1_tv);//小组赛我的头像1 场
        TextView xiaozusai_wode_touxiang_1_ju = view.findViewById(R.id.ju_1_tv);//小组赛我的头像1 局
        TextView xiaozusai_wode_mingcheng_1 = view.findViewById(R.id.nickname_1_tv);//小组赛我的名称1


        ImageView xiaozusai_wode_touxiang_2 = view.findViewById(R.id.head_imge_2_iv);//小组赛我的头像2
        LinearLayout xiaozusai_wode_jifenhe_2 = view.findViewById(R.id.integrate_z_2);
        TextView xiaozusai_wode_touxiang_2_chang = view.findViewById(R.id.chang_2_tv);//小组赛我的头像2 场
        TextView xiaozusai_wode_touxiang_2_ju = view.findViewById(R.id.ju_2_tv);//小组赛我的头像2 局
        TextView xiaozusai_wode_mingcheng_2 = view.findViewById(R.id.nick_name_2);//小组赛我的名称2

        TextView xiaozusai_wode_bifen = view.findViewById(R.id.score_tv);//小组赛  对战面板 比分

        // State "0" means waiting and "1" means in progress; any other value, null included, is
        // treated as finished and shows the won 场 and 局 points.
        if (!"0".equals(groupAllNeeds.getState()) && !"1".equals(groupAllNeeds.getState())) {//已结束

            xiaozusai_wode_jifenhe_1.setVisibility(View.VISIBLE);
            xiaozusai_wode_jifenhe_2.setVisibility(View.VISIBLE);
            duizhenbeijing_da.setBackgroundResource(R.drawable.home_against_normalvs_bg2);//还是灰色

            // A plus sign is prefixed to each gained value, so 2 is shown as "+2".
            xiaozusai_wode_touxiang_1_chang.setText("+" + groupAllNeeds.getSourcewinChang());
            xiaozusai_wode_touxiang_1_ju.setText("+" + groupAllNeeds.getSourcewinju());

            xiaozusai_wode_touxiang_2_chang.setText("+" + groupAllNeeds.getTargetwinChang());
            xiaozusai_wode_touxiang_2_ju.setText("+" + groupAllNeeds.getTargetwinju());

            xiaozusai_wode_bifen.setText(groupAllNeeds.getScore());

            xiaozusai_wode_bisaizhuangtai.setText(getResources().getString(R.string.home_against_event_finish));
        } else {
            xiaozusai_wode_jifenhe_1.setVisibility(View.GONE);
            xiaozusai_wode_jifenhe_2.setVisibility(View.GONE);
            // Waiting matches show a blank score and the grey background; in-progress matches show
            // the table instead of a score.
            if ("0".equals(groupAllNeeds.getState())) {//0未开打、1正在打
                xiaozusai_wode_bifen.setText("");
                xiaozusai_wode_bisaizhuangtai.setText(getResources().getString(R.string.home_against_event_mygroupwait));

                duizhenbeijing_da.setBackgroundResource(R.drawable.home_against_normalvs_bg2);//灰色
            } else {
                // Table code plus the "号桌" suffix, e.g. "8" becomes "8号桌".
                xiaozusai_wode_bifen.setText(groupAllNeeds.getUnitcode() + "号桌");
                xiaozusai_wode_bisaizhuangtai.setText(getResources().getString(R.string.home_against_event_doing));//开打
                duizhenbeijing_da.setBackgroundResource(R.drawable.home_against_myvsbg_2);//彩边
            }
        }

        // Both avatars are drawn as circles, with the small no-user image as placeholder.
        GlideHelper.showCircle(context, xiaozusai_wode_touxiang_1, groupAllNeeds.getSourceimg(), R.drawable.home_against_nouser_small);
        xiaozusai_wode_mingcheng_1.setText(groupAllNeeds.getSourcenick());
        GlideHelper.showCircle(context, xiaozusai_wode_touxiang_2, groupAllNeeds.getTargetimg(), R.drawable.home_against_nouser_small);
        xiaozusai_wode_mingcheng_2.setText(groupAllNeeds.getTargetnick());

        // Registers this fragment as the click listener for both avatars; onClick later reads the
        // account and flag tags from the tapped view.
        AgainstPlayerInfoHelper.setPlayerInfoClick(context,
                groupAllNeeds.getSourceaccount(), xiaozusai_wode_touxiang_1,
                groupAllNeeds.getTargetaccount(), xiaozusai_wode_touxiang_2, this);

    }

    /**
     * 设置当前排名数据
     */
    private void setGroupDetailData(List<MatchResult> activiteGroupDetailsList) {

        // Group header at the top of the ranking section.
        TextView wodexiaozu_dangqianpaiming_xiaozuming = vIncludeCurrentRank.findViewById(R.id.group_name_tv);
        if (activiteGroupDetailsList.size() > 0) {

            // The header uses only the first character of the group code, and only when the code
            // is longer than one character: "D1" becomes "D组当前排名", while a one-character code
            // leaves the header as it was.
            if (activiteGroupDetailsList.get(0).getGroupcode().length() > 1) {
                wodexiaozu_dangqianpaiming_xiaozuming.setText(activiteGroupDetailsList.get(0).getGroupcode().substring(0, 1) + "组当前排名");
            }

            int[] itemsid = {R.id.item_1_include, R.id.item_2_include, R.id.item_3_include, R.id.item_4_include, R.id.item_5_include, R.id.item_6_include};

            // Walks all six slots: list entries past six are not shown, and slots without an entry
            // are hidden.
            for (int i = 0; i < itemsid.length; i++) {
                if (i < activiteGroupDetailsList.size()) {
                    setGroupDetailItemData(vIncludeCurrentRank.findViewById(itemsid[i]), activiteGroupDetailsList.get(i), i);
                } else {
                    vIncludeCurrentRank.findViewById(itemsid[i]).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 设置当前排名单个项
     */
    private void setGroupDetailItemData(View view, MatchResult activiteGroupDetails, int mingci) {

        // One ranking row: avatar, position badge and won 场 and 局 counts.
        ImageView dangqianpaiming_item_touxiang = view.findViewById(R.id.head_image_iv);
        TextView dangqianpaiming_item_xiaozuming = view.findViewById(R.id.groupname_tv);
        View dangqianpaiming_item_xiaozuming_beijing = view.findViewById(R.id.groupname_bg_v);
        TextView dangqianpaiming_item_chang = view.findViewById(R.id.chang_tv);
        TextView dangqianpaiming_item_ju = view.findViewById(R.id.ju_tv);

        GlideHelper.showCircle(context, dangqianpaiming_item_touxiang, activiteGroupDetails.getUserimg(), R.drawable.home_against_nouser_small);
        // Only one player is registered; the second account is empty and its view is null.
        AgainstPlayerInfoHelper.setPlayerInfoClick(context, activiteGroupDetails.getUseraccount(), dangqianpaiming_item_touxiang, "", null, this);

        // The position is the list index plus one, so rank order is exactly the order the server
        // returned.
        dangqianpaiming_item_xiaozuming.setText((mingci + 1) + "");
        dangqianpaiming_item_chang.setText(activiteGroupDetails.getWinchang() + "");
        dangqianpaiming_item_ju.setText(activiteGroupDetails.getWinju() + "");

        // Indexes 0 and 1, the top two places, get the coloured circle; all lower places get the
        // white one.
        if (mingci < 2) {
            dangqianpaiming_item_xiaozuming_beijing.setBackgroundResource(R.drawable.yuanxing_1594cb);
        } else {
            dangqianpaiming_item_xiaozuming_beijing.setBackgroundResource(R.drawable.yuanxing_ffffff);
        }
    }

    /**
     * 模拟我的小组赛数据
     */
    private List<GroupAllNeed> testMyGroupData() {
        List<String> names = new ArrayList<>();
        names.add("张三");
        names.add("李四");
        names.add("王五");
        names.add("赵六");
        names.add("孙七@某处");
        names.add("周八");

        List<String> imgs = new ArrayList<>();
        imgs.add("http://images.example/Images/Friends/USER1/user1.jpg");
        imgs.add("http://images.example/Images/Friends/USER2/user2.jpg");
        imgs.add("http://images.example/Images/Friends/USER3/user3.jpg");
        imgs.add("http://images.example/Images/Friends/USER4/user4.jpg");
        imgs.add("http://images.example/Images/Friends/USER5/user5.jpg");
        imgs.add("http://images.example/Images/Friends/USER6/user6.jpg");

        Random random = new Random();

        List<GroupAllNeed> groupAllNeedList = new ArrayList<>();

        // Every sample match uses group "A", table "8" and 10 points for both 场 and 局.
        for (int i = 0; i < 5; i++) {
            GroupAllNeed groupAllNeed = new GroupAllNeed();

            groupAllNeed.setUseroneimage("");
            groupAllNeed.setUseronenick(names.get(5));
            groupAllNeed.setUseronegroup("A");

            groupAllNeed.setUsertwoimage("");
            groupAllNeed.setUsertwonick(names.get(i));
            groupAllNeed.setUsertwogroup("A");

            if (i <= 2) {
                groupAllNeed.setScore("8:0");
            } else {
                groupAllNeed.setScore("比赛正在进行中。。。");
            }

            groupAllNeed.setTable("8");

            groupAllNeed.setChangpoint(10);
            groupAllNeed.setJupoint(10);

            groupAllNeedList.add(groupAllNeed);
        }
        return groupAllNeedList;
    }

    /**
     * 模拟当前排名数据
     */
    private List<ActiviteGroupDetails> testGroupDetailData() {

        List<String> imgs = new ArrayList<>();
        imgs.add("http://images.example/Images/Friends/USER1/user1.jpg");
        imgs.add("http://images.example/Images/Friends/USER2/user2.jpg");
        imgs.add("http://images.example/Images/Friends/USER3/user3.jpg");
        imgs.add("http://images.example/Images/Friends/USER4/user4.jpg");
        imgs.add("http://images.example/Images/Friends/USER6/user6.jpg");
        imgs.add("http://images.example/Images/Friends/USER5/user5.jpg");

        List<ActiviteGroupDetails> activiteGroupDetailsList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            ActiviteGroupDetails activiteGroupDetails = new ActiviteGroupDetails();

            activiteGroupDetails.setGroupcode("D" + (i + 1));
            activiteGroupDetails.setUseroneimageurl("");
            activiteGroupDetails.setWinchang(i * 2 + "");
            activiteGroupDetails.setWinju(i * 3 + "");

            activiteGroupDetailsList.add(activiteGroupDetails);
        }

        return activiteGroupDetailsList;
    }

    /**
     * Handles avatar taps registered through AgainstPlayerInfoHelper.
     */
    @Override
    public void onClick(View v) {
        // Ignores a tap that follows the previous one too quickly, so repeated taps do not open
        // stacked dialogs.
        if (FastDoubleClickHelper.isFastDoubleClick()) {
            return;
        }
        // Both tags are cast without checks, so every view routed here needs a String account tag
        // and a boolean flag tag; the context must also be an Activity.
        String account = (String) v.getTag(R.id.dataString);
        boolean isOpponent = (boolean) v.getTag(R.id.dataString2);
        AgainstPlayerInfoDialog.getInstance((Activity) context).show(account, isOpponent);
    }

    /**
     * 开始服务请求
     */
    private void matchQueryMyMatchGroup(String userAccount, int matchId) {
        // On success the layout is rebuilt from the reply; on error the exception message is shown
        // as a tip.
        baseHttp.api.matchQueryMyMatchGroup(userAccount, matchId).subscribe(newSubscriber(new Consumer<MyGroupModel>() {
            @Override
            public void accept(MyGroupModel myGroupModel) throws Exception {
                // initView must run first because setData relies on the view fields it assigns.
                AgainstMyGroupFragment.this.initView();
                AgainstMyGroupFragment.this.setData(myGroupModel.getMyMatchDetails(), myGroupModel.getOtherPlayers());
            }
        }, new OnError() {
            @Override
            public void onError(Throwable e) {
                showMsgTipManagerRemind(e.getMessage());
            }
        }));
    }
}
