/*
 * Loads the knockout stage of one match from the HTTP API and draws it as three columns of bracket
 * slots. The left column has four slots, the middle has two, and the right has a champion slot and
 * a bronze slot. initView looks the eight slot views up once, so it must run before any rendering.
 * The match id comes from setActivityId, or from the stored match id when activityId is not
 * numeric; nothing loads while activityId is null. Each onStart or updateData call fetches again,
 * and the response's lists one, two and three fill the left, middle and right columns. Avatar taps
 * are routed through AgainstPlayerInfoHelper back to onClick, which opens a player info dialog.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.home.AgainstPlayerInfoDialog;
import com.seldanex.billiards.glide.GlideHelper;
import com.seldanex.billiards.logger.LogUtil;
import com.seldanex.billiards.model.AgainstChampionshipModel;
import com.seldanex.billiards.model.GroupAllNeed;
import com.seldanex.billiards.model.MatchDetailAgainst;
import com.seldanex.billiards.tools.FastDoubleClickHelper;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;
import com.seldanex.billiards.tools.Utils;
import com.seldanex.billiards.tools.seldanex.AgainstPlayerInfoHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so that AgainstPlayerInfoHelper can pass this fragment as the
 * listener for every avatar it wires up.
 */
@SuppressLint("ValidFragment")
public class AgainstChampionshipFragment extends BaseFragment implements View.OnClickListener{
	private static final String TAG = "AgainstChampionshipFragment";
	private Context context;
	/**
	 * The root view and the eight bracket slot views. initView binds them, and the render methods
	 * rewrite their children in place on each refresh.
	 */
	private View vLayoutInflater,vLeft1,vLeft2,vLeft3,vLeft4,vMiddle1,vMiddle2,vRight1,vRight2;
	/**
	 * Raw match id set from outside; it is used directly only when Utils.isNumber accepts it.
	 */
	private String activityId;

