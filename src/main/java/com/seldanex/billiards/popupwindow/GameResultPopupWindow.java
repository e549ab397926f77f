/*
 * Shows a full-screen popup that ranks the results of one match: the first three in a header view
 * and the rest in a scrolling list under it. showPopupWindow inflates fresh layouts, sets up the
 * window, asks the HomePopupWindowEvent listener for data through getData, and then shows the
 * window. setDataQueryRank reads view and viewhead, which exist only after that inflation, so it
 * must be called after showPopupWindow. setIv_matchbg must come before showing, because the blur
 * view takes that background once, during inflation. The listener gets closeDetailInfo when the
 * window opens and openDetailInfo when it is dismissed.
 */
package com.seldanex.billiards.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.person.EveryPeopleFromHomeActivity;
import com.seldanex.billiards.adapter.HomeMatchResultAdapter;
import com.seldanex.billiards.glide.GlideHelper;
import com.seldanex.billiards.listview.recyclerview.base.ViewHolder;
import com.seldanex.billiards.listview.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.seldanex.billiards.model.MatchResult;
import com.seldanex.billiards.model.MatchResultParent;
import com.seldanex.billiards.tools.AnimatorUnits;
import com.seldanex.billiards.tools.seldanex.Constants;
import com.seldanex.billiards.view.BlurringView;

import java.util.ArrayList;
import java.util.List;

public class GameResultPopupWindow extends PopupWindow {

	/**
	 * Used to inflate layouts, look up the window service, and start the profile screen from every
	 * avatar click.
	 */
	private Context context = null;
	private int matchid;

	/**
	 * view is the popup's root content and viewhead is the podium header that goes into the list;
	 * showPopupWindow replaces both on each call.
	 */
	private View view,viewhead;
	private HomeMatchResultAdapter homeMatchResultAdapter;

	/**
	 * The background that the BlurringView blurs behind the popup; doResultOfGame reads it once,
	 * so it must be set beforehand.
	 */
	private View iv_matchbg;

	/**
	 * Optional; every use is null-checked, so the popup works without a listener.
	 */
	private HomePopupWindowEvent gameResultPopupWindowEvent;
	public void setGameResultPopupWindowEvent(
			HomePopupWindowEvent gameResultPopupWindowEvent) {
		this.gameResultPopupWindowEvent = gameResultPopupWindowEvent;
	}

	public void setIv_matchbg(View iv_matchbg) {
		this.iv_matchbg = iv_matchbg;
	}

	public void GameResultPopupWindow() {
	}

	// constructor
	public GameResultPopupWindow(Activity context, int matchid1) {
		super(context);
		this.context = context;
		matchid = matchid1;
	}

	/**
	 * The window is anchored to the bottom, centred horizontally, in parent's window;
	 * closeDetailInfo is called only after the window is on screen.
	 */
	public void showPopupWindow(View parent) {

		doResultOfGame(matchid);
		// 显示窗口
		this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
		if (gameResultPopupWindowEvent != null) {
			gameResultPopupWindowEvent.closeDetailInfo();
		}
	}

