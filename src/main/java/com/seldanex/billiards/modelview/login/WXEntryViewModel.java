/*
 * Drives a single login screen that switches between password login, registration, password reset
 * and binding a phone number after WeChat sign-in. It does this by setting observable title,
 * button text and visibility flags that the layout binds to. submitType records the current mode,
 * and onClickSubmit reads the edit texts, validates them and dispatches to the server call for
 * that mode. SMS codes go through SMSSDK handlers that unregister themselves after one matching
 * event and post results to the UI thread. WeChat sign-in is a chain of callbacks from onResp
 * through toGrantWx, whose token and openid in mToGrandWx every later step reads, ending in
 * loginOfThird or, for an unbound account, bind mode.
 */
package com.seldanex.billiards.modelview.login;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.MainActivity;
import com.seldanex.billiards.activity.login.LoginInfoActivity;
import com.seldanex.billiards.databinding.LoginmainBinding;
import com.seldanex.billiards.http.Api.APIException;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.model.LoginModel;
import com.seldanex.billiards.model.RegisterOfThird;
import com.seldanex.billiards.model.ThirdLoginModel;
import com.seldanex.billiards.model.ToGrandWxModel;
import com.seldanex.billiards.model.User;
import com.seldanex.billiards.model.UserInfo;
import com.seldanex.billiards.modelview.IActivityLifeCycle;
import com.seldanex.billiards.modelview.MyBaseViewModel;
import com.seldanex.billiards.tools.KeyBoardUtil;
import com.seldanex.billiards.tools.MD5Util;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;
import com.seldanex.billiards.wxapi.WXConstants;
import com.seldanex.billiards.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

/**
 * 登录、注册、忘记密码、微信登录（绑定手机号）
 */
