/*
 * Shows queued match reminders one at a time in a full-width modal dialog, driven by static state
 * that every instance shares: the queue `stageRemindModels`, its current head `stageRemindModel`,
 * and `tag`. `setShow` reads the head of the queue. When its state is "0", it turns the head's
 * code and JSON content into a `tag` and a numeric data type, then creates an instance and calls
 * `show`. `show` inflates a layout chosen by `tag`, binds the views, and picks an image and text
 * by data type. Tapping the button marks the message read through `updateMsgState`. On success
 * that removes the head, closes the dialog and, except for `tag` 2, refetches the queue through
 * `getMsg`, which calls `setShow` again. When the queue is null or empty and `tag` is neither 3
 * nor 4, `setShow` instead sends the "DATA_SHOW_COMMETN" broadcast.
 */
package com.seldanex.billiards.activity.ball;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.ActivityCollector;
import com.seldanex.billiards.http.ApiImpl;
import com.seldanex.billiards.logger.LogUtil;
import com.seldanex.billiards.model.StageRemindItemModel;
import com.seldanex.billiards.model.StageRemindItemRankModel;
import com.seldanex.billiards.model.StageRemindModel;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;
import com.seldanex.billiards.tools.broad.BroadHelper;
import com.seldanex.billiards.tools.zxing.activity.CaptureActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/*""弹出框"*/
public class StageRemindDialog implements View.OnClickListener {
    /**
     * Used only as the log tag for `LogUtil` calls in this class.
     */
    private static final String TAG = "StageRemind";
    public static final int CAPTURE_RESULT_TYPE_StageRemind = 7;
    public static final String DATA_TYPE = "DATA_INTYPE";
    /**
     * The numeric value of each `DATA_TYPE_n` is an index into `images` and `texts`; `setShow`
     * picks one of these strings and parses it to an int before passing it to `show`.
     */
    public static final String DATA_TYPE_0 = "0";//成功
    public static final String DATA_TYPE_1 = "1";//失败
    public static final String DATA_TYPE_2 = "2";//金牌
    public static final String DATA_TYPE_3 = "3";//银牌
    public static final String DATA_TYPE_4 = "4";//铜牌
    public static final String DATA_TYPE_5 = "5";
    public static final String DATA_TYPE_6 = "6";
    public static final String DATA_TYPE_7 = "7";
    public static final String DATA_TYPE_8 = "8";
    public static final String DATA_TYPE_9 = "9";
    public static final String DATA_TYPE_10 = "10";
    public static final String DATA_TYPE_11 = "11";//积分相等
    public static final String DATA_TYPE_12 = "12";
    public static final String DATA_TYPE_13 = "13";
    public static final String DATA_TYPE_14 = "14";
    public static final String DATA_TYPE_15 = "15";
    public static final String DATA_TYPE_16 = "16";
    public static final String DATA_TYPE_17 = "17";
    public static final String DATA_TYPE_18 = "18";
    public static final String DATA_TYPE_19 = "19";
    public static final String DATA_MATCHID = "DATA_MATCHID";//赛事id

    /**
     * One API client per dialog instance, used for both the mark-read call and the refetch of the
     * queue.
     */
    private ApiImpl api = new ApiImpl();
    private Activity activity;
    private View view;
    private AlertDialog alertDialog;
    /**
     * Both arrays are indexed by `dataType`; `initData` fills slots 0 to 19 on every `show`.
     */
    private int[] images = new int[21];
    private String[] texts = new String[21];
    private int dataType;
    /**
     * Kept from `show` so the refetch in `updateMsgState` can parse it as an int match id; a
     * non-numeric value makes `parseInt` throw there.
     */
    private String matchId;
    /**
     * Static, so it outlives the instance that set it: `setShow` writes it before calling `show`,
     * `show` uses it to choose the layout, and `onClick` and the `updateMsgState` callback read it
     * later to choose what a tap does. `clearData` resets it to 0.
     */
    public static int tag = 0;//弹窗类型，0胜负，1段位，2名次，3积分相等，4签到
    /**
     * Shared queue whose head is always index 0; `addStageRemind` appends to it, `getMsg` replaces
     * it, and a successful `updateMsgState` removes the head.
     */
    public static List<StageRemindModel> stageRemindModels;
    public static boolean isHaveShow = false;//是否已有弹窗在显示
    private ImageView iv_img;
    private TextView tv_text;
    private RelativeLayout rl_btn;
    private String msgId;
    /**
     * Copy of the queue head made by `setShow`, read by `initData` so the dialog text can be
     * overridden for a grade message with gradestate "2".
     */
    private static StageRemindModel stageRemindModel = null;

