/*
 * Drives the guide screen shown before login. On creation it reads the saved credentials and the
 * success flag stored under key "0", then either signs in again in the background or slides the
 * bottom login panel into view. A successful sign-in rewrites the profile entries in
 * SharePreferenceUtil and opens MainActivity after 1200 ms, while any failure falls back to the
 * panel animation. The register, login and IP buttons each store an IP choice through SelectedIp
 * before opening WXEntryActivity with a DATA_CURRENTTYPE value that is also written to
 * preferences.
 */
package com.seldanex.billiards.modelview.login;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.seldanex.billiards.activity.MainActivity;
import com.seldanex.billiards.application.App;
import com.seldanex.billiards.databinding.LoginGuideBinding;
import com.seldanex.billiards.model.LoginModel;
import com.seldanex.billiards.model.User;
import com.seldanex.billiards.model.UserInfo;
import com.seldanex.billiards.modelview.IActivityLifeCycle;
import com.seldanex.billiards.modelview.MyBaseViewModel;
import com.seldanex.billiards.tools.NetworkChangeReceiver;
import com.seldanex.billiards.tools.SelectedIp;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;
import com.seldanex.billiards.wxapi.WXEntryActivity;

import io.reactivex.functions.Consumer;

public class GuideViewModel extends MyBaseViewModel implements IActivityLifeCycle.OnStart, IActivityLifeCycle.OnCreate{

    /**
     * Bindable flag that starts at true; nothing in this class changes it.
     */
    public final ObservableBoolean showHideRegister = new ObservableBoolean(true);

    public GuideViewModel(Context context) {
        super(context);
    }

    @Override
    protected LoginGuideBinding getViewBinding() {
        return (LoginGuideBinding) viewBinding;
    }

    /**
     * Stores IP choice 0, then writes mode "1" both to preferences and to the intent extra, so the
     * value can be read from either place.
     */
    public final void onClickRegister(View v) {
        saveSelectedState(0);
        SharePreferenceUtil.saveStringData(mContext, "DATA_CURRENTTYPE", "1");
        Intent regIntent = new Intent(mContext, WXEntryActivity.class);
        regIntent.putExtra("DATA_CURRENTTYPE", "1");
        mContext.startActivity(regIntent);
    }

    /**
     * Same as onClickRegister but with mode "0"; onClickSelectIp differs from this only by storing
     * IP choice 1.
     */
    public final void onClickLogin(View v) {
        saveSelectedState(0);
        SharePreferenceUtil.saveStringData(mContext, "DATA_CURRENTTYPE", "0");
        Intent logIntent = new Intent(mContext, WXEntryActivity.class);
        logIntent.putExtra("DATA_CURRENTTYPE", "0");
        mContext.startActivity(logIntent);
    }

    /**
     * 自动登录
     * @param pushFlag
     * @param saveUsername
     * @param savePassword
     */
    public void autoLogin(boolean pushFlag, String saveUsername, String savePassword) {
        // Only a previous sign-in that left the flag true leads to a network login; a false flag
        // and a missing connection both go straight to the sliding panel.
        if (pushFlag) {
            if (!NetworkChangeReceiver.isNetworkAvailable(mContext)) {//如果网络不可用
                moveIn();//弹出底部login视图
            } else {
                login(saveUsername, savePassword);
            }
        } else {
            moveIn();//弹出底部login视图
        }
    }

