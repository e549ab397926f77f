/*
 * Sign-in scan: the scanned text is parsed as a match id and sent to matchSign together with the
 * stored user key and the last known location. On success, a tip is shown and then the capture
 * activity finishes with a ZxingModel of state 1. An APIException finishes the activity with state
 * 0 and the server message. Any other error shows a retry tip and resumes the preview. Every UI
 * step is posted through the shared handler with fixed delays, so each outcome appears about one
 * to three seconds after the response.
 */
package com.seldanex.billiards.tools.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.ActivityCollector;
import com.seldanex.billiards.dialog.MsgTipManager;
import com.seldanex.billiards.http.Api.APIException;
import com.seldanex.billiards.http.ApiImpl;
import com.seldanex.billiards.model.ZxingModel;
import com.seldanex.billiards.tools.LocationHelper;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;

import io.reactivex.functions.Consumer;

/**
 * 签到扫描
 *
 */

public class RegisterCaptureManagement {
    private static final String TAG = "RegisterCaptureManagement";
    /**
     * Shared by getInstance, but the constructor is public, so separately built objects each get
     * their own api and handler.
     */
    private static RegisterCaptureManagement instance = null;
    private ApiImpl api;
    /**
     * Overwritten by every start; the API callbacks use whichever activity was stored last.
     */
    private CaptureActivity captureActivity;
    private Gson gson = new Gson();

    public static RegisterCaptureManagement getInstance() {
        if (instance == null)
            return instance = new RegisterCaptureManagement();
        return instance;
    }

    /**
     * Example: "123" becomes matchId 123 and is signed in; "abc" shows the invalid-code tip for
     * 1000 ms, and the preview resumes 1200 ms later.
     */
    public void start(CaptureActivity captureActivity, String text) {
        this.captureActivity = captureActivity;
        int matchId;
        try {
            matchId = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            MsgTipManager.closeTip();
            MsgTipManager.show(captureActivity, 2, "无效的二维码", 1000, null);
            continuePreview(handler, 1200);
            return;
        }
        // longitude and latitude are read from LocationHelper's static fields at the moment of
        // this call.
        sign(
                SharePreferenceUtil.getUserKey(captureActivity),
                matchId, LocationHelper.longitude,
                LocationHelper.latitude);

    }

    public RegisterCaptureManagement() {
        api = new ApiImpl();
    }

    /**********************
     * 回调
     *********************************/
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };


    /************************
     * sign 扫描签到扫描使用
     **************/
    private void continuePreview(Handler handler, int time) {
        // Looks up CaptureActivity by its simple class name when the delay has passed; nothing
        // happens if it is gone.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity captureActivity = ActivityCollector
                        .getActivity(CaptureActivity.class.getSimpleName());
                if (captureActivity != null) {
                    ((CaptureActivity) captureActivity).continuePreview();
                }
            }
        }, time);
    }

    public static final String RESULT_HEAD_NOEXAMINE = "头像未审核";

    private void sign(String userAccount, int matchId, double longitude,
                      double latitude) {
        // Exactly one of the two consumers runs per request.
        api.matchSign(userAccount, matchId, longitude, latitude).subscribe(
                new Consumer<String>() {
                    @Override
                    public void accept(String t) throws Exception {
                        // Success timeline: after a 1000 ms wait the success tip shows for 1000
                        // ms, and 1200 ms after that the activity finishes, about 2200 ms after
                        // the response.
                        handler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                MsgTipManager.closeTip();
                                final ZxingModel zxingModel = new ZxingModel();
                                // The model is first created with state 0; it is switched to state
                                // 1 only just before it is placed in the result.
                                zxingModel.setState(0);
                                MsgTipManager
                                        .show(
                                                captureActivity,
                                                0,
                                                captureActivity
                                                        .getResources()
                                                        .getString(
                                                                R.string.tooltip_sign_success),
                                                1000, null);
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        zxingModel.setState(1);
                                        zxingModel.setContent("签到成功");
                                        Intent in = new Intent();
                                        // The caller reads the model from the extra key "date"
                                        // with RESULT_OK, and tells success from failure only by
                                        // state 1 versus 0.
                                        in.putExtra("date", zxingModel);
                                        captureActivity.setResult(Activity.RESULT_OK, in);
                                        captureActivity.finished();
                                    }
                                }, 1200);

                            }
                        }, 1000);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable)
                            throws Exception {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MsgTipManager.closeTip();
                                // Server-side rejections arrive as APIException and end the scan
                                // with their message; any other throwable is treated as a
                                // transient failure.
                                if (throwable != null
                                        && throwable instanceof APIException) {
                                    final APIException apiException = (APIException) throwable;
                                    MsgTipManager.show(captureActivity, 2,
                                            apiException.getContext(), 1000, null);
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            ZxingModel zxingModel = new ZxingModel();
                                            zxingModel.setState(0);
                                            // Appending "" turns a null message into the text
                                            // "null" instead of storing null.
                                            zxingModel.setContent(apiException.getContext() + "");
                                            Intent in = new Intent();
                                            in.putExtra("date", zxingModel);
                                            captureActivity.setResult(Activity.RESULT_OK, in);
                                            captureActivity.finished();
                                        }
                                    }, 1200);
                                } else {
                                    // For non-API errors the activity stays open: the tip closes
                                    // after 1000 ms and the preview resumes 1200 ms later, about
                                    // 3200 ms after the error.
                                    MsgTipManager.show(captureActivity, 2,
                                            "请稍后重试", 1000, null);
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            MsgTipManager.closeTip();
                                            continuePreview(handler, 1200);
                                        }
                                    }, 1000);
                                }

                            }
                        }, 1000);
                    }
                });
    }
}