public class WXEntryViewModel extends MyBaseViewModel implements IWXAPIEventHandler,
        IActivityLifeCycle.OnPause, IActivityLifeCycle.OnStop,
        IActivityLifeCycle.OnDestroy, IActivityLifeCycle.OnActivityResult {

    /**
     * 当前界面类型：0-登录 1-注册 2-忘记密码 3-微信登录后绑定手机号
     */
    private static final String TYPE_LOGIN = WXEntryActivity.DATA_CURRENTTYPE_LOGIN;
    private static final String TYPE_REGISTER = WXEntryActivity.DATA_CURRENTTYPE_REGISTER;
    /**
     * Forget mode has its own literal rather than a WXEntryActivity constant; it is only entered
     * through onClickForget, never through initData.
     */
    private static final String TYPE_FORGET = "2";
    private static final String TYPE_BIND = WXEntryActivity.DATA_CURRENTTYPE_BIND;

    /**
     * Login-type value sent with every WeChat server call: the binding check, the third-party
     * register and the third-party login.
     */
    private static final String LOGIN_TYPE_WX = "WX";

    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<String> password = new ObservableField<>("");
    public final ObservableField<String> userCode = new ObservableField<>("");
    public final ObservableField<String> countTime = new ObservableField<>("");
    public final ObservableField<String> userPhone = new ObservableField<>("");
    /**
     * Holds the current mode; onClickSubmit picks the validation and the server call from it, so
     * each show method must set it alongside the visibility flags.
     */
    public final ObservableField<String> submitType = new ObservableField<>(TYPE_LOGIN);
    public final ObservableField<String> submitText = new ObservableField<>("");

    public final ObservableBoolean forgetViibility = new ObservableBoolean(false);//忘记密码
    public final ObservableBoolean mShowHideRegist = new ObservableBoolean(false);//第三方登录
    public final ObservableBoolean registerViibility = new ObservableBoolean(false);//去注册
    public final ObservableBoolean codeModuleViibility = new ObservableBoolean(false);//验证码
    public final ObservableBoolean loginViibility = new ObservableBoolean(false);//去登录

    /**
     * Toggled by onClickShowPwd; it starts false, matching the masked password field.
     */
    private boolean isShowPwd = false;
    /**
     * Non-null only while a code countdown runs; stopCountTime resets it to null so a later start
     * or onDestroy finds no stale timer.
     */
    private CountDownTimer countDownTimer;

    //微信授权返回的token、openid
    private ToGrandWxModel.ReturnResultBean mToGrandWx;
    //微信用户信息
    private WxUserInfo mWxUserInfo;

    public WXEntryViewModel(Context context) {
        super(context);
    }

    @Override
    protected LoginmainBinding getViewBinding() {
        return (LoginmainBinding) viewBinding;
    }

    /**
     * @param type 0-登录 1-注册 3-绑定手机号；null 为登录
     */
    public void initData(String type) {
        // Any other value, including null, falls through to login mode.
        if (TYPE_REGISTER.equals(type)) {
            showRegister();
        } else if (TYPE_BIND.equals(type)) {
            showBind();
        } else {
            showLogin();
            // Must run after showLogin, because showLogin's clearInput copies the edit text into
            // userPhone and would overwrite a value set earlier.
            userPhone.set(SharePreferenceUtil.getStringData(mContext, "username_BEFORE"));//上次登录的账号
        }
    }

    /**
     * Login mode hides the code row and the go-to-login link and shows the register,
     * forget-password and third-party entries.
     */
    private void showLogin() {
        title.set("登录");
        submitText.set("登录");
        submitType.set(TYPE_LOGIN);
        codeModuleViibility.set(false);
        loginViibility.set(false);
        registerViibility.set(true);
        forgetViibility.set(true);
        mShowHideRegist.set(true);
        clearInput();
    }

    private void showRegister() {
        title.set("注册");
        submitText.set("下一步");
        submitType.set(TYPE_REGISTER);
        codeModuleViibility.set(true);
        loginViibility.set(true);
        registerViibility.set(false);
        forgetViibility.set(false);
        mShowHideRegist.set(true);
        clearInput();
    }

    private void showForget() {
        title.set("忘记密码");
        submitText.set("确定");
        submitType.set(TYPE_FORGET);
        codeModuleViibility.set(true);
        loginViibility.set(true);
        registerViibility.set(false);
        forgetViibility.set(false);
        mShowHideRegist.set(false);
        clearInput();
    }

    /**
     * Bind mode hides every link and third-party login, leaving only phone, code and password, so
     * the user can only finish binding.
     */
    private void showBind() {
        title.set("绑定手机号");
        submitText.set("绑定");
        submitType.set(TYPE_BIND);
        codeModuleViibility.set(true);
        loginViibility.set(false);
        registerViibility.set(false);
        forgetViibility.set(false);
        mShowHideRegist.set(false);
        clearInput();
    }

    /**
     * 切换界面时保留手机号，清空验证码和密码
     */
    private void clearInput() {
        // Reading the edit texts first keeps whatever phone number the user typed before the mode
        // switch; only code and password are then blanked.
        readInput();
        userCode.set("");
        password.set("");
    }

    /**
     * 输入框内容同步到字段
     */
    private void readInput() {
        userPhone.set(getViewBinding().loginUsername.getText().toString().trim());
        userCode.set(getViewBinding().loginCode.getText().toString().trim());
        // Phone and code are trimmed, but the password is kept as typed, so leading or trailing
        // spaces count as part of it.
        password.set(getViewBinding().loginPassword.getText().toString());
    }

    private void showTip(String content) {
        // Closing the current tip first replaces a progress tip from showMsgTipManagerDoing
        // instead of leaving it under the reminder.
        msgTipManagerHelper.closeMsgTipManager();
        msgTipManagerHelper.showMsgTipManagerRemind(content);
    }

    public void onClickLogin(View view) {
        showLogin();
    }

    public void onClickRegister(View view) {
        showRegister();
    }

    public void onClickForget(View view) {
        showForget();
    }

    public void onClickWb(View view) {
        showTip("暂未开放");
    }

    public void onClickQq(View view) {
        showTip("暂未开放");
    }

    /**
     * 显示、隐藏密码
     */
    public void onClickShowPwd(View view) {
        isShowPwd = !isShowPwd;
        EditText editText = getViewBinding().loginPassword;
        if (isShowPwd) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the caret back after the last character once the transformation changes, e.g. at
        // index 6 for a six-character password.
        editText.setSelection(editText.getText().length());
        getViewBinding().ivShowpwd.setSelected(isShowPwd);
    }

    /**
     * 微信登录
     */
    public void onClickWx(View view) {
        SendAuth.Req req = new SendAuth.Req();//微信登录请求
        req.scope = "snsapi_userinfo";//获取个人信息
        req.state = "100";//用于返回回调，原样返回
        // The answer does not come back from sendReq; it reaches onResp through the
        // IWXAPIEventHandler interface.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, WXConstants.APP_ID, true);
        api.registerApp(WXConstants.APP_ID);
        api.sendReq(req);//发送请求，弹出授权弹框
    }

    /**
     * 获取验证码
     */
    public void onClickSendCode(View view) {
        readInput();
        String phone = userPhone.get();
        if (phone.isEmpty()) {
            showTip("请输入手机号");
            return;
        }
        // The countdown starts before the request is sent, so the send button hides at once and
        // returns only when the minute ends or the handler reports a failure.
        startCountTime();
        EventHandler eventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, final int result, final Object data) {
                // Every event except 2, which this code treats as the get-code result, is ignored,
                // so code-submit events are left to submitCode's handler.
                if (event != 2) {//获取验证码
                    return;
                }
                // Unregistering on the first matching event makes the handler one-shot; each tap
                // registers a fresh one.
                SMSSDK.unregisterEventHandler(this);
                // Only a result other than -1 is handled; on -1 the countdown keeps running and
                // the send button stays hidden until it ends.
                if (result != -1) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopCountTime();
                            // Shows the throwable's message when data carries one, otherwise a
                            // generic failure text.
                            showTip(data instanceof Throwable && ((Throwable) data).getMessage() != null
                                    ? ((Throwable) data).getMessage() : "验证码获取失败");
                        }
                    });
                }
            }
        };
        SMSSDK.registerEventHandler(eventHandler);
        SMSSDK.getVerificationCode("86", phone);
    }

    private void startCountTime() {
        getViewBinding().loginSendBtn.setVisibility(View.GONE);
        getViewBinding().llayTime.setVisibility(View.VISIBLE);
        countTime.set("60s");
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division of the remaining milliseconds, so 59,400 ms shows as "59s".
                countTime.set(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Restores the send button once the full minute has run out.
                stopCountTime();
            }
        };
        countDownTimer.start();
    }

    private void stopCountTime() {
        // The null check lets this run both from the failure callback and from onFinish without
        // cancelling a timer twice.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countTime.set("");
        getViewBinding().llayTime.setVisibility(View.GONE);
        getViewBinding().loginSendBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 提交：登录、注册下一步、找回密码、绑定手机号
     */
    public void onClickSubmit(View view) {
        readInput();
        KeyBoardUtil.closeKeybord(getViewBinding().loginPassword, mContext);
        final String phone = userPhone.get();
        final String code = userCode.get();
        final String pwd = password.get();
        String type = submitType.get();
        if (phone.isEmpty()) {
            showTip("请输入手机号");
            return;
        }
        // Every mode except login requires a code; the password is required in all four modes,
        // including bind and forget.
        if (!TYPE_LOGIN.equals(type) && code.isEmpty()) {
            showTip("请输入验证码");
            return;
        }
        if (pwd.isEmpty()) {
            showTip("请输入密码");
            return;
        }
        if (TYPE_LOGIN.equals(type)) {
            login(phone, pwd);
        } else if (TYPE_REGISTER.equals(type)) {
            // Registration does not verify the SMS code here; the code is passed on to
            // LoginInfoActivity with the phone and password.
            checkUserRegist(phone, code, pwd);
        } else if (TYPE_FORGET.equals(type)) {
            // Forget and bind modes verify the code first and run their server call only from the
            // success callback.
            submitCode(phone, code, new Runnable() {
                @Override
                public void run() {
                    forgetPassword(phone, pwd);
                }
            });
        } else if (TYPE_BIND.equals(type)) {
            submitCode(phone, code, new Runnable() {
                @Override
                public void run() {
                    registerOfThird(phone, pwd);
                }
            });
        }
    }

    /**
     * 校验验证码，成功后在主线程执行 onSuccess
     */
    private void submitCode(String phone, String code, final Runnable onSuccess) {
        // The progress tip opened here is closed by showTip on failure, or by the follow-up call's
        // success path.
        msgTipManagerHelper.showMsgTipManagerDoing();
        EventHandler eventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, final int result, Object data) {
                if (event != 3) {//提交验证码
                    return;
                }
                SMSSDK.unregisterEventHandler(this);
                // Both branches run on the UI thread, so the follow-up server call and the tip
                // updates never run on the SMSSDK callback.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // -1 is treated as success; any other result shows the code-error string
                        // and the follow-up call never runs.
                        if (result == -1) {
                            onSuccess.run();
                        } else {//验证码不正确
                            showTip(getStringFromResource(R.string.people_verificationcode_error));
                        }
                    }
                });
            }
        };
        SMSSDK.registerEventHandler(eventHandler);
        SMSSDK.submitVerificationCode("86", phone, code);
    }

    /**
     * 登录
     */
    private void login(final String username, String pwd) {
        // The server receives only the MD5 digest; registerOfThird hashes the same way, so both
        // sign-up paths store one format.
        final String finalPassword = MD5Util.getMessageDigest(pwd.getBytes());//MD5加密
        msgTipManagerHelper.showMsgTipManagerDoing();
        baseHttp.api.login(username, finalPassword
        ).subscribe(baseHttp.newSubscriberWithAllError(new Consumer<LoginModel>() {
                @Override
                public void accept(LoginModel loginModel) throws Exception {
                    msgTipManagerHelper.closeMsgTipManager();
                    User user = loginModel.getUser();
                    // A response without a user stays on this screen with a dialog, while a user
                    // without a profile still proceeds to MainActivity without saving preferences.
                    if (user == null) {
                        mDialogFactory.showConfirmDialogOk("", "\u8bf7\u6c42\u9519\u8bef");
                    } else {
                        UserInfo userInfo = loginModel.getUserInfo();
                        if (userInfo != null) {
                            // The profile, the account and its MD5 password, as the auto-login reads them.
                            SharePreferenceUtil.saveUserInfo(mContext, userInfo, user);
                        }
                        startMain();
                    }
                }
            }, new BaseHttp.OnError() {
                @Override
                public void onError(Throwable e) {
                    // APIException messages come from the server and are shown as they are; any
                    // other error shows the generic login-failed string.
                    if (e instanceof APIException) {
                        showTip(e.getMessage());//服务器返回的提示
                    } else {
                        showTip(getStringFromResource(R.string.login_fail));
                    }
                }
            }
        ));
    }

    private void startMain() {
        Intent login = new Intent(mContext, MainActivity.class);
        login.putExtra("INTYPE_ACTIVITY", "3");
        mContext.startActivity(login);
    }

    /**
     * 注册：检查账号后进入完善资料
     */
    private void checkUserRegist(final String phone, final String code, final String pwd) {
        // Only success of the account check matters: its payload is ignored, and on error the
        // server's message is shown and the screen stays.
        baseHttp.api.checkUserRegist(phone).subscribe(baseHttp.newSubscriber(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(mContext, LoginInfoActivity.class);
                intent.putExtra(LoginInfoActivity.USER_PHONE, phone);
                intent.putExtra(LoginInfoActivity.USER_CODE, code);
                intent.putExtra(LoginInfoActivity.USER_PWD, pwd);
                mContext.startActivity(intent);
            }
        }, new BaseHttp.OnError() {
            @Override
            public void onError(Throwable e) {
                showTip(e.getMessage());
            }
        }));
    }

    /**
     * 忘记密码：重设密码后回到登录
     */
    private void forgetPassword(String phone, String pwd) {
        baseHttp.api.forgetPassword(phone, pwd).subscribe(baseHttp.newSubscriber(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                msgTipManagerHelper.closeMsgTipManager();
                msgTipManagerHelper.showMsgTipManagerSuccess("密码修改成功");
                // Returning to login mode keeps the phone number and clears code and password,
                // ready for a login with the new password.
                showLogin();
            }
        }, new BaseHttp.OnError() {
            @Override
            public void onError(Throwable e) {
                showTip(e.getMessage());
            }
        }));
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Error codes other than the three handled ones are ignored without a tip.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:// 用户授权成功
                // Only responses of type 1 are cast to SendAuth.Resp, so other ERR_OK responses
                // never reach the auth flow.
                if (1 == resp.getType()) {
                    toGrantWx(((SendAuth.Resp) resp).code + "");
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                showTip("用户取消");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                showTip("用户拒绝");
                break;
        }
    }

    /*
     * 将微信返回的code发给自己的服务器，返回 token refreshToken openid
     */
    private void toGrantWx(String code) {
        msgTipManagerHelper.showMsgTipManagerDoing();
        baseHttp.api.toGrantWx(code).subscribe(baseHttp
                .newSubscriber(new Consumer<ToGrandWxModel.ReturnResultBean>() {
            @Override
            public void accept(ToGrandWxModel.ReturnResultBean returnResultBean) throws Exception {
                // Every later WeChat step reads token, refresh token and openid from this field,
                // so it must be set before checkBindingStatus runs.
                mToGrandWx = returnResultBean;
                checkBindingStatus();
            }
        }, new BaseHttp.OnError() {
            @Override
            public void onError(Throwable e) {
                showTip(e.getMessage());
            }
        }));
    }

    /*
     * 微信是否已绑定账号：已绑定直接登录；未绑定（服务端返回失败）获取微信用户信息后绑定手机号
     */
    private void checkBindingStatus() {
        // Success goes straight to loginOfThird; any error, not only an unbound account, leads to
        // wxGetUserInfo and then bind mode.
        baseHttp.api.thirdCheckBindingStatus(mToGrandWx.getOpenid(), LOGIN_TYPE_WX).subscribe(baseHttp
                .newSubscriber(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                loginOfThird();
            }
        }, new BaseHttp.OnError() {
            @Override
            public void onError(Throwable e) {
                wxGetUserInfo();
            }
        }));
    }

    /*
     * 用token openid 从微信服务器获取用户信息
     */
    private void wxGetUserInfo() {
        // A separate HTTP client with a 5000 ms timeout; this request goes to WeChat's userinfo
        // endpoint directly rather than through baseHttp.
        HttpUtils httpUtils = new HttpUtils(5000);
        httpUtils.send(HttpRequest.HttpMethod.GET,
                "https://api.weixin.qq.com/sns/userinfo?access_token=" + mToGrandWx.getToken()
                        + "&openid=" + mToGrandWx.getOpenid(),
                new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(ResponseInfo<Object> responseInfo) {
                        // Gson fills WxUserInfo from the body; keys missing from the JSON leave
                        // fields null or 0.
                        mWxUserInfo = WxUserInfo.objectFromData("" + responseInfo.result);
                        // Switching to bind mode hands control back to the user, whose submit then
                        // goes through submitCode to registerOfThird.
                        showBind();
                        showTip("请绑定手机号");
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        showTip(msg);
                    }
                });
    }

    /*
     * 微信绑定手机号
     */
    private void registerOfThird(String phone, String pwd) {
        // Reads both mToGrandWx and mWxUserInfo, which are filled only by the WeChat flow through
        // toGrantWx and wxGetUserInfo.
        RegisterOfThird registerOfThird = new RegisterOfThird();
        registerOfThird.setToken(mToGrandWx.getToken());
        registerOfThird.setRefreshtoken(mToGrandWx.getRefreshtoken());
        registerOfThird.setUseraccount(phone);// 用户账号
        registerOfThird.setPassword(MD5Util.getMessageDigest(pwd.getBytes()));// 密码
        registerOfThird.setLogintype(LOGIN_TYPE_WX);
        registerOfThird.setOpenid(mWxUserInfo.getOpenid());
        registerOfThird.setNickname(mWxUserInfo.getNickname());
        registerOfThird.setUserimg(mWxUserInfo.getHeadimgurl());
        // Sex is an int in WxUserInfo and is sent as its decimal string, e.g. 1 becomes "1".
        registerOfThird.setSex("" + mWxUserInfo.getSex());
        baseHttp.api.thirdRegisterOfThird(registerOfThird).subscribe(baseHttp
                .newSubscriber(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // After a successful bind, the same third-party login as for an already-bound
                // account runs, so both paths end in loginOfThird.
                loginOfThird();
            }
        }, new BaseHttp.OnError() {
            @Override
            public void onError(Throwable e) {
                showTip(e.getMessage());
            }
        }));
    }

    /*
     * 微信登录
     */
    private void loginOfThird() {
        baseHttp.api.thirdLoginOfThird(mToGrandWx.getToken(), mToGrandWx.getOpenid(), LOGIN_TYPE_WX)
                .subscribe(baseHttp.newSubscriber(new Consumer<ThirdLoginModel.ReturnResultBean>() {
            @Override
            public void accept(ThirdLoginModel.ReturnResultBean returnResultBean) throws Exception {
                msgTipManagerHelper.closeMsgTipManager();
                // Saves the returned profile and account together, then opens MainActivity like a
                // password login.
                SharePreferenceUtil.saveUserInfo(mContext, returnResultBean.getUserInfo(),
                        returnResultBean.getUser());
                startMain();
            }
        }, new BaseHttp.OnError() {
            @Override
            public void onError(Throwable e) {
                showTip(e.getMessage());
            }
        }));
    }

    @Override
    public void onPause() {
        // Hides the soft keyboard whenever the screen leaves the foreground.
        KeyBoardUtil.closeKeybord(getViewBinding().loginPassword, mContext);
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        // Cancels a running countdown so onTick and onFinish no longer touch the binding once the
        // screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 微信用户信息
     */
    public static class WxUserInfo {
        /**
         * Field names match the keys of WeChat's userinfo JSON, which Gson fills by reflection;
         * there are no setters.
         */
        private String openid;
        private String nickname;
        private int sex;
        private String headimgurl;

        public static WxUserInfo objectFromData(String str) {

            // Parses the response text into a new instance; JSON keys with no matching field are
            // skipped by Gson.
            return new Gson().fromJson(str, WxUserInfo.class);
        }

        public String getOpenid() {
            return openid;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }
    }
}