    /**
     * Private, so instances come only from `getInstance`.
     */
    private StageRemindDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new instance on every call, not a shared one; each instance builds and owns its
     * own `AlertDialog`.
     */
    public static StageRemindDialog getInstance(Activity activity) {
        StageRemindDialog stageRemindDialog = new StageRemindDialog(activity);
        return stageRemindDialog;
    }

    public void show(int dataType, String matchId) {
        this.dataType = dataType;
        this.matchId = matchId;
        // The dialog is rebuilt on each call, so `alertDialog` always refers to the dialog of the
        // latest `show` on this instance.
        alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setCanceledOnTouchOutside(false);
        // Consuming the back key, together with disabling outside touches, leaves the button as
        // the only way to close the dialog.
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        isHaveShow = true;
        // `show()` must come before `setContentView` on the window, because the dialog installs
        // its own content when first shown and would replace a view set earlier.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        // Stretches the dialog window to the full width of the default display.
        lp.width = display.getWidth();
        alertDialog.getWindow().setAttributes(lp);

        // Layout by `tag`: 0 win/fail, 1 grade, 2 placing, 3 equal score, 4 sign-in. Each layout
        // is expected to contain `iv_img`, `tv_text` and `rl_btn`, which `initView` looks up.
        if (tag == 0) {
            view = LayoutInflater.from(activity).inflate(R.layout.ball_myevent_stageremind_winfail, null);
        } else if (tag == 2) {
            view = LayoutInflater.from(activity).inflate(R.layout.ball_myevent_stageremind_fst, null);
        } else if (tag == 1) {
            view = LayoutInflater.from(activity).inflate(R.layout.ball_myevent_stageremind_brass, null);
        } else if (tag == 3) {
            view = LayoutInflater.from(activity).inflate(R.layout.ball_myevent_stageremind_scoreequal, null);
        } else if (tag == 4) {
            view = LayoutInflater.from(activity).inflate(R.layout.ball_myevent_stageremind_sign, null);
        }

        window.setContentView(view);
        // `initView` must run after the view is inflated and before `initData`, which writes to
        // the bound views.
        initView();
        initData();
    }


    private void initView() {
        iv_img = (ImageView) view.findViewById(R.id.iv_img);
        tv_text = (TextView) view.findViewById(R.id.tv_text);
        rl_btn = (RelativeLayout) view.findViewById(R.id.rl_btn);

    }

