/*
 * Shows one match table: its name, table number, both players' avatars and nicknames, an optional
 * end-match control and a running elapsed-time clock. Once updateData is called, a Timer task
 * advances its own millisecond counter every second, splits it into zero-padded fields and posts
 * them in a Message to the Handler, which writes hours, minutes and seconds into a text view on
 * the thread that built the popup. The static dialogList holds every instance from construction
 * until onDismiss, and isShow reports whether any remain. initData runs in the constructor and
 * reads viewHolder, which only onCreatePopupView assigns.
 */
package com.seldanex.billiards.popupwindow;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.glide.GlideHelper;
import com.seldanex.billiards.logger.LogUtil;
import com.seldanex.billiards.model.MatchDetail;
import com.seldanex.billiards.popupwindow.basepopupwindow.basepopup.BasePopupWindow;
import com.seldanex.billiards.popupwindow.basepopupwindow.basepopup.ViewHolder;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BRPlayMatchPopupWindow extends BasePopupWindow {
	public static final String TAG = "BRPlayMatchDialog";

	/**
	 * Shared by all instances: the constructor adds each popup and onDismiss removes it, so the
	 * list's size is the number of popups not yet dismissed.
	 */
	private static List<BRPlayMatchPopupWindow> dialogList = new ArrayList<BRPlayMatchPopupWindow>();

	public static List<BRPlayMatchPopupWindow> getDialogList() {
		return dialogList;
	}

	private ViewHolder viewHolder;
	public static final String DATA_SHOW_TYPE_0 = "0";
	public static final String DATA_SHOW_TYPE_1 = "1";

	private String isMyMatchShow;

	/**
	 * Message code for one clock tick; the Handler ignores any other code.
	 */
	public static final int HANDLER_NOYET_TIME = 1;

	private Date systemDate = null;
	private Date openUnitDate = null;

	private Timer timer = null;

	/**
	 * Created with no Looper argument, so it delivers on the thread that constructed the popup;
	 * this moves the Timer thread's tick results onto that thread before any view is touched.
	 */
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLER_NOYET_TIME:
				String hour = msg.getData().getString("hour");
				String minute = msg.getData().getString("minute");
				String day = msg.getData().getString("day");
				String second = msg.getData().getString("second");

				// A tick missing any of the four fields is dropped rather than drawn half filled.
				if (hour == null || minute == null || day == null
						|| second == null) {
					return;
				}

				// Each field is cut into its first and second characters; the zero padding in
				// MyTimerTask.run makes every field at least two characters long, so these
				// substrings stay in range.
				updateTime(day.substring(0, 1), day.substring(1, 2),
						hour.substring(0, 1), hour.substring(1, 2),
						minute.substring(0, 1), minute.substring(1, 2),
						second.substring(0, 1), second.substring(1, 2));
				break;
			}
		}
	};

	/**
	 * isMyMatchShow is stored before initData because initData reads it to decide whether the
	 * end-match control is visible.
	 */
	public BRPlayMatchPopupWindow(Context activity, MatchDetail matchDetail,
			String isMyMatchShow) {
		super(activity);
		this.isMyMatchShow = isMyMatchShow;
		initData(matchDetail);
		dialogList.add(this);

	}

	public ViewHolder getViewHolder() {
		return viewHolder;
	}

	/**
	 * True while at least one instance has been constructed and not yet dismissed.
	 */
	public static boolean isShow() {
		return dialogList.size() > 0 ? true : false;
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
		viewHolder = ViewHolder.get(getContext(),
				createPopupById(R.layout.home_table_playmatch));
		return viewHolder.getConvertView();
	}

	@Override
	public View initAnimaView() {
		return null;
	}

	/**
	 * Cancelling the timer stops further ticks from posting to the Handler, and removing this
	 * instance keeps isShow accurate.
	 */
	@Override
	public void onDismiss() {
		super.onDismiss();
		if (timer != null) {
			timer.cancel();
		}
		dialogList.remove(this);
	}

	public void initData(MatchDetail matchDetail) {
		viewHolder.setText(R.id.luncimingcheng, matchDetail.getName());
		viewHolder.setText(R.id.qiuzhuohao, matchDetail.getUnitcode() + "号桌");
		// The stored account decides which player is placed on the left: if it equals the target
		// account, target avatar and nickname go left and source goes right; in every other case,
		// including an account that matches neither player, source goes left.
		String account = SharePreferenceUtil.getStringData(getContext(),
				"username");
		if (account.equals(matchDetail.getSourceaccount())
				|| account.equals(matchDetail.getTargetaccount())) {

			if (account.equals(matchDetail.getSourceaccount())) {
				GlideHelper.showMatchingHeadImg(getContext(),
						(ImageView) viewHolder.getView(R.id.qiuyuantouxiang_zuo),
						matchDetail.getSourceimg());
				GlideHelper
						.showMatchingHeadImg(getContext(),
								(ImageView) viewHolder
										.getView(R.id.qiuyuantouxiang_you),
								matchDetail.getTargetimg());
				viewHolder.setText(R.id.qiuyuannicheng_zuo,
						matchDetail.getSourcenick());
				viewHolder.setText(R.id.qiuyuannicheng_you,
						matchDetail.getTargetnick());
			} else {
				GlideHelper.showMatchingHeadImg(getContext(),
						(ImageView) viewHolder.getView(R.id.qiuyuantouxiang_zuo),
						matchDetail.getTargetimg());
				GlideHelper
						.showMatchingHeadImg(getContext(),
								(ImageView) viewHolder
										.getView(R.id.qiuyuantouxiang_you),
								matchDetail.getSourceimg());
				viewHolder.setText(R.id.qiuyuannicheng_zuo,
						matchDetail.getTargetnick());
				viewHolder.setText(R.id.qiuyuannicheng_you,
						matchDetail.getSourcenick());
			}
		} else {
			GlideHelper.showMatchingHeadImg(getContext(),
					(ImageView) viewHolder.getView(R.id.qiuyuantouxiang_zuo),
					matchDetail.getSourceimg());
			GlideHelper.showMatchingHeadImg(getContext(),
					(ImageView) viewHolder.getView(R.id.qiuyuantouxiang_you),
					matchDetail.getTargetimg());
			viewHolder.setText(R.id.qiuyuannicheng_zuo,
					matchDetail.getSourcenick());
			viewHolder.setText(R.id.qiuyuannicheng_you,
					matchDetail.getTargetnick());
		}

		// Only the exact value "1" shows the end-match control; "0", null or any other value hides
		// it.
		if (DATA_SHOW_TYPE_1.equals(isMyMatchShow)) {
			viewHolder.setVisible(R.id.jieshubisai, true);
		} else {
			viewHolder.setVisible(R.id.jieshubisai, false);
		}


		// The collapse control dismisses the popup and also cancels the timer directly.
		viewHolder.setOnClickListener(R.id.putaway_rl, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if(timer != null){
					timer.cancel();
				}
			}
		});
	}

	/**
	 * Elapsed time is system minus open time in milliseconds, for example 10000 - 4000 = 6000.
	 * Only the first call creates the Timer, with no delay and a 1000 ms period; later calls
	 * overwrite the stored dates but do not restart the count.
	 */
	public void updateData(long systemDate, long openUnitDate) {
		this.systemDate = new Date(systemDate);
		this.openUnitDate = new Date(openUnitDate);

		long times = this.systemDate.getTime() - this.openUnitDate.getTime();
		LogUtil.e(TAG, "系统时间：" + this.systemDate.getTime() + " 开始时间："
				+ this.openUnitDate.getTime() + " 时间差：" + times);

		if (timer == null) {
			timer = new Timer();
			timer.schedule(new MyTimerTask(times), 0, 1000);
		}
	}

	/**
	 * Counts by adding 1000 on each run instead of rereading a clock, so the displayed time is the
	 * initial difference plus one second per tick, starting with the very first run.
	 */
	class MyTimerTask extends TimerTask {

		private long times = 0;

		public MyTimerTask(long times) {
			this.times = times;
		}

		@Override
		public void run() {
			times += 1000;
			// Splits the total into days, hours within the day, minutes and seconds: 90061000 ms
			// gives day 1, hour 25 - 24 = 1, minute 1501 - 1440 - 60 = 1 and second 90061 - 86400
			// - 3600 - 60 = 1.
			long day = times / (1000 * 60 * 60 * 24);
			long hour = (times / (1000 * 60 * 60) - day * 24);
			long minute = (times / (60 * 1000) - day * 24 * 60 - hour * 60);
			long second = (times / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute
					* 60);
			// Hour is then replaced by the total number of hours, so whole days fold into it: the
			// same 90061000 ms displays as 25:01:01.
			hour = (times / (1000 * 60 * 60));

			String day_s = "";
			String hour_s = "";
			String minute_s = "";
			String second_s = "";

			// Single-digit values get a leading zero, so 7 becomes "07" and 0 becomes "00"; values
			// of 10 and above are kept as they are.
			if (day == 0) {
				day_s = "00";
			} else if (day < 10) {
				day_s = "0" + day;
			} else {
				day_s = day + "";
			}

			if (hour == 0) {
				hour_s = "00";
			} else if (hour < 10) {
				hour_s = "0" + hour;
			} else {
				hour_s = hour + "";
			}

			if (minute == 0) {
				minute_s = "00";
			} else if (minute < 10) {
				minute_s = "0" + minute;
			} else {
				minute_s = minute + "";
			}

			if (second == 0) {
				second_s = "00";
			} else if (second < 10) {
				second_s = "0" + second;
			} else {
				second_s = second + "";
			}

			// This formatted string only goes to the log; the display is built separately in
			// updateTime.
			String timeShow = String.format("%s:%s:%s", hour_s, minute_s,
					second_s);
			LogUtil.e(TAG, timeShow);

			// The strings go to the Handler in a Bundle because this method runs on the Timer's
			// own thread, not on the thread that created the views.
			Message msg = new Message();
			msg.what = HANDLER_NOYET_TIME;
			Bundle data = new Bundle();
			data.putString("day", day_s);
			data.putString("hour", hour_s);
			data.putString("minute", minute_s);
			data.putString("second", second_s);
			msg.setData(data);
			handler.sendMessage(msg);
		}

	}

	/**
	 * Only the hour, minute and second digits are shown, as HH:MM:SS; hours already include whole
	 * days because of the total-hours recalculation in run.
	 */
	private void updateTime(String day0, String day1, String hour0,
			String hour1, String minute0, String minute1, String second0,
			String second1) {

		TextView tv = (TextView) findViewById(R.id.shiyongshijian);
		tv.setText(hour0 +  hour1 + ":" + minute0 +  minute1 + ":" + second0
				+ second1);
	}

}
