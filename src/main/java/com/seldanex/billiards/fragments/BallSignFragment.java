/*
 * Shows a match check-in button and a six-digit countdown built from digit images. onCreate
 * inflates the layout once, binds the views and, when a MatchInfo was supplied, runs initData,
 * which sets the check-in state through sign and starts a java.util.Timer that drives MyTimerTask
 * once a second. Each tick runs on the timer thread, splits the remaining milliseconds into
 * zero-padded day, hour, minute and second strings and posts them to handler, which switches the
 * unit labels and calls updateTime on the handler's thread. clearTimer and onDestroy stop the
 * ticks, and updateData restarts the countdown from fresh match data.
 */
package com.seldanex.billiards.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.ball.MyEventActivity;
import com.seldanex.billiards.logger.LogUtil;
import com.seldanex.billiards.model.MatchInfo;
import com.seldanex.billiards.modelview.MainViewModel;
import com.seldanex.billiards.tools.FileUtil;
import com.seldanex.billiards.tools.ToastUtil;
import com.seldanex.billiards.tools.zxing.activity.CaptureActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 签到fragment
 *
 */
@SuppressLint("ValidFragment")
public class BallSignFragment extends Fragment implements View.OnClickListener {
    // 签到
    public static final String SIGN_HAVE = "1";
    /**
     * SIGN_HAVE and this value are set as the tag of sign_txt_tv; onClick compares the tag with
     * this value to decide whether the scan screen may open, and sign treats any state other than
     * this one as checked in.
     */
    public static final String SIGN_NOHAVE = "0";
    // 更新自己的签到UI的handle
    public static final int SET_SIGN_UI = 1;
    // 更新计时器handle
    public static final int HANDLER_TIME = 0;

    private static final String TAG = "BallSignFragment";
    // 时间数字图片
    private ImageView num_day1_iv, num_day2_iv, num_hour1_iv, num_hour2_iv, num_minute1_iv, num_minute2_iv;
    private TextView timetitle_tv;
    private TextView tv_day, tv_hour, tv_minute;
    /**
     * Set by the three-argument constructor, or filled from the host activity in onCreate when
     * null; sign and onClick read resource strings through it.
     */
    private Context context;
    /**
     * 签到背景
     */
    private RelativeLayout sign_bg_rl;
    /**
     * 签到文字
     */
    private TextView sign_txt_tv;

    /**
     * 赛事信息
     */
    private MatchInfo matchInfo;
    /**
     * 倒计时器
     */
    public Timer timer;

    /**
     * 倒计时定时器任务
     */
    public MyTimerTask myTimerTask;
    /**
     * Inflated once in onCreate and returned by each onCreateView call, so recreating the view
     * reuses the same tree and the same bound fields.
     */
    private View layout;
    /**
     * When true, initData shows all zeros instead of starting a countdown; updateData resets it to
     * false.
     */
    private boolean isFinish = false;

    /**
     * Leaves matchInfo null, so onCreate only logs and skips initData until updateData is called.
     */
    public BallSignFragment() {
    }

