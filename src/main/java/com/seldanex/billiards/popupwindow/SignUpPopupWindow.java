/*
 * Full-screen popup that lists the players signed up for a match, with pull-to-refresh and avatar
 * taps that open a player's profile. The base constructor calls onCreatePopupView, which sets
 * viewHolder, and the constructor then runs initdata, which needs that holder. initdata starts
 * with an empty player list and a zero count text; getMatchPlayerAdapter and getViewHolder expose
 * the objects that hold them. Every refresh asks the HomePopupWindowEvent listener for data
 * through getData, and the listener gets closeDetailInfo on show and openDetailInfo on dismiss.
 */
package com.seldanex.billiards.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.person.EveryPeopleFromHomeActivity;
import com.seldanex.billiards.adapter.MatchPlayerAdapter;
import com.seldanex.billiards.model.MatchInfo;
import com.seldanex.billiards.model.MatchPlayer;
import com.seldanex.billiards.popupwindow.basepopupwindow.basepopup.BasePopupWindow;
import com.seldanex.billiards.popupwindow.basepopupwindow.basepopup.ViewHolder;
import com.seldanex.billiards.tools.AnimatorUnits;
import com.seldanex.billiards.view.BlurringView;
import com.seldanex.billiards.view.XListView.XListView;

import java.util.ArrayList;

public class SignUpPopupWindow extends BasePopupWindow {
	private XListView xlv_baoming;
	private MatchPlayerAdapter matchPlayerAdapter;
	/**
	 * Set in onCreatePopupView during the base constructor, before initdata reads it.
	 */
	private ViewHolder viewHolder;

	public ViewHolder getViewHolder() {
		return viewHolder;
	}

	public MatchPlayerAdapter getMatchPlayerAdapter() {
		return matchPlayerAdapter;
	}

	private HomePopupWindowEvent gameResultPopupWindowEvent;

	public void setGameResultPopupWindowEvent(
			HomePopupWindowEvent gameResultPopupWindowEvent) {
		this.gameResultPopupWindowEvent = gameResultPopupWindowEvent;
	}

	public SignUpPopupWindow(Context context, MatchInfo matchInfo, View iv_matchbg) {
		super(context);
		initdata(matchInfo, iv_matchbg);
	}

	@Override
	protected Animation initShowAnimation() {
		return null;
	}

	@Override
	public View getClickToDismissView() {
		return null;
	}

	@Override
	public View onCreatePopupView() {
		// Wraps the inflated layout so later code finds its child views through viewHolder.
		viewHolder = ViewHolder.get(getContext(), createPopupById(R.layout.home_detail_baomingcount));
		return viewHolder.getConvertView();
	}

	@Override
	public View initAnimaView() {
		return null;
	}

	/**
	 * Runs after the base dismissal work and matches the closeDetailInfo call in showPopupWindow.
	 */
	@Override
	public void onDismiss() {
		super.onDismiss();
		if (gameResultPopupWindowEvent != null) {
			gameResultPopupWindowEvent.openDetailInfo();
		}
	}

	private void initdata(final MatchInfo matchInfo, View iv_matchbg) {
		// The count text starts at 0; nothing in initdata updates it later.
		viewHolder.setText(R.id.baocount, "—  0"+"人 已报名  —");
		AnimatorUnits.VisiValueAnimator(viewHolder.getConvertView(), 0f, 1f);

		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		AnimatorUnits.DisValueAnimator(viewHolder.getView(R.id.flay_baoming),
				2, height, 0);

		xlv_baoming = (XListView) viewHolder.getView(R.id.sh_baoming_lv);
		xlv_baoming.setPullRefreshEnable(true);
		// Only pull-to-refresh is enabled, which is why onLoadMore is left empty.
		xlv_baoming.setPullLoadEnable(false);
		xlv_baoming.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				if (gameResultPopupWindowEvent != null) {
					gameResultPopupWindowEvent.getData();
				}
				// The refresh indicator stops after a fixed 1000 ms, whether or not the data
				// requested by getData has arrived.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						xlv_baoming.stopRefresh();
					}
				}, 1000);

			}
			@Override
			public void onLoadMore() {
			}
		});

		//设置适配器
		matchPlayerAdapter = new MatchPlayerAdapter(getContext(),
				R.layout.hoem_detail_baomingcount_lvitem,
				new ArrayList<MatchPlayer>()){
			@Override
			protected void convert(com.seldanex.billiards.listview.abslistview.ViewHolder viewHolder, final MatchPlayer item, int position) {
				super.convert(viewHolder, item, position);
				// Each row's avatar opens the profile screen with INTYPE_ACTIVITY "2" and that
				// row's player account; item is final so the listener can capture it.
				viewHolder.setOnClickListener(R.id.user_head,
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent intent = new Intent(getContext(), EveryPeopleFromHomeActivity.class);
								intent.putExtra("INTYPE_ACTIVITY", "2");
								intent.putExtra("DATE_USERACCOUNT", item.getUseraccount());
								getContext().startActivity(intent);
							}});
			}
		};
		xlv_baoming.setAdapter(matchPlayerAdapter);

		BlurringView bv = (BlurringView) viewHolder.getView(R.id.blurringview_count);
		// Blurs the match background view passed to the constructor.
		bv.setBlurredView(iv_matchbg);
		// Tapping this area closes the popup, which also triggers onDismiss and openDetailInfo.
		viewHolder.setOnClickListener(R.id.flay_baoming_dimmiss, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// autoRefresh triggers onRefresh and so getData; it runs 400 ms later on the current
		// thread's looper, so a listener set right after the constructor is already in place for
		// this first refresh.
		new Handler().postDelayed(new Runnable(){
			public void run() {
				xlv_baoming.autoRefresh();
			}
		}, 400);
	}

	@Override
	public void showPopupWindow() {
		// The listener is told only after the base class has shown the window.
		super.showPopupWindow();
		if (gameResultPopupWindowEvent != null) {
			gameResultPopupWindowEvent.closeDetailInfo();
		}
	}
}