    private void initData() {

        // Indices 5–7 and 8–10 reuse the same three images, as do 12–14 and 15–17; the paired
        // ranges differ only in text (`stage_remind_5` versus `stage_remind_6`).
        images[0] = R.drawable.ball_myevent_remind_win;
        images[1] = R.drawable.ball_myevent_remind_fail;
        images[2] = R.drawable.ball_myevent_remind_first;
        images[3] = R.drawable.ball_myevent_remind_second;
        images[4] = R.drawable.ball_myevent_remind_third;
        images[5] = R.drawable.ball_myevent_rank_brass1;
        images[6] = R.drawable.ball_myevent_rank_brass2;
        images[7] = R.drawable.ball_myevent_rank_brass3;
        images[8] = R.drawable.ball_myevent_rank_brass1;
        images[9] = R.drawable.ball_myevent_rank_brass2;
        images[10] = R.drawable.ball_myevent_rank_brass3;
        images[11] = R.drawable.ball_myevent_scorequal;
        images[12] = R.drawable.ball_people_badge_6;
        images[13] = R.drawable.ball_people_badge_5;
        images[14] = R.drawable.ball_people_badge_4;
        images[15] = R.drawable.ball_people_badge_6;
        images[16] = R.drawable.ball_people_badge_5;
        images[17] = R.drawable.ball_people_badge_4;
        images[18] = R.drawable.public_tooltip_success;
        images[19] = R.drawable.public_tooltip_remind;

        texts[0] = activity.getResources().getString(R.string.stage_remind_0);
        texts[1] = activity.getResources().getString(R.string.stage_remind_1);
        texts[2] = activity.getResources().getString(R.string.stage_remind_2);
        texts[3] = activity.getResources().getString(R.string.stage_remind_3);
        texts[4] = activity.getResources().getString(R.string.stage_remind_4);
        texts[5] = activity.getResources().getString(R.string.stage_remind_5);
        texts[6] = activity.getResources().getString(R.string.stage_remind_5);
        texts[7] = activity.getResources().getString(R.string.stage_remind_5);
        texts[8] = activity.getResources().getString(R.string.stage_remind_6);
        texts[9] = activity.getResources().getString(R.string.stage_remind_6);
        texts[10] = activity.getResources().getString(R.string.stage_remind_6);
        texts[11] = activity.getResources().getString(R.string.stage_remind_11);
        texts[12] = activity.getResources().getString(R.string.stage_remind_5);
        texts[13] = activity.getResources().getString(R.string.stage_remind_5);
        texts[14] = activity.getResources().getString(R.string.stage_remind_5);
        texts[15] = activity.getResources().getString(R.string.stage_remind_6);
        texts[16] = activity.getResources().getString(R.string.stage_remind_6);
        texts[17] = activity.getResources().getString(R.string.stage_remind_6);
        texts[18] = activity.getResources().getString(R.string.stage_remind_12);
        texts[19] = activity.getResources().getString(R.string.stage_remind_13);
        // Example: grade message with gradestate "0" and gradeid "2" gives "9", so `images[9]`
        // (brass2) and `texts[9]` (`stage_remind_6`) are shown. Any index outside 0–20 throws
        // `ArrayIndexOutOfBoundsException`.
        iv_img.setImageResource(images[dataType]);
        tv_text.setText(texts[dataType]);
        // For a grade message with gradestate "2", `setShow` already chose an image from the same
        // range as gradestate "1"; here only the text is replaced by a fixed message.
        if (stageRemindModel != null) {
            if ("1".equals(stageRemindModel.getCode())) {
                Gson gson = new Gson();
                StageRemindItemModel stageRemindItemModel = gson.fromJson(stageRemindModel.getContext(), StageRemindItemModel.class);
                if ("2".equals(stageRemindItemModel.getGradestate())) {
                    tv_text.setText(
                            "同步到了你的最高的段位\n" +
                                    "\n以选手的实名信息为准");
                }
            }
        }

        // The click listener is attached last, so a tap can only happen after image and text are
        // set.
        rl_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cleared on every tap, whichever branch runs below.
        isHaveShow = false;
        // A win/fail dialog closes at once, with no server call, and tells the event screen to go
        // on through the broadcast.
        if (tag == 0) {
            alertDialog.dismiss();
            rl_btn.setOnClickListener(this);
            BroadHelper.setBroadToMyEvent(activity, "DATA_SHOW_COMMETN");
        } else if (tag == 4) {
            alertDialog.cancel();
            ActivityCollector.finishOneActivity(CaptureActivity.class.getSimpleName());
        } else if (tag == 2) {
            // The listener is removed so repeated taps cannot send more mark-read calls while one
            // is pending; the error callback in `updateMsgState` puts it back.
            rl_btn.setOnClickListener(null);
            if (stageRemindModels.size() > 0) {
                String content = stageRemindModels.get(0).getContext();
                if (content != null) {
                    // An empty object is kept if parsing throws, so the bundle gets a non-null
                    // value unless Gson returns null.
                    GuanjunMoney guanjunMoney = new GuanjunMoney();
                    try {
                        guanjunMoney = GuanjunMoney.objectFromData(stageRemindModels.get(0).getContext());
                    } catch (Exception ex) {

                    }

                    // The id must be a decimal integer string, otherwise `parseInt` throws and the
                    // broadcast below is not sent.
                    updateMsgState(Integer.parseInt(stageRemindModels.get(0).getId()));
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", guanjunMoney);
                    // Hands money and ranking to the event screen in the bundle under the key
                    // "data".
                    BroadHelper.setBroadToMyEvent(activity, "DATA_SHOW_AUTHENTICATION", bundle);
                }
            }
        } else if (tag == 1) {
            // A grade message only needs marking read; the refetch in `updateMsgState` then shows
            // whatever comes next.
            rl_btn.setOnClickListener(null);
            if (stageRemindModels.size() > 0) {
                updateMsgState(Integer.parseInt(stageRemindModels.get(0).getId()));
            }
        } else {
            // Covers `tag` 3; here the listener is removed only when there is a head to mark read.
            if (stageRemindModels.size() > 0) {
                rl_btn.setOnClickListener(null);
                updateMsgState(Integer.parseInt(stageRemindModels.get(0).getId()));
            }
        }
    }

    /**
     * Resets all shared state to its defaults: `tag` 0, no queue and no current head.
     */
    public static void clearData() {
        tag = 0;
        stageRemindModels = null;
        stageRemindModel = null;
    }

