/*
 * Shows one row per tournament group, each row a list of MatchResult players, with the layout
 * picked once from the total player count. The constructor registers three delegates whose
 * isForViewType tests only that count, and their ranges do not overlap, so at most one serves
 * every row: 12–23 players use the six-avatar layout, 24–32 the four-avatar one, 33–40 the
 * five-avatar one. Each delegate fills avatar slots through initViewValue and colours the group
 * label and separator through isMyGroup on the shared allGroupModel. Tapping an avatar opens the
 * player dialog, with fast repeat taps dropped.
 */
package com.seldanex.billiards.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.home.AgainstPlayerInfoDialog;
import com.seldanex.billiards.glide.GlideHelper;
import com.seldanex.billiards.listview.abslistview.MultiItemTypeAdapter;
import com.seldanex.billiards.listview.abslistview.ViewHolder;
import com.seldanex.billiards.listview.abslistview.base.ItemViewDelegate;
import com.seldanex.billiards.model.AllGroupModel;
import com.seldanex.billiards.model.MatchResult;
import com.seldanex.billiards.tools.FastDoubleClickHelper;
import com.seldanex.billiards.tools.ScreenInfo;
import com.seldanex.billiards.tools.seldanex.AgainstPlayerInfoHelper;

import java.util.List;

public class AgainstAllGroupAdapter extends MultiItemTypeAdapter<List<MatchResult>> {
    /**
     * Labels exist for positions 0 to 7 only, so the adapter covers at most eight groups; at
     * position 8 or later groupNames[position] throws.
     */
    private String[] groupNames={"A","B","C","D","E","F","G","H"};
    public AllGroupModel allGroupModel;
    public AgainstAllGroupAdapter(Context context, AllGroupModel allGroupModel) {
        // The group lists become the rows, and the player count is read once for the delegates, so
        // a later change to the model's count does not switch layouts.
        super(context,allGroupModel.getAllGroup());
        add46Layout(allGroupModel.getPlayerCount());
        add84Layout(allGroupModel.getPlayerCount());
        add85Layout(allGroupModel.getPlayerCount());
        // Assigned after the delegates are registered; it is first read when a row is bound,
        // inside isMyGroup.
        this.allGroupModel=allGroupModel;
    }

    @Override
    protected void convert(ViewHolder viewHolder, List<MatchResult> item, int position) {
        super.convert(viewHolder, item, position);
        // After the base class binds the row, the label comes from the position: position 0 gives
        // "A组", position 2 gives "C组".
        viewHolder.setText(R.id.groupname_iv, groupNames[position]+"组");
    }

    private void add46Layout(final int competitorsLimits){
        addItemViewDelegate(new ItemViewDelegate<List<MatchResult>>() {

            @Override
            public int getItemViewLayoutId() {
                return R.layout.home_against_allgroup_46;
            }

            @Override
            public boolean isForViewType(List<MatchResult> item, int position) {
                // The bound is exclusive at 24, so a 24-player event falls through to the
                // four-avatar delegate.
                return competitorsLimits>=12 && competitorsLimits<24;
            }

            @Override
            public void convert(ViewHolder holder, List<MatchResult> matchResult, int position) {
                // Six slots here; a four-player group shows slots 1 to 4 and hides slots 5 and 6.
                initViewValue(holder,matchResult,6);
                initViewShowMe6(holder,matchResult);
            }
        });
    }
    private void add84Layout(final int competitorsLimits){
        addItemViewDelegate(new ItemViewDelegate<List<MatchResult>>() {

            @Override
            public int getItemViewLayoutId() {
                return R.layout.home_against_allgroup_84;
            }

            @Override
            public boolean isForViewType(List<MatchResult> item, int position) {
                // Both ends are inclusive: 24 and 32 players both pick this layout.
                return competitorsLimits>=24 && competitorsLimits<=32;
            }

            @Override
            public void convert(ViewHolder holder, List<MatchResult> matchResult, int position) {

                initViewValue(holder, matchResult,4);
                // Only this layout resizes the separator to the screen, through initViewShowMe.
                initViewShowMe(holder,matchResult);
            }
        });
    }

    private void add85Layout(final int competitorsLimits){
        addItemViewDelegate(new ItemViewDelegate<List<MatchResult>>() {

            @Override
            public int getItemViewLayoutId() {
                return R.layout.home_against_allgroup_85;
            }

            @Override
            public boolean isForViewType(List<MatchResult> item, int position) {
                // The lower bound is exclusive, so 32 stays with the four-avatar layout and 33 is
                // the first count served here.
                return competitorsLimits>32 && competitorsLimits<=40;
            }

            @Override
            public void convert(ViewHolder holder, List<MatchResult> matchResult, int position) {
                initViewValue(holder,matchResult,5);
                initViewShowMe6(holder,matchResult);
            }
        });
    }