    /**
     * 自动登录
     * @param username
     * @param password
     */
    private void login(final String username, final String password) {
        // Sends the stored username and password exactly as saved; LoginInfoViewModel.login stores
        // an MD5 digest and this method stores the value unchanged, so no hashing is applied here.
        baseHttp.api.login(username, password
        ).subscribe(new Consumer<LoginModel>() {
                @Override
                public void accept(LoginModel loginModel) throws Exception {
                    User user = loginModel.getUser();
                    // A response without a user counts as a failure: a dialog is shown and the
                    // panel slides in so the user can sign in by hand.
                    if (user == null) {
                        mDialogFactory.showConfirmDialogOk("", "\u8bf7\u6c42\u9519\u8bef");
                        moveIn();
                    } else {
                        UserInfo userInfo = loginModel.getUserInfo();
                        // Profile and credentials are rewritten only when userInfo is present;
                        // with a user but no userInfo the stored values stay as they were, yet the
                        // app still moves on to MainActivity below.
                        if (userInfo != null) {
                            SharePreferenceUtil.saveStringData(mContext, "birthday", userInfo.getBirthday());//生日
                            SharePreferenceUtil.saveStringData(mContext, "nickname", user.getNickname() + "");//（昵称）
                            SharePreferenceUtil.saveStringData(mContext, "city", userInfo.getCity());//（城市）
                            SharePreferenceUtil.saveStringData(mContext, "sex", userInfo.getGender());//(性别)
                            SharePreferenceUtil.saveStringData(mContext, "mobilephone", userInfo.getMobilephone());//手机号
                            SharePreferenceUtil.saveStringData(mContext, "userimage", user.getUserimg());//(头像)
                            SharePreferenceUtil.saveStringData(mContext, "realimage", user.getRealimg());
                            SharePreferenceUtil.saveStringData(mContext, "isrealimg", user.getIsrealimg() + "");//（是否已认证头像）

                            //保存当前账号密码和单前的使用类型
                            SharePreferenceUtil.saveStringData(mContext, "username", username);
                            SharePreferenceUtil.saveStringData(mContext, "password", password);
                            // The flag under key "0" is what onCreate reads to decide on automatic
                            // login the next time.
                            SharePreferenceUtil.saveBooleanData(mContext, "0", true);//表示登录成功

                            SharePreferenceUtil.saveStringData(mContext, "username_BEFORE", username);
                        }
                        //延迟后执行括号内的代码，进入MainActivity
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent login = new Intent(mContext, MainActivity.class);
                                login.putExtra("INTYPE_ACTIVITY", "3");
                                mContext.startActivity(login);
                            }
                        }, 1200);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Any error emitted by the login call shows the login panel instead of
                    // navigating.
                    moveIn();
                }
            }
        );
    }

    /**
     * 弹出底部视图动画效果
     */
    private void moveIn() {
        // Starts the panel 500 px below its laid-out position and moves it up to 0; setFillAfter
        // keeps it at the end position once the 1000 ms animation finishes.
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 500.0F, 0.0F);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(1000);
        animation.setFillAfter(true);
        /**
        这段代码是延迟一段时间来执行这个方法中的更新
         */
        Handler handelr = new Handler();
        // The panel is made visible and animated only after a 1000 ms delay, so about 2000 ms pass
        // from the call until the panel is fully in place.
        handelr.postDelayed(new Runnable() {
            public void run() {//在这里来些更新UI的代码
                getViewBinding().loginGuideBottom.setVisibility(View.VISIBLE);
                getViewBinding().loginGuideBottom.startAnimation(animation);//底部的布局
            }
        }, 1000);
    }

    /**
     * 选择ip地址
     * @param v
     */
    public final void onClickSelectIp(View v) {
        saveSelectedState(1);
        SharePreferenceUtil.saveStringData(mContext, "DATA_CURRENTTYPE", "0");
        Intent logIntent = new Intent(mContext, WXEntryActivity.class);
        logIntent.putExtra("DATA_CURRENTTYPE", "0");
        mContext.startActivity(logIntent);
    }

    /**
     * 记录选择的ip地址及保存ip跟域名到本地
     * @param integer
     */
    private void saveSelectedState(int integer){
        // Takes the entry at the given index from the SelectedIp singleton, saves it with
        // saveShare, then calls App.setSelectedIp; register and login pass 0, and onClickSelectIp
        // passes 1.
        SelectedIp selectedIp = SelectedIp.getInstance();
        selectedIp.saveShare(mContext, selectedIp.getOne(integer));
        App.getInstance().setSelectedIp();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Automatic login depends on three preference values left by an earlier successful login.
        String usernameStored = SharePreferenceUtil.getStringData(mContext, "username");// 拿到用户名和密码
        String passwordStored = SharePreferenceUtil.getStringData(mContext, "password");
        boolean push = SharePreferenceUtil.getBooleanData(mContext, "0");//是否登陆成功

        autoLogin(push, usernameStored, passwordStored);
    }
}