    /**
     * Creates the queue lazily on first use and appends in arrival order; duplicates and null
     * entries are accepted as they are.
     */
    public static void addStageRemind(StageRemindModel stageRemindModel) {
        if (stageRemindModels == null) {
            stageRemindModels = new ArrayList<>();
        }
        stageRemindModels.add(stageRemindModel);

    }

    /**
     * Two-string `Parcelable` parsed by Gson from the JSON content of a placing message and passed
     * to the event screen inside a `Bundle`.
     */
    public static class GuanjunMoney implements Parcelable {
        private String money;
        private String ranking;

        /**
         * Gson fills `money` and `ranking` from JSON keys of the same names. It returns null for
         * null or empty input and throws on malformed JSON.
         */
        public static GuanjunMoney objectFromData(String str) {

            return new Gson().fromJson(str, GuanjunMoney.class);
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order `money` then `ranking` must match the read order in the `Parcel`
            // constructor, or the two values are swapped on the way back.
            dest.writeString(this.money);
            dest.writeString(this.ranking);
        }

        public GuanjunMoney() {
        }

        protected GuanjunMoney(Parcel in) {
            this.money = in.readString();
            this.ranking = in.readString();
        }

        /**
         * `Parcelable` types need this static `CREATOR` so the receiver can rebuild the object
         * from the `Bundle`.
         */
        public static final Parcelable.Creator<GuanjunMoney> CREATOR = new Parcelable.Creator<GuanjunMoney>() {
            @Override
            public GuanjunMoney createFromParcel(Parcel source) {
                return new GuanjunMoney(source);
            }

            @Override
            public GuanjunMoney[] newArray(int size) {
                return new GuanjunMoney[size];
            }
        };
    }

    /**
     * @param context
     * @param matchId 赛事id
     */
    public static void setShow(Context context, String matchId) {
        // Only the head of the queue is considered. If its state is not "0", nothing is shown and
        // no broadcast is sent, because the queue is not empty.
        if (stageRemindModels != null) {
            LogUtil.e(TAG, "stageRemindModels:数量——" + stageRemindModels.size());
            if (stageRemindModels.size() > 0 && stageRemindModels != null) {
                StageRemindModel stageRemindModel = stageRemindModels.get(0);
                // Stored before any mapping so `initData` of the dialog about to be shown sees the
                // same head.
                StageRemindDialog.stageRemindModel = stageRemindModel;
                if (stageRemindModel != null) {
                    if ("0".equals(stageRemindModel.getState())) {
                        String mDataType = "";
                        Intent mStageRemind = new Intent(context, StageRemindDialog.class);
                        // Grade messages: gradestate "0" maps gradeid 1–3 to types 10–8 and 4–6 to
                        // 17–15, with 9 as the fallback. Gradestate "1" or "2" maps them to 7–5
                        // and 14–12, with 6 as the fallback. Example: gradestate "1" with gradeid
                        // "4" gives "14", so `badge_4` with `stage_remind_5`.
                        if ("1".equals(stageRemindModel.getCode())) {
                            tag = 1;
                            Gson gson = new Gson();
                            StageRemindItemModel stageRemindItemModel = gson.fromJson(stageRemindModel.getContext(), StageRemindItemModel.class);
                            if ("0".equals(stageRemindItemModel.getGradestate())) {
                                switch (stageRemindItemModel.getGradeid()) {
                                    case "1":
                                        mDataType = DATA_TYPE_10;
                                        break;
                                    case "2":
                                        mDataType = DATA_TYPE_9;
                                        break;
                                    case "3":
                                        mDataType = DATA_TYPE_8;
                                        break;
                                    case "4":
                                        mDataType = DATA_TYPE_17;
                                        break;
                                    case "5":
                                        mDataType = DATA_TYPE_16;
                                        break;
                                    case "6":
                                        mDataType = DATA_TYPE_15;
                                        break;
                                    default:
                                        mDataType = DATA_TYPE_9;
                                        break;
                                }
                            } else if ("1".equals(stageRemindItemModel.getGradestate()) || "2".equals(stageRemindItemModel.getGradestate())) {
                                switch (stageRemindItemModel.getGradeid()) {
                                    case "1":
                                        mDataType = DATA_TYPE_7;
                                        break;
                                    case "2":
                                        mDataType = DATA_TYPE_6;
                                        break;
                                    case "3":
                                        mDataType = DATA_TYPE_5;
                                        break;
                                    case "4":
                                        mDataType = DATA_TYPE_14;
                                        break;
                                    case "5":
                                        mDataType = DATA_TYPE_13;
                                        break;
                                    case "6":
                                        mDataType = DATA_TYPE_12;
                                        break;
                                    default:
                                        mDataType = DATA_TYPE_6;
                                        break;
                                }
                            }
                        } else if ("2".equals(stageRemindModel.getCode())) {
                            tag = 2;
                            Gson gson = new Gson();
                            StageRemindItemRankModel stageRemindItemModel = gson.fromJson(stageRemindModel.getContext(), StageRemindItemRankModel.class);
                            // Only ranks "1" to "3" pick a type (2 to 4). Any other rank leaves
                            // `mDataType` empty, so no dialog is shown while `tag` stays 2.
                            switch (stageRemindItemModel.getRank()) {
                                case "1":
                                    mDataType = DATA_TYPE_2;//金牌
                                    break;
                                case "2":
                                    mDataType = DATA_TYPE_3;//银牌
                                    break;
                                case "3":
                                    mDataType = DATA_TYPE_4;//铜牌
                                    break;
                            }
                        } else if ("9".equals(stageRemindModel.getCode())) {
                            tag = 3;
                            mDataType = DATA_TYPE_11;
                        }
                        String mMatchId = matchId;
                        if (!mDataType.isEmpty()) {
                            // The cast requires `context` to be an `Activity`; the dialog's
                            // layout, window size and resources all come from it.
                            StageRemindDialog.getInstance((Activity) context).show(Integer.parseInt(mDataType), mMatchId);
                        }
                    }
                }
            } else {
                // Empty queue: the event screen is told to go on, unless the last reminder was
                // equal-score or sign-in.
                if (tag != 3 && tag != 4) {
                    BroadHelper.setBroadToMyEvent(context, "DATA_SHOW_COMMETN");
                }
            }
        } else {
            // Same rule as for an empty queue when no queue has been created or it was cleared.
            if (tag != 3 && tag != 4) {
                BroadHelper.setBroadToMyEvent(context, "DATA_SHOW_COMMETN");
            }
        }
    }