    /**
     * Binds slots in list order up to touxiangCount; slots at or past touxiangCount are neither
     * shown nor hidden here, so the layout decides them. Example: count 5 with a group of 3 shows
     * slots 1 to 3 and sets slots 4 and 5 to GONE.
     */
    private void initViewValue(ViewHolder viewHolder,List<MatchResult>list_xiaozu,int touxiangCount){
        int cansairenshu_xiaozu=list_xiaozu.size();
        ImageView[] imageViews={
                (ImageView)viewHolder.getView(R.id.headImage_1_iv),
                (ImageView)viewHolder.getView(R.id.headImage_2_iv),
                (ImageView)viewHolder.getView(R.id.headImage_3_iv),
                (ImageView)viewHolder.getView(R.id.headImage_4_iv),
                (ImageView)viewHolder.getView(R.id.headImage_5_iv),
                (ImageView)viewHolder.getView(R.id.headImage_6_iv)};

        for(int i=0;i<touxiangCount;i++){
            if(i<cansairenshu_xiaozu){
                imageViews[i].setVisibility(View.VISIBLE);
                // Loads the player's image cropped to a circle, with the no-user drawable as
                // placeholder.
                GlideHelper.showCircle(mContext,imageViews[i],list_xiaozu.get(i).getUserimg(),R.drawable.home_against_nouser_small);
                AgainstPlayerInfoHelper.setPlayerInfoClick(mContext, list_xiaozu.get(i).getUseraccount(), imageViews[i], "",
                        null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener reads the account and opponent flag back from tags on the
                        // tapped view; the flag is unboxed to boolean, so a view without a
                        // dataString2 tag throws a NullPointerException.
                        String playeraccount = (String) view.getTag(R.id.dataString);
                        boolean isOpponent = (boolean) view.getTag(R.id.dataString2);
                        toAgainstPlayerInfoDialog(playeraccount, isOpponent);
                    }
                });
            }else{
                imageViews[i].setVisibility(View.GONE);
            }
        }
    }

    private void initViewShowMe(ViewHolder viewHolder,List<MatchResult> resultGroupname){
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams)viewHolder.getView(R.id.separator_v).getLayoutParams();
        // Separator height is screen height minus the y160 dimension, e.g. 1920 px minus 160 px
        // gives 1760 px. The cast means the adapter must be built with an Activity context.
        layoutParams.height= (int) (new ScreenInfo((Activity) mContext).getHeight() - mContext.getResources().getDimension(R.dimen.y160));
        viewHolder.getView(R.id.separator_v).setLayoutParams(layoutParams);
        // Both branches set both views, so a recycled row never keeps the previous group's
        // highlight.
        if(allGroupModel.isMyGroup(mContext,resultGroupname)){
            viewHolder.setTextColorRes(R.id.groupname_iv, R.color.c1594CB);
            viewHolder.setBackgroundRes(R.id.separator_v,R.color.c1594CB);
        }else{
            viewHolder.setTextColorRes(R.id.groupname_iv, R.color.cFFFFFF);
            viewHolder.setBackgroundRes(R.id.separator_v,R.color.c595d71);
        }
    }

    /**
     * Same colouring as initViewShowMe, without resizing the separator.
     */
    private void initViewShowMe6(ViewHolder viewHolder,List<MatchResult> resultGroupname){
        if(allGroupModel.isMyGroup(mContext,resultGroupname)){
            viewHolder.setTextColorRes(R.id.groupname_iv, R.color.c1594CB);
            viewHolder.setBackgroundRes(R.id.separator_v,R.color.c1594CB);
        }else{
            viewHolder.setTextColorRes(R.id.groupname_iv, R.color.cFFFFFF);
            viewHolder.setBackgroundRes(R.id.separator_v,R.color.c595d71);
        }
    }

    private void toAgainstPlayerInfoDialog(String playeraccount,boolean isOpponent){
        // A second tap inside the helper's window is dropped so the dialog is not opened twice;
        // the cast again requires an Activity context.
        if (!FastDoubleClickHelper.isFastDoubleClick()) {
            AgainstPlayerInfoDialog.getInstance((Activity) mContext).show(playeraccount,isOpponent);
        }
    }

}