	/**
	 * The head entries are added before the other entries, so podium slots take head results first
	 * and other entries fill any free slots; getHead and getOther must not return null, because
	 * addAll throws on a null collection.
	 */
	public void setDataQueryRank(MatchResultParent matchResultViewResult) {
		List<MatchResult> matchResultList = new ArrayList<MatchResult>();
		matchResultList.addAll(matchResultViewResult.getHead());
		matchResultList.addAll(matchResultViewResult.getOther());
		if (matchResultList == null) {
			matchResultList = new ArrayList<MatchResult>();
		}
		ImageView iv_first_img = (ImageView) viewhead
				.findViewById(R.id.iv_first_img);
		TextView tv_first_nickname = (TextView) viewhead
				.findViewById(R.id.tv_first_nickname);
		TextView tv_first_grade = (TextView) viewhead
				.findViewById(R.id.tv_first_grade);
		TextView tv_first_money = (TextView) viewhead
				.findViewById(R.id.tv_first_money);
		
		ImageView iv_second_img = (ImageView) viewhead
				.findViewById(R.id.iv_second_img);
		TextView tv_second_nickname = (TextView) viewhead
				.findViewById(R.id.tv_second_nickname);
		TextView tv_second_grade = (TextView) viewhead
				.findViewById(R.id.tv_second_grade);
		TextView tv_second_money = (TextView) viewhead
				.findViewById(R.id.tv_second_money);
		
		ImageView iv_three_img = (ImageView) viewhead
				.findViewById(R.id.iv_three_img);
		TextView tv_three_nickname = (TextView) viewhead
				.findViewById(R.id.tv_three_nickname);
		TextView tv_three_grade = (TextView) viewhead
				.findViewById(R.id.tv_three_grade);
		TextView tv_three_money = (TextView) viewhead
				.findViewById(R.id.tv_three_money);
		
		// Each podium slot is filled only if that many results exist, so with two results the
		// third slot keeps the layout's default content.
		if (matchResultList.size() >= 1) {
			final MatchResult matchResult = matchResultList.get(0);
			GlideHelper.showMatchDetailHeadImg(context, iv_first_img,
					matchResult.getUserimg());
			tv_first_nickname.setText(matchResult.getNickname());
			// The reward grade is used directly as an index into Constants.grades, so it must lie
			// within that array's bounds or an ArrayIndexOutOfBoundsException is thrown.
			tv_first_grade.setText(Constants.grades[matchResult
					.getRewardgrade()]);
			tv_first_money.setText(matchResult.getMoney());
			// matchResult is final so the listener can capture it; the tap opens the profile
			// screen with INTYPE_ACTIVITY "2" and this player's account.
			iv_first_img.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,
							EveryPeopleFromHomeActivity.class);
					intent.putExtra("INTYPE_ACTIVITY", "2");
					intent.putExtra("DATE_USERACCOUNT", matchResult.getUseraccount());
					context.startActivity(intent);
				}
			});
		}
		if (matchResultList.size() >= 2) {
			final MatchResult matchResult = matchResultList.get(1);
			GlideHelper.showHeadImg(context, iv_second_img,
					matchResult.getUserimg());
			tv_second_nickname.setText(matchResult.getNickname());
			tv_second_grade.setText(Constants.grades[matchResult
			                                         .getRewardgrade()]);
			tv_second_money.setText(matchResult.getMoney());
			iv_second_img.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,
							EveryPeopleFromHomeActivity.class);
					intent.putExtra("INTYPE_ACTIVITY", "2");
					intent.putExtra("DATE_USERACCOUNT", matchResult.getUseraccount());
					context.startActivity(intent);
				}
			});
		}
		if (matchResultList.size() >= 3) {
			final MatchResult matchResult = matchResultList.get(2);
			GlideHelper.showMatchDetailHeadImg(context, iv_three_img,
					matchResult.getUserimg());
			tv_three_nickname.setText(matchResult.getNickname());
			tv_three_grade.setText(Constants.grades[matchResult
			                                        .getRewardgrade()]);
			tv_three_money.setText(matchResult.getMoney());
			iv_three_img.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,
							EveryPeopleFromHomeActivity.class);
					intent.putExtra("INTYPE_ACTIVITY", "2");
					intent.putExtra("DATE_USERACCOUNT", matchResult.getUseraccount());
					context.startActivity(intent);
				}
			});
		}
		// Drops the first three results (or all, if fewer), which are already shown in the
		// header. For example, 10 results leave 7 rows for ranks 4 to 10.
		matchResultList.subList(0, Math.min(3, matchResultList.size())).clear();
		// The list receives only the entries left after the clear above.
		RecyclerView lv_rank = (RecyclerView) view.findViewById(R.id.lv_ranklist);
		
		// 设置适配器
		homeMatchResultAdapter = new HomeMatchResultAdapter(context,
				R.layout.login_resultofgame_item, matchResultList) {

			// Adds the same profile-opening tap as the podium avatars to each row's iv_user_head,
			// using the row's own MatchResult.
			@Override
			public void convert(ViewHolder holder, final MatchResult matchResult, int position) {
				super.convert(holder, matchResult, position);
				
				holder.setOnClickListener(R.id.iv_user_head,
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
									Intent intent = new Intent(context,
											EveryPeopleFromHomeActivity.class);
									intent.putExtra(
											"INTYPE_ACTIVITY",
											"2");
									intent.putExtra(
											"DATE_USERACCOUNT", matchResult.getUseraccount());
									context.startActivity(intent);
							}
						});
			}
		};
		// The wrapper puts viewhead in as the first row, so the podium scrolls together with the
		// remaining results under it.
		HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(homeMatchResultAdapter);
		headerAndFooterWrapper.addHeaderView(viewhead);
		lv_rank.setLayoutManager(new LinearLayoutManager(context));
		lv_rank.setAdapter(headerAndFooterWrapper);
	}

	/**
	 * Each call inflates new layouts, links the blur, starts the entrance animators, configures
	 * the window, and only then calls getData; because it comes last, a callback that
	 * synchronously reaches setDataQueryRank finds view and viewhead ready.
	 */
	private void doResultOfGame(int matchId) {
		// 设置layout的来源(那个布局文件需要用popupwindow来修饰)
		view = LayoutInflater.from(context).inflate(R.layout.home_detail_rank,
				null);
		viewhead = LayoutInflater.from(context).inflate(R.layout.home_detail_rank_headview,
				null);
		// The blurred image is taken from iv_matchbg, which is null unless setIv_matchbg ran
		// first.
		BlurringView bv = (BlurringView) view.findViewById(R.id.rank_blurring);
		bv.setBlurredView(iv_matchbg);
		// 空白Layout 用于屏幕触摸消失界面事件注册
		RelativeLayout rlay_rank_dismis = (RelativeLayout) view
				.findViewById(R.id.rlay_rank_dismis);
		// 中间Layout
		FrameLayout flay_rank_list = (FrameLayout) view
				.findViewById(R.id.flay_rank_list);
		LinearLayout layout = (LinearLayout) view
				.findViewById(R.id.LinearLayout);
		// 设置动画
		AnimatorUnits.VisiValueAnimator(view, 0f, 1f);
		// 获得屏幕的宽和高
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		AnimatorUnits.DisValueAnimator(flay_rank_list, 2,
				height, 0);
		// The window fills the screen and outside touches are turned off, so this blank area is
		// the tap target that closes the popup.
		rlay_rank_dismis.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				dismiss();
			}
		});

		// 设置弹出窗体的View
		this.setContentView(view);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// Pairs with the closeDetailInfo call in showPopupWindow, so the listener sees an open for
		// every close, however the window is dismissed.
		this.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				if(gameResultPopupWindowEvent!=null){
					gameResultPopupWindowEvent.openDetailInfo();
				}
			}
		});
		this.setOutsideTouchable(false);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// With clipping off, the window may extend past the screen bounds.
		this.setClippingEnabled(false);
		// 实例化一个透明的ColorDrawable
		ColorDrawable dw = new ColorDrawable(
				context.getResources().getColor(R.color.c00000000));
		// Transparent, so only the layout's own blur and content appear over the activity.
		this.setBackgroundDrawable(dw);

		this.update();
		if(gameResultPopupWindowEvent!=null){
			gameResultPopupWindowEvent.getData();
		}
	}
}