    /**
     * 更新消息阅读状态
     */
    private void updateMsgState(int msgid) {
        // The queue advances and the dialog closes only when this call emits a value. The next
        // reminder is then fetched and shown, except after a podium one: the prize claim it starts
        // shows the next one when it ends.
        api.matchupdateMsgState(msgid).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Guards the removal because the queue may already have been emptied or replaced
                // while the call was pending.
                if (stageRemindModels.size() > 0) {
                    stageRemindModels.remove(0);
                }
                alertDialog.cancel();
                // `tag` is read when the response arrives, not when the button was tapped.
                if (tag != 2) {
                    getMsg(SharePreferenceUtil.getUserKey(activity), Integer.parseInt(matchId));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e(TAG, "matchupdateMsgState:" + throwable);
                // Re-attaching the listener lets the user tap again to retry the mark-read call.
                rl_btn.setOnClickListener(StageRemindDialog.this);
            }
        });
    }

    private void getMsg(String useraccount, int matchId) {
        api.matchMsgByUser(useraccount, matchId).subscribe(new Consumer<List<StageRemindModel>>() {
            @Override
            public void accept(List<StageRemindModel> stageRemindModels) throws Exception {
                // The server list replaces the whole static queue, including the head that was
                // just removed locally.
                StageRemindDialog.stageRemindModels = stageRemindModels;
                if (stageRemindModels == null) {
                    alertDialog.cancel();
                } else {
                    // `setShow` may create and show the next dialog before this instance's dialog
                    // is cancelled; the cancel affects only this instance's dialog.
                    StageRemindDialog.setShow(activity, matchId + "");
                    alertDialog.cancel();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors are only logged, so after a failed refetch no further dialog or broadcast
                // follows.
                LogUtil.e(TAG, "matchMsgByUser:" + throwable);
            }
        });
    }


    /**
     * 判断是否有未处理的冠军提醒
     */
    public static boolean isGuanjun(List<StageRemindModel> stageRemindModels) {
        // Scans the whole list, not just its head, and returns true at the first entry with state
        // "0" and code "2"; null or empty input gives false.
        if (stageRemindModels != null) {
            for (int i = 0; i < stageRemindModels.size(); i++) {
                StageRemindModel stageRemindModel = stageRemindModels.get(i);
                if ("0".equals(stageRemindModel.getState())) {
                    if ("2".equals(stageRemindModel.getCode())) {
                        return true;
                    }
                }

            }
        }
        return false;
    }
}