    /**
     * Fields are set directly rather than through arguments; context may be null here and is then
     * replaced in onCreate.
     */
    public BallSignFragment(MatchInfo matchInfo, Context context, boolean isFinish) {
        this.matchInfo = matchInfo;
        this.context = context;
        this.isFinish = isFinish;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (context == null) {
            context = getActivity();
        }
        // The view is built here rather than in onCreateView so initData can fill it before the
        // view is requested; it is inflated without a parent.
        layout = LayoutInflater.from(getActivity()).inflate(R.layout.ball_myevent_sign, null, false);
        initView();
        if (matchInfo != null){
            initData(matchInfo);
        }else{
            LogUtil.e(TAG,"onCreate:matchInfo-" + matchInfo);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_bg_rl:
                // The tag equals SIGN_NOHAVE only after sign recorded a not-checked-in state; a
                // null tag, when sign never ran, falls to the toast branch.
                if (SIGN_NOHAVE.equals(sign_txt_tv.getTag())) {
                    // The cast requires the host to be MyEventActivity; the scan result with
                    // request code 66 is delivered to that activity, not to this fragment.
                    MyEventActivity myEventActivity = (MyEventActivity) getActivity();
                    Intent intents = new Intent(getActivity(), CaptureActivity.class);
                    myEventActivity.startActivityForResult(intents, 66);
                } else {
                    ToastUtil.makeLongText(getActivity(), context.getResources().getString(R.string.home_people_havesinup));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The timer is stopped before the queue is emptied so no new tick is posted afterwards;
        // removing with a null token drops every pending countdown message.
        clearTimer();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 实例化view
     */
    private void initView() {
        // 时间图片
        num_day1_iv = layout.findViewById(R.id.num_day1_iv);
        num_day2_iv = layout.findViewById(R.id.num_day2_iv);
        num_hour1_iv = layout.findViewById(R.id.num_hour1_iv);
        num_hour2_iv = layout.findViewById(R.id.num_hour2_iv);
        num_minute1_iv = layout.findViewById(R.id.num_minute1_iv);
        num_minute2_iv = layout.findViewById(R.id.num_minute2_iv);
        // 时间前标题
        timetitle_tv = layout.findViewById(R.id.timetitle_tv);
        sign_bg_rl = layout.findViewById(R.id.sign_bg_rl);
        sign_txt_tv = layout.findViewById(R.id.sign_ledyes_txt_tv);
        tv_day = layout.findViewById(R.id.tv_day);
        tv_hour = layout.findViewById(R.id.tv_hour);
        tv_minute = layout.findViewById(R.id.tv_minute);
        // 设置监听
        sign_bg_rl.setOnClickListener(this);
    }

    /**
     * 设置一个人签到
     *
     * @param matchInfo 赛事信息
     */
    public void sign(MatchInfo matchInfo) {
        // Both overloads set MainViewModel.newMatchState, the button background, its text and the
        // tag read by onClick; any state other than SIGN_NOHAVE, such as "1", takes the checked-in
        // branch, and a null state throws NullPointerException.
        if (matchInfo.getState().equals(SIGN_NOHAVE)) {
            // 签到没有
            MainViewModel.newMatchState = "5";
            sign_bg_rl.setBackgroundResource(R.drawable.hall_myevent_sign_default);
            sign_txt_tv.setText(context.getResources().getString(R.string.home_people_nosinup));
            sign_txt_tv.setTag(SIGN_NOHAVE);
        } else {
            // 签到有
            MainViewModel.newMatchState = "2";
            sign_bg_rl.setBackgroundResource(R.drawable.hall_myevent_sign_finish);
            sign_txt_tv.setText(context.getResources().getString(R.string.home_people_havesinup));
            sign_txt_tv.setTag(SIGN_HAVE);
        }
    }
    /**
     * 设置一个人签到
     *
     * @param state 签到状态
     */
    public void sign(String state) {
        // Same as sign(MatchInfo) but takes the state string directly.
        if (state.equals(SIGN_NOHAVE)) {
            // 签到没有
            MainViewModel.newMatchState = "5";
            sign_bg_rl.setBackgroundResource(R.drawable.hall_myevent_sign_default);
            sign_txt_tv.setText(context.getResources().getString(R.string.home_people_nosinup));
            sign_txt_tv.setTag(SIGN_NOHAVE);
        } else {
            // 签到有
            MainViewModel.newMatchState = "2";
            sign_bg_rl.setBackgroundResource(R.drawable.hall_myevent_sign_finish);
            sign_txt_tv.setText(context.getResources().getString(R.string.home_people_havesinup));
            sign_txt_tv.setTag(SIGN_HAVE);
        }
    }

    /**
     * 初始化数据
     *
     * @param matchInfo
     */
    private void initData(MatchInfo matchInfo) {

        // 签到状态
        sign(matchInfo);

        // 时钟
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd-HH:mm:ss");
        try {
            // getStartTime is concatenated with an empty string, so a non-string value is parsed
            // through its string form.
            Date dateBeginTime = simpleDateFormat.parse(matchInfo.getStartTime() + "");
            Date dateSystemTime = simpleDateFormat.parse(matchInfo.getSystemtime());

            // 倒计时截止到开始时间前40分钟
            long times = dateBeginTime.getTime() - dateSystemTime.getTime() - 40 * 60 * 1000;
            if (isFinish) {
                clearTimer();
                // 已结束，时间归零
                updateTime("0", "0", "0", "0", "0", "0");
            } else {
                // At or past the cutoff the display is zeroed and any running countdown is
                // cancelled.
                if (times <= 0) {
                    clearTimer();
                    // 时间已经超过了开始时间
                    updateTime("0", "0", "0", "0", "0", "0");
                } else {
                    // An existing task is reused by overwriting its remaining time, so an update
                    // never schedules a second task.
                    if (null == myTimerTask) {
                        myTimerTask = new MyTimerTask(times);
                    } else {
                        myTimerTask.setTimes(times);
                    }
                    // The timer is created only when none exists; the first tick runs immediately
                    // and then every 1000 ms, each one subtracting one second.
                    if (timer == null) {
                        timer = new Timer();
                        timer.schedule(myTimerTask, 0, 1000);
                    }
                }
            }
        } catch (ParseException e) {
        }
    }

    /**
     * 清除时钟
     */
    private void clearTimer() {
        // Both fields are nulled so initData builds a new timer and task next time, since a
        // cancelled Timer cannot schedule again.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (null != myTimerTask) {
            myTimerTask.cancel();
            myTimerTask = null;
        }
    }

    /**
     * 时间更新
     *
     * @param day1    第一位图片的数字
     * @param day2    第二位图片的数字
     * @param hour1   第三位图片的数字
     * @param hour2   第四位图片的数字
     * @param minute1 第五位图片的数字
     * @param minute2 第六位图片的数字
     */
    private void updateTime(String day1, String day2, String hour1, String hour2, String minute1, String minute2) {
        // Each digit picks a drawable by name through FileUtil.getTableNumber, for example "7"
        // builds hall_myevent_sign_num7; if a lookup throws, the images set before it stay and the
        // rest keep their old digits.
        try {
            num_day1_iv.setImageResource(FileUtil.getTableNumber(String.format("hall_myevent_sign_num%s", day1)));
            num_day2_iv.setImageResource(FileUtil.getTableNumber(String.format("hall_myevent_sign_num%s", day2)));
            num_hour1_iv.setImageResource(FileUtil.getTableNumber(String.format("hall_myevent_sign_num%s", hour1)));
            num_hour2_iv.setImageResource(FileUtil.getTableNumber(String.format("hall_myevent_sign_num%s", hour2)));
            num_minute1_iv.setImageResource(FileUtil.getTableNumber(String.format("hall_myevent_sign_num%s", minute1)));
            num_minute2_iv.setImageResource(FileUtil.getTableNumber(String.format("hall_myevent_sign_num%s", minute2)));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新数据
     *
     * @param matchInfo
     */
    public void updateData(MatchInfo matchInfo) {
        // Clearing isFinish lets a match previously shown as finished count down again when its
        // new start time is still ahead.
        isFinish = false;
        initData(matchInfo);
    }

    /**
     * Built with the no-argument Handler constructor, so it delivers on the looper of the thread
     * that constructs the fragment; the timer thread posts ticks here so view changes happen on
     * that thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_TIME:
                    // 更新时间
                    String day = msg.getData().getString("day");
                    String hour = msg.getData().getString("hour");
                    String minute = msg.getData().getString("minute");
                    String second = msg.getData().getString("second");
                    String isOneHour = msg.getData().getString("isOneHour");
                    // second is not checked; MyTimerTask.run always puts it together with the
                    // other three fields.
                    if (hour != null && minute != null && day != null) {
                        // isOneHour "1" means under an hour remains, so the three digit pairs
                        // shift to hours, minutes and seconds and the labels change to match; for
                        // 124,000 ms left the pairs are 00, 02 and 04.
                        if ("1".equals(isOneHour)) {
                            tv_day.setText("小时");
                            tv_hour.setText("分钟");
                            tv_minute.setText("秒钟");
                            // 时间剩余不足一小时
                            updateTime(hour.substring(0, 1), hour.substring(1, 2), minute.substring(0, 1), minute.substring(1, 2), second.substring(0, 1), second.substring(1, 2));
                        } else {
                            tv_day.setText("天");
                            tv_hour.setText("小时");
                            tv_minute.setText("分钟");
                            // 时间剩余一小时以上
                            updateTime(day.substring(0, 1), day.substring(1, 2), hour.substring(0, 1), hour.substring(1, 2), minute.substring(0, 1), minute.substring(1, 2));
                        }
                    }
                    break;
                // No work is done for this message.
                case SET_SIGN_UI:
                    break;
            }
        }
    };

    /**
     * 时间定时器
     */
    public class MyTimerTask extends TimerTask {
        // 时间变量
        private long times = 0;

        /**
         * 构造函数
         *
         * @param times
         */
        public MyTimerTask(long times) {
            this.times = times;
        }

        /**
         * 获取时间
         *
         * @return
         */
        public long getTimes() {
            return times;
        }

        /**
         * 设置时间
         *
         * @param times
         */
        public void setTimes(long times) {
            this.times = times;
        }

        @Override
        public void run() {
            // Decrements before formatting, so the first tick, which runs at once, already shows
            // one second less than initData computed.
            times -= 1000;
            // Worked example: times 3,724,000 gives day 0, hour 1, minute 62 - 60 = 2 and second
            // 3724 - 3600 - 120 = 4.
            long day = times / (1000 * 60 * 60 * 24);
            long hour = (times / (1000 * 60 * 60)) - (day * 24);
            long minute = (times / (1000 * 60)) - (day * 24 * 60) - (hour * 60);
            long second = (times / 1000) - (hour * 60 * 60) - (minute * 60);

            String day1 = "";
            // Each value is padded to two characters so the handler can split it into two digits
            // with substring; 7 becomes "07" and 0 becomes "00".
            if (day == 0) {
                day1 = "00";
            } else if (day < 10) {
                day1 = "0" + day;
            } else {
                day1 = day + "";
            }
            String hour1 = "";
            if (hour == 0) {
                hour1 = "00";
            } else if (hour < 10) {
                hour1 = "0" + hour;
            } else {
                hour1 = hour + "";
            }
            String minute1 = "";
            if (minute == 0) {
                minute1 = "00";
            } else if (minute < 10) {
                minute1 = "0" + minute;
            } else {
                minute1 = minute + "";
            }
            String second1 = "";
            if (second == 0) {
                second1 = "00";
            } else if (second < 10) {
                second1 = "0" + second;
            } else {
                second1 = second + "";
            }

            String date = String.format("%s:%s:%s", hour1, minute1, second1);

            // Once the remaining time is negative the task stops the timer and itself without
            // posting, so the last digits shown stay on screen.
            if (times < 0L) {
                // 时间已经超过了开始时间
                timer.cancel();
                timer = null;

                myTimerTask.cancel();
                myTimerTask = null;
            } else {
                Message message = new Message();
                message.what = HANDLER_TIME;
                Bundle bundle = new Bundle();
                // 更新时间
                bundle.putString("day", day1);
                bundle.putString("hour", hour1);
                bundle.putString("minute", minute1);
                bundle.putString("second", second1);
                // Any whole day or hour left selects the day, hour and minute layout; otherwise
                // isOneHour is "1" and seconds are shown.
                if (day > 0 || hour > 0) {
                    bundle.putString("isOneHour", "0");
                } else {
                    bundle.putString("isOneHour", "1");
                }
                message.setData(bundle);
                handler.sendMessage(message);
            }
        }

    }
}