	/**
	 * Static, so the last response received is shared by every instance of this fragment, not just
	 * the one that requested it.
	 */
	private static AgainstChampionshipModel groupNeed;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment returns the view and the framework attaches
		// it to the container.
		vLayoutInflater = inflater.inflate(R.layout.home_against_championships, container,false);
		// The inflater's context is reused for preferences, image loading and, in onClick, is cast
		// to Activity for the dialog.
		this.context = inflater.getContext();
		initView();
		return vLayoutInflater;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Skips the request when the fragment is not attached, because the render methods need
		// getResources and getActivity.
		if (isAdded()) {
			initData();
		}
	}
	
	/**
	 * Lets the host force a fresh request without waiting for the next onStart.
	 */
	public void updateData() {
		initData();
	}
	
	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	private void initView() {
		vLeft1 = (View)vLayoutInflater.findViewById(R.id.left_1_include);
		vLeft2 = (View)vLayoutInflater.findViewById(R.id.left_2_include);
		vLeft3 = (View)vLayoutInflater.findViewById(R.id.left_3_include);
		vLeft4 = (View)vLayoutInflater.findViewById(R.id.left_4_include);
		
		vMiddle1 = (View) vLayoutInflater.findViewById(R.id.middle_1_include);
		vMiddle2 = (View) vLayoutInflater.findViewById(R.id.middle_2_include);
		
		vRight1 = (View) vLayoutInflater.findViewById(R.id.right_1_include);
		vRight2 = (View) vLayoutInflater.findViewById(R.id.right_2_include);
	}
	
	/**
	 * Picks the id: numeric activityId first, otherwise the stored match id if that is numeric.
	 * For example, "12" fetches match 12, while "abc" falls back to the stored id and does nothing
	 * if that is not numeric either.
	 */
	private void initData() {
		if (activityId != null) {
			if (Utils.isNumber(activityId)) {
				matchQueryMatchDetailsOf8T4B(Integer.parseInt(activityId));
			} else {
				if (Utils.isNumber(SharePreferenceUtil.getMatchid(context))) {
					matchQueryMatchDetailsOf8T4B(Integer.parseInt(SharePreferenceUtil.getMatchid(context)));
				}
			}
		}
	}
	
	/**
	 * Splits the model into its three lists, in the same order that the network callback uses.
	 */
	private void setData(AgainstChampionshipModel groupNeed) {
		setData(groupNeed.getOne(),groupNeed.getTwo(),groupNeed.getThree());
	}

	/**
	 * Renders left, middle and right in that order. The right column's null and empty branches
	 * also hide score rows in vMiddle1, which is why middle is drawn before right.
	 */
	private void setData(List<MatchDetailAgainst> zuo, List<MatchDetailAgainst> zhong, List<MatchDetailAgainst> you) {
		setChampionshipLeftData(zuo);
		setChampionshipMiddleData(zhong);
		setChampionshipRightData(you);
	}

	/**
	 * 
	 * <b>@method</b> setChampionshipLeftData:	设置八强继承内容
	 * <b>@param zuo </b>
	 */
	private void setChampionshipLeftData(List<MatchDetailAgainst> zuo) {
		// A null list is treated as empty, so all four slots get the placeholder.
		if (zuo == null) {
			zuo = new ArrayList<MatchDetailAgainst>();
		}
		// List index i maps to slot i. Slots past the list's size get null and show the
		// placeholder, and entries past index 3 are never drawn. A list of 2 gives two filled
		// slots and two placeholders.
		View [] guanjunsai_zuos = {vLeft1,vLeft2,vLeft3,vLeft4};
		for (int i = 0; i < 4; i++) {
			if (i<zuo.size()) {
				setChampionshipLeftItem(guanjunsai_zuos[i], zuo.get(i));
			}else {
				setChampionshipLeftItem(guanjunsai_zuos[i], null);
			}
		}
	}
	
	/**
	 * 
	 * <b>@method</b> setChampionshipMiddleData:	设置官军胜继承内容
	 * <b>@param zhong </b>
	 */
	private void setChampionshipMiddleData(List<MatchDetailAgainst> zhong) {
		// Pads the list to at least two entries so both middle slots are always redrawn. null or
		// [] becomes [null, null], and [x] becomes [x, null].
		if (zhong == null) {
			zhong = new ArrayList<MatchDetailAgainst>();
			zhong.add(null);
			zhong.add(null);
		}
		if (zhong.size() == 0) {
			zhong.add(null);
			zhong.add(null);
		}
		if (zhong.size() == 1) {
			zhong.add(null);
		}
		LogUtil.e(TAG, "setChampionshipMiddleData:"+zhong.size());
		// After padding, the size is 2 or more. Case 1 can no longer be reached, and a list of 3
		// or more falls to default, which leaves both middle slots unchanged.
		switch (zhong.size()) {
		case 1:
			setChampionshipMiddleItem(vMiddle1, zhong.get(0));
			break;
		case 2:
			setChampionshipMiddleItem(vMiddle1, zhong.get(0));
			setChampionshipMiddleItem(vMiddle2, zhong.get(1));
			break;

		default:
			break;
		}
	}
	
	/**
	 * 
	 * <b>@method</b> setChampionshipRightData:	设置官军败继承内容
	 * <b>@param you </b>
	 */
	private void setChampionshipRightData(List<MatchDetailAgainst> you) {
		((TextView)vRight1.findViewById(R.id.state_tv)).setText(getResources().getString(R.string.home_against_event_champion));
		((TextView)vRight2.findViewById(R.id.state_tv)).setText(getResources().getString(R.string.home_against_event_bronze));
		
		// A null or empty list resets all four right-column avatars to the no-user image and
		// removes their click listeners. It also hides the two score rows in vMiddle1, not in the
		// right slots.
		if (you == null) {
			((ImageView)vRight1.findViewById(R.id.head_imge_1_iv)).setBackgroundResource(R.drawable.home_against_nouser_small);
			((ImageView)vRight1.findViewById(R.id.head_imge_2_iv)).setBackgroundResource(R.drawable.home_against_nouser_small);
			((ImageView)vRight2.findViewById(R.id.head_imge_1_iv)).setBackgroundResource(R.drawable.home_against_nouser_small);
			((ImageView)vRight2.findViewById(R.id.head_imge_2_iv)).setBackgroundResource(R.drawable.home_against_nouser_small);
			vMiddle1.findViewById(R.id.integrate_z_1l).setVisibility(View.GONE);
			vMiddle1.findViewById(R.id.integrate_z_2).setVisibility(View.GONE);

			((ImageView)vRight1.findViewById(R.id.head_imge_1_iv)).setOnClickListener(null);
			((ImageView)vRight1.findViewById(R.id.head_imge_2_iv)).setOnClickListener(null);
			((ImageView)vRight2.findViewById(R.id.head_imge_1_iv)).setOnClickListener(null);
			((ImageView)vRight2.findViewById(R.id.head_imge_2_iv)).setOnClickListener(null);
		} else if(you.size() == 0) {
			((ImageView)vRight1.findViewById(R.id.head_imge_1_iv)).setBackgroundResource(R.drawable.home_against_nouser_small);
			((ImageView)vRight1.findViewById(R.id.head_imge_2_iv)).setBackgroundResource(R.drawable.home_against_nouser_small);
			((ImageView)vRight2.findViewById(R.id.head_imge_1_iv)).setBackgroundResource(R.drawable.home_against_nouser_small);
			((ImageView)vRight2.findViewById(R.id.head_imge_2_iv)).setBackgroundResource(R.drawable.home_against_nouser_small);
			vMiddle1.findViewById(R.id.integrate_z_1l).setVisibility(View.GONE);
			vMiddle1.findViewById(R.id.integrate_z_2).setVisibility(View.GONE);

			((ImageView)vRight1.findViewById(R.id.head_imge_1_iv)).setOnClickListener(null);
			((ImageView)vRight1.findViewById(R.id.head_imge_2_iv)).setOnClickListener(null);
			((ImageView)vRight2.findViewById(R.id.head_imge_1_iv)).setOnClickListener(null);
			((ImageView)vRight2.findViewById(R.id.head_imge_2_iv)).setOnClickListener(null);
		}else {
			// With one entry, only the champion slot is drawn and the bronze slot keeps what it
			// showed before. With two entries, the one whose group name is "A" goes to the
			// champion slot (index 0 flag) and the other goes to bronze. With three or more,
			// nothing is drawn.
			switch (you.size()) {
			case 1:
				setChampionshipRightItem(vRight1, you.get(0),0);
				break;
			case 2:
				if ("A".equals(you.get(0).getGroupname())) {
					setChampionshipRightItem(vRight1, you.get(0),0);
					setChampionshipRightItem(vRight2, you.get(1),1);
				}else {
					setChampionshipRightItem(vRight1, you.get(1),0);
					setChampionshipRightItem(vRight2, you.get(0),1);
				}
				break;

			default:
				break;
			}
		}
	}

	/**
	 * 
	 * <b>@method</b> setChampionshipLeftItem:	设置八强继承内容
	 * <b>@param view
	 * <b>@param groupAllNeeds 对阵数据</b>
	 */
	private void setChampionshipLeftItem(View view, MatchDetailAgainst groupAllNeeds) {
		// Fills one left slot. State "0" means waiting, "1" means in progress at a table, and any
		// other state is treated as finished with a winner.
		RelativeLayout bg_rl = (RelativeLayout) view.findViewById(R.id.bg_rl);
		// 获胜者名字
		TextView item_xiao_huoshengzhemingzi = (TextView) view.findViewById(R.id.win_name_tv);
		// 比赛状态
		TextView item_xiao_bisaizhuangtai = (TextView) view.findViewById(R.id.activity_state_tv);
		// 比分
		TextView item_xiao_bifen = (TextView) view.findViewById(R.id.score_tv);
		// 头像1
		ImageView item_xiao_touxiang_1 = (ImageView) view.findViewById(R.id.head_image_1_iv);
		// 头像2
		ImageView item_xiao_touxiang_2 = (ImageView) view.findViewById(R.id.head_image_2_iv);
		// 失败头像
		ImageView item_xiao_shibai_1 = (ImageView) view.findViewById(R.id.fail_user_1_iv);
		ImageView item_xiao_shibai_2 = (ImageView) view.findViewById(R.id.fail_user_2_iv);

		// Placeholder for a missing pairing: waiting text, blank score, no loser marks, no winner
		// name, default avatars and no tap handling.
		if(groupAllNeeds == null )
		{
			item_xiao_bisaizhuangtai.setText(getResources().getString(R.string.home_against_event_mygroupwait));
			item_xiao_bifen.setText("");
			item_xiao_shibai_1.setVisibility(View.GONE);
			item_xiao_shibai_2.setVisibility(View.GONE);
			item_xiao_huoshengzhemingzi.setVisibility(View.GONE);
			GlideHelper.showCircle(getActivity(), item_xiao_touxiang_1, R.drawable.home_against_nouser_small);
			GlideHelper.showCircle(getActivity(), item_xiao_touxiang_2, R.drawable.home_against_nouser_small);
			item_xiao_touxiang_1.setOnClickListener(null);
			item_xiao_touxiang_2.setOnClickListener(null);
		}else
		{
			// Only the loser's avatar is drawn in grayscale. These flags stay false unless the
			// finished branch below sets one of them.
			boolean sourceimgGrayscale = false;// 源数据是不是灰度图
			boolean targetimgGrayscale = false;
			// Default state text; the branches below overwrite it when they know more.
			item_xiao_bisaizhuangtai.setText(getResources().getString(R.string.home_against_event_mygroupwait));
			// States "0" and "1" both hide the loser marks and the winner name because no result
			// exists yet.
			if ("0".equals(groupAllNeeds.getState()) 
					|| "1".equals(groupAllNeeds.getState()))  
			{
				item_xiao_shibai_1.setVisibility(View.GONE);
				item_xiao_shibai_2.setVisibility(View.GONE);
				item_xiao_huoshengzhemingzi.setVisibility(View.GONE);
				
				if ("1".equals(groupAllNeeds.getState())) 
				{
					// In progress: the score field shows the table number with a table suffix
					// instead of a score.
					item_xiao_bifen.setText(groupAllNeeds.getUnitcode() + "号桌");
					item_xiao_bisaizhuangtai.setText(getResources().getString(R.string.home_against_event_doing));

					// 如果自己也在这个桌号那么改变背景色
					String user = SharePreferenceUtil.getStringData(context, "username");
					// Highlights the slot background when the signed-in username equals either
					// player's account.
					if (user.equals(groupAllNeeds.getSourceaccount()) || user.equals(groupAllNeeds.getTargetaccount()))
					{
						bg_rl.setBackgroundResource(R.drawable.home_against_myvsbg_2);
					}
				} 
				else 
				{
					item_xiao_bifen.setText("");
					// When exactly one side has an account, one player is waiting for an opponent
					// and the wait text is shown. When both or neither have one, the group-wait
					// text is used instead.
					if (("".equals(groupAllNeeds.getSourceaccount()) && !"".equals(groupAllNeeds.getTargetaccount())) 
						|| (!"".equals(groupAllNeeds.getSourceaccount()) && "".equals(groupAllNeeds.getTargetaccount()))) 
					{
						item_xiao_bisaizhuangtai.setText(getResources().getString(R.string.home_against_event_wait));
					} else {
						item_xiao_bisaizhuangtai.setText(getResources().getString(R.string.home_against_event_mygroupwait));
					}
				}
			}else {
				item_xiao_huoshengzhemingzi.setVisibility(View.VISIBLE);
					
					item_xiao_huoshengzhemingzi.setVisibility(View.VISIBLE);
					item_xiao_huoshengzhemingzi.setText(groupAllNeeds.getWinnerNick());
					item_xiao_bisaizhuangtai.setText(getResources().getString(R.string.home_against_promotion));

					// 获胜者是源账号时，目标头像置灰，否则源头像置灰
					if (groupAllNeeds.getWinnerAccount().equals(groupAllNeeds.getSourceaccount())) 
					{
						item_xiao_shibai_1.setVisibility(View.GONE);
						item_xiao_shibai_2.setVisibility(View.VISIBLE);
						targetimgGrayscale =true;
						
					} else {
						item_xiao_shibai_1.setVisibility(View.VISIBLE);
						item_xiao_shibai_2.setVisibility(View.GONE);
						sourceimgGrayscale = true;
					}
					item_xiao_bifen.setText(groupAllNeeds.getScore());

				}
			
			
			// An empty account means the seat is unfilled, so the no-user image is shown instead
			// of loading an avatar.
			if (!"".equals(groupAllNeeds.getSourceaccount())) {
				GlideHelper.showAgainstHeadImg(getActivity(), item_xiao_touxiang_1,groupAllNeeds.getSourceimg(),sourceimgGrayscale);
			} else {
				item_xiao_touxiang_1.setImageResource(R.drawable.home_against_nouser_small);
			}

			if (!"".equals(groupAllNeeds.getTargetaccount())) 
			{
				GlideHelper.showAgainstHeadImg(getActivity(), item_xiao_touxiang_2,groupAllNeeds.getTargetimg(),targetimgGrayscale);
			} else {
				item_xiao_touxiang_2.setImageResource(R.drawable.home_against_nouser_small);
			}
		
			// Registers both avatars for taps, with this fragment receiving the clicks. It runs
			// only for non-null pairings; the null branch clears the listeners instead.
			AgainstPlayerInfoHelper.setPlayerInfoClick(context, groupAllNeeds.getSourceaccount(), item_xiao_touxiang_1, groupAllNeeds.getTargetaccount(), item_xiao_touxiang_2, AgainstChampionshipFragment.this);

		}
	}

	/**
	 * 
	 * <b>@method</b> setChampionshipMiddleItem:	设置官军胜继承内容
	 * <b>@param view
	 * <b>@param groupAllNeeds</b>
	 */
	private void setChampionshipMiddleItem(View view, MatchDetailAgainst groupAllNeeds) {
		// Fills a large slot, used by the middle column and, through setChampionshipRightItem, by
		// the right column. The two score rows are always hidden.
		RelativeLayout bg_big_iv = (RelativeLayout) view.findViewById(R.id.bg_big_iv);
		// 比赛状态
		TextView xiaozusai_wode_bisaizhuangtai = (TextView) view.findViewById(R.id.state_tv);
		// 获胜者1头像
		ImageView xiaozusai_wode_touxiang_1 = (ImageView) view.findViewById(R.id.head_imge_1_iv);
		// 获胜者积分
		LinearLayout xiaozusai_wode_jifenhe_1 = (LinearLayout) view.findViewById(R.id.integrate_z_1l);
		// 获胜者1名字
		TextView xiaozusai_wode_mingcheng_1 = (TextView) view.findViewById(R.id.nickname_1_tv);
		// 无用户1的图标
		ImageView item_da_weizhiyonghu_1 = (ImageView) view.findViewById(R.id.no_user_1_iv);
		// 获胜者2头像
		ImageView xiaozusai_wode_touxiang_2 = (ImageView) view.findViewById(R.id.head_imge_2_iv);
		// 获胜者积分
		LinearLayout xiaozusai_wode_jifenhe_2 = (LinearLayout) view.findViewById(R.id.integrate_z_2);
		// 获胜者2名字
		TextView xiaozusai_wode_mingcheng_2 = (TextView) view.findViewById(R.id.nick_name_2);
		// 无用户2的图标
		ImageView item_da_weizhiyonghu_2 = (ImageView) view.findViewById(R.id.no_user_2_iv);
		// 比分
		TextView xiaozusai_wode_bifen = (TextView) view.findViewById(R.id.score_tv);

		// Placeholder for a missing pairing: default avatar backgrounds, fixed waiting text, empty
		// names and score, and no tap handling.
		if(groupAllNeeds == null)
		{
			xiaozusai_wode_touxiang_1.setBackgroundResource(R.drawable.home_against_nouser_small);
			xiaozusai_wode_touxiang_2.setBackgroundResource(R.drawable.home_against_nouser_small);
			xiaozusai_wode_jifenhe_1.setVisibility(View.GONE);
			xiaozusai_wode_jifenhe_2.setVisibility(View.GONE);
			xiaozusai_wode_bisaizhuangtai.setText("比赛待开始...");
			xiaozusai_wode_mingcheng_1.setText("");
			xiaozusai_wode_mingcheng_2.setText("");
			xiaozusai_wode_bifen.setText("");
			xiaozusai_wode_touxiang_1.setOnClickListener(null);
			xiaozusai_wode_touxiang_2.setOnClickListener(null);
		}else
		{
			xiaozusai_wode_jifenhe_1.setVisibility(View.GONE);
			xiaozusai_wode_jifenhe_2.setVisibility(View.GONE);
			// Both scores being "0" is read as not yet played. An empty or "0" unit code means no
			// table yet, so a waiting text is shown; any other code shows the table number as in
			// progress.
			if("0".equals(groupAllNeeds.getSourcescore()) && "0".equals(groupAllNeeds.getTargetscore())) 
			{
				if ("".equals(groupAllNeeds.getUnitcode()) || "0".equals(groupAllNeeds.getUnitcode())) 
				{
					xiaozusai_wode_bifen.setText("");
					if (("".equals(groupAllNeeds.getSourceaccount()) && !"".equals(groupAllNeeds.getTargetaccount())) 
						|| (!"".equals(groupAllNeeds.getSourceaccount()) && "".equals(groupAllNeeds.getTargetaccount()))) 
					{
						xiaozusai_wode_bisaizhuangtai.setText(getResources().getString(R.string.home_against_event_wait));
					} else 
					{
						xiaozusai_wode_bisaizhuangtai.setText(getResources().getString(R.string.home_against_event_mygroupwait));
					}
					
				} else {
					xiaozusai_wode_bifen.setText(groupAllNeeds.getUnitcode() + "号桌");
					xiaozusai_wode_bisaizhuangtai.setText(getResources().getString(R.string.home_against_event_doing));

					// 如果自己也在这个桌号那么改变背景色
					String user = SharePreferenceUtil.getStringData(context, "username");
					if (user.equals(groupAllNeeds.getSourceaccount()) || user.equals(groupAllNeeds.getTargetaccount())) {
						bg_big_iv.setBackgroundResource(R.drawable.home_against_myvsbg_2);
					}

				}

			}else {
				// Any non-zero score is treated as finished: the score string and the finished
				// text are shown.
				xiaozusai_wode_bifen.setText(groupAllNeeds.getScore());
				xiaozusai_wode_bisaizhuangtai.setText(getResources().getString(R.string.home_against_event_finish));
				
				if (groupAllNeeds.getWinnerAccount().equals(groupAllNeeds.getSourceaccount())) {
				}
			}
			// Each side independently switches between avatar plus name and the unknown-user icon,
			// depending on whether its account is empty.
			if ("".equals(groupAllNeeds.getSourceaccount())) {
				xiaozusai_wode_touxiang_1.setVisibility(View.GONE);
				xiaozusai_wode_mingcheng_1.setVisibility(View.GONE);
				item_da_weizhiyonghu_1.setVisibility(View.VISIBLE);
			}else {
				xiaozusai_wode_touxiang_1.setVisibility(View.VISIBLE);
				xiaozusai_wode_mingcheng_1.setVisibility(View.VISIBLE);
				item_da_weizhiyonghu_1.setVisibility(View.GONE);
				GlideHelper.showCircle(context, xiaozusai_wode_touxiang_1, groupAllNeeds.getSourceimg(), R.drawable.home_against_nouser_small);
				xiaozusai_wode_mingcheng_1.setText(groupAllNeeds.getSourcenick());
			}
			
			if ("".equals(groupAllNeeds.getTargetaccount())) {
				xiaozusai_wode_touxiang_2.setVisibility(View.GONE);
				xiaozusai_wode_mingcheng_2.setVisibility(View.GONE);
				item_da_weizhiyonghu_2.setVisibility(View.VISIBLE);
			}else {
				xiaozusai_wode_touxiang_2.setVisibility(View.VISIBLE);
				xiaozusai_wode_mingcheng_2.setVisibility(View.VISIBLE);
				item_da_weizhiyonghu_2.setVisibility(View.GONE);
				GlideHelper.showCircle(context, xiaozusai_wode_touxiang_2, groupAllNeeds.getTargetimg(), R.drawable.home_against_nouser_small);
				xiaozusai_wode_mingcheng_2.setText(groupAllNeeds.getTargetnick());
			}
			// Runs after the branches above. When both seats are empty but a table is assigned,
			// the table number replaces whatever the score field held.
			if ("".equals(groupAllNeeds.getSourceaccount()) 
					&& "".equals(groupAllNeeds.getTargetaccount()) 
					&& !"".equals(groupAllNeeds.getUnitcode())
					&& !"0".equals(groupAllNeeds.getUnitcode()))
			{
				xiaozusai_wode_bifen.setText(groupAllNeeds.getUnitcode() + "号桌");
			}
			
			//点击头像显示用户信息
			AgainstPlayerInfoHelper.setPlayerInfoClick(context, groupAllNeeds.getSourceaccount(), xiaozusai_wode_touxiang_1, groupAllNeeds.getTargetaccount(), xiaozusai_wode_touxiang_2, AgainstChampionshipFragment.this);


		}
	}

	/**
	 * 
	 * <b>@method</b> setChampionshipRightItem:	设置八强败继承内容
	 * <b>@param view
	 * <b>@param groupAllNeeds </b>
	 * <b>@param lunci 冠军赛0 季军赛1</b>
	 */
	private void setChampionshipRightItem(View view, MatchDetailAgainst groupAllNeeds,int lunci) {
		// Draws the slot with the middle-item logic first, then overwrites its state text, so the
		// champion or bronze label wins over the state set there.
		setChampionshipMiddleItem(view, groupAllNeeds);
		TextView xiaozusai_wode_bisaizhuangtai = (TextView) view.findViewById(R.id.state_tv);
		if (lunci == 0) {
			xiaozusai_wode_bisaizhuangtai.setText(getResources().getString(R.string.home_against_event_champion));
		}else {
			xiaozusai_wode_bisaizhuangtai.setText(getResources().getString(R.string.home_against_event_bronze));
		}
	}

	/**
	 * 
	 * <b>@method</b> testDataLeft:	测试数据
	 * <b>@return </b>
	 */
	private List<GroupAllNeed> testDataLeft() {
		// Builds four GroupAllNeed entries with fixed values. Indices 0 and 3 get a finished
		// score, and 1 and 2 get the in-progress string as their score.
		List<GroupAllNeed> groupAllNeeds = new ArrayList<GroupAllNeed>();
		for (int i = 0; i < 4; i++) {
			GroupAllNeed groupAllNeed = new GroupAllNeed();
			groupAllNeed.setGroupWinnerNick("选手甲");
			groupAllNeed.setTable("8");
			groupAllNeed.setUseroneimage("");
			groupAllNeed.setUsertwoimage("");
			
			switch (i) {
			case 0:
				groupAllNeed.setScore("8:0");
				break;
			case 1:
				groupAllNeed.setScore(getResources().getString(R.string.home_against_event_doing));
				break;
			case 2:
				groupAllNeed.setScore(getResources().getString(R.string.home_against_event_doing));
				break;
			case 3:
				groupAllNeed.setScore("8:0");
				break;

			default:
				break;
			}
			
			
			groupAllNeeds.add(groupAllNeed);
		}
		return groupAllNeeds;
	}

	/**
	 * 
	 * <b>@method</b> testDataMiddle:	测试数据
	 * <b>@return </b>
	 */
	private List<GroupAllNeed> testDataMiddle() {
		// Builds two GroupAllNeed pairings with fixed values. The first has no account for user
		// one, and the second has both accounts filled.
		List<GroupAllNeed> groupAllNeeds = new ArrayList<GroupAllNeed>();
			GroupAllNeed groupAllNeed_1 = new GroupAllNeed();
			
			groupAllNeed_1.setScore("等待其他选手...");
			groupAllNeed_1.setTable("8");
			groupAllNeed_1.setGroupWinnerNick("选手甲");
			groupAllNeed_1.setUseroneimage("http://images.example/avatar.jpg");
			groupAllNeed_1.setUsertwoimage("http://images.example/avatar.jpg");
			groupAllNeed_1.setUseronenick("选手甲");
			groupAllNeed_1.setUsertwonick("player_b");
			groupAllNeed_1.setUseroneaccount(null);
			groupAllNeed_1.setUsertwoaccount("player_b");
			
			groupAllNeeds.add(groupAllNeed_1);
			
			GroupAllNeed groupAllNeed_2 = new GroupAllNeed();
			
			groupAllNeed_2.setScore("8:0");
			groupAllNeed_2.setTable("8");
			groupAllNeed_2.setGroupWinnerNick("选手甲");
			groupAllNeed_2.setUseroneimage("http://images.example/avatar.jpg");
			groupAllNeed_2.setUsertwoimage("http://images.example/avatar.jpg");
			groupAllNeed_2.setUseronenick("选手甲");
			groupAllNeed_2.setUsertwonick("player_b");
			groupAllNeed_2.setUseroneaccount("player_a");
			groupAllNeed_2.setUsertwoaccount("player_b");
			
			groupAllNeeds.add(groupAllNeed_2);
		return groupAllNeeds;
	}

	/**
	 * 
	 * <b>@method</b> testDataRight:	测试数据
	 * <b>@return </b>
	 */
	private List<GroupAllNeed> testDataRight() {
		// Builds two identical GroupAllNeed pairings with finished scores and null accounts on
		// both sides.
		List<GroupAllNeed> groupAllNeeds = new ArrayList<GroupAllNeed>();
			GroupAllNeed groupAllNeed_1 = new GroupAllNeed();
			
			groupAllNeed_1.setScore("8:0");
			groupAllNeed_1.setTable("8");
			groupAllNeed_1.setGroupWinnerNick("选手甲");
			groupAllNeed_1.setUseroneimage("");
			groupAllNeed_1.setUsertwoimage("");
			groupAllNeed_1.setUseronenick("选手甲");
			groupAllNeed_1.setUsertwonick("选手乙");
			groupAllNeed_1.setUseroneaccount(null);
			groupAllNeed_1.setUsertwoaccount(null);
			
			groupAllNeeds.add(groupAllNeed_1);
			
			GroupAllNeed groupAllNeed_2 = new GroupAllNeed();
			
			groupAllNeed_2.setScore("8:0");
			groupAllNeed_2.setTable("8");
			groupAllNeed_2.setGroupWinnerNick("选手甲");
			groupAllNeed_2.setUseroneimage("");
			groupAllNeed_2.setUsertwoimage("");
			groupAllNeed_2.setUseronenick("选手甲");
			groupAllNeed_2.setUsertwonick("选手乙");
			groupAllNeed_2.setUseroneaccount(null);
			groupAllNeed_2.setUsertwoaccount(null);
			
			groupAllNeeds.add(groupAllNeed_2);
		return groupAllNeeds;
	}

	@Override
	public void onClick(View v) {
		// Ignores a tap that FastDoubleClickHelper reports as a rapid repeat, so the dialog is not
		// opened twice.
		if (FastDoubleClickHelper.isFastDoubleClick()) {
			return;
		}
		// The tapped avatar carries the player's account under R.id.dataString and a boolean
		// opponent flag under R.id.dataString2.
		String account = (String) v.getTag(R.id.dataString);
		boolean isOpponent = (boolean) v.getTag(R.id.dataString2);
		AgainstPlayerInfoDialog.getInstance((Activity) context).show(account, isOpponent);
		
	}
	/**
	 * 
	 * <b>@method</b> matchQueryMatchDetailsOf8T4B: 获取8强4败名单
	 * <b>@return</b>void
	 */
	private void matchQueryMatchDetailsOf8T4B(int matchId) {
		// Requests the bracket through BaseFragment's API and subscriber wrapper. On success it
		// stores the model in the static field and renders all three columns; on failure it shows
		// the error message as a tip.
		baseHttp.api.matchQueryMatchDetailsOf8T4B(matchId)
				.subscribe(newSubscriber(new Consumer<AgainstChampionshipModel>() {
					@Override
					public void accept(AgainstChampionshipModel againstChampionshipModel) {
						groupNeed = againstChampionshipModel;
						setData(againstChampionshipModel.getOne(),againstChampionshipModel.getTwo(),againstChampionshipModel.getThree());
					}
				}, new OnError() {
					@Override
					public void onError(Throwable throwable) {
						showMsgTipManagerRemind(throwable.getMessage());
					}
				}));
	}

}
