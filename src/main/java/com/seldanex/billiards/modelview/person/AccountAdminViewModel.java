/*
 * Drives the account management screen, which shows a masked phone number and the WeChat binding
 * state and offers password change, logout, unbinding and binding. Binding is a chain of async
 * steps: the click sends a WeChat auth request, onResp receives the code, toGrantWx trades it with
 * the app server for a token and openid, wxGetUserInfoAndRegister fetches the WeChat profile, and
 * registerOfThirdApi sends everything to the server. Both unbinding and binding end by calling
 * checkAccountBindingWxStatus again, so the screen always shows the server's state. The status
 * check stores the nickname in wxNickName, which setWxBindState then reads. The back button, the
 * back key and the offline dialog all close the activity that ActivityCollector holds under
 * WXEntryActivity's simple name.
 */
package com.seldanex.billiards.modelview.person;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.KeyEvent;
import android.view.View;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.ActivityCollector;
import com.seldanex.billiards.activity.person.UpdatePasswordActivity;
import com.seldanex.billiards.dialog.ConfirmDialogInterface;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.model.CheckWxBind;
import com.seldanex.billiards.model.RegisterOfThird;
import com.seldanex.billiards.model.ToGrandWxModel;
import com.seldanex.billiards.modelview.IActivityLifeCycle;
import com.seldanex.billiards.modelview.MyBaseViewModel;
import com.seldanex.billiards.modelview.login.WXEntryViewModel;
import com.seldanex.billiards.popupwindow.QuitPopupWindow;
import com.seldanex.billiards.tools.NetworkChangeReceiver;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;
import com.seldanex.billiards.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

public class AccountAdminViewModel extends MyBaseViewModel implements IActivityLifeCycle.BroadMessage,
        IWXAPIEventHandler, IActivityLifeCycle.OnPause,
        IActivityLifeCycle.OnDestroy, IActivityLifeCycle.OnStop,
        IActivityLifeCycle.OnKeyDown {

    /**
     * Masked phone number built in init.
     */
    public final ObservableField<String> phone = new ObservableField<>("");
    /**
     * Current binding flag; setWxBindState sets it together with wxBindImg and nickName.
     */
    public final ObservableBoolean mWxBindState = new ObservableBoolean(false);
    /**
     * Starts with the unbound icon so the screen has an image before the status request returns.
     */
    public final ObservableField<Object> wxBindImg = new ObservableField<Object>
            (getDrawableFromResource(R.drawable.accountadmin_wx_nobind));
    public final ObservableField<String> nickName = new ObservableField<>("");

    /**
     * Nickname from the last status check; setWxBindState reads it only when marking the account
     * bound.
     */
    private String wxNickName = "";

    @Override
    protected ViewDataBinding getViewBinding() {
        return null;
    }

    public AccountAdminViewModel(Context context) {
        super(context);
    }

    public void init() {
        // An 11-character number keeps its first three and last four characters, for example
        // "12345678901" gives "123" + "****" + "8901" = "123****8901"; any other length is shown
        // as stored.
        String mphone = SharePreferenceUtil.getStringData(mContext, "mobilephone");
        String myphone = "";
        if (mphone != "") {
            if (mphone.length() == 11) {
                myphone = mphone.substring(0, 3);
                myphone = myphone + "****";
                myphone = myphone + mphone.substring(7);
            } else {
                myphone = mphone;
            }
        }
        phone.set(myphone);
        // The binding status is requested every time init runs, after the phone number has been
        // set.
        checkAccountBindingWxStatus();
    }

    private void checkAccountBindingWxStatus() {
        // A status of "0" means unbound; any other status counts as bound and caches the nickname;
        // a failed request also shows the account as unbound.
        baseHttp.api.checkAccountBindingWxStatus(getUserKey(), "WX").subscribe(baseHttp
                .newSubscriber(new Consumer<CheckWxBind>() {
            @Override
            public void accept(CheckWxBind s) throws Exception {
                if ("0".equals(s.getStatus())) {        // 0-未绑定 1-已绑定
                    setWxBindState(false);
                } else {
                    wxNickName = s.getNickname();
                    setWxBindState(true);
                }
            }
        }, new BaseHttp.OnError() {
            @Override
            public void onError(Throwable e) {
                setWxBindState(false);
            }
        }));
    }

    private void showTimDialog(String content) {
        // Any tip still open is closed first, so a new message replaces the "doing" tip rather
        // than stacking on top of it.
        msgTipManagerHelper.closeMsgTipManager();
        msgTipManagerHelper.showMsgTipManagerRemind(content);
    }

    private void showTimSuccessDialog(String content) {
        msgTipManagerHelper.closeMsgTipManager();
        msgTipManagerHelper.showMsgTipManagerSuccess(content);
    }

    public void onClickUpdatePwd(View view){
        Intent intent = new Intent();
        intent.setClass(mContext, UpdatePasswordActivity.class);
        intent.putExtra("updateType", "2");// 2-修改密码
        mActivity.startActivity(intent);
    }

    public void onClickQuit(View view){
        QuitPopupWindow mQuitPopupWindow = new QuitPopupWindow(mContext);
        mQuitPopupWindow.showPopupWindow();
    }

    @Override
    public void onClickBack(View view) {
        super.onClickBack(view);
        finishedSimpleName();
    }

    // 修改微信绑定状态
    public void onClickChangeWxBindState(View view){
        // When offline, the network dialog is shown and the method returns before the view's tag
        // is read; pressing OK in the dialog closes the activity.
        if (!NetworkChangeReceiver.isNetworkAvailable(mContext)) {
            mDialogFactory.showConfirmDialogNetwork(new ConfirmDialogInterface.OnOkListener() {
                @Override
                public void onOkListener(DialogInterface dialog) {
                    ActivityCollector.finishOneActivity(WXEntryActivity.class.getSimpleName());
                }
            });
            return;
        }
        // The clicked view's tag must hold the current binding state as a Boolean: true starts
        // unbinding, false starts WeChat authorization.
        boolean wxBindState = (Boolean) view.getTag();
        if (wxBindState) {      // 解绑
            baseHttp.api.cancelBindingWithWx(getUserKey(), "WX").subscribe(baseHttp
                    .newSubscriber(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    showTimSuccessDialog("解绑成功");
                    // After unbinding, the status is fetched again instead of set locally, so the
                    // icon and nickname come from the server.
                    checkAccountBindingWxStatus();
                }
            }, new BaseHttp.OnError() {
                @Override
                public void onError(Throwable e) {
                    showTimDialog(e.getMessage());
                }
            }));
            return;
        }
        // Sending the request only opens WeChat's authorization prompt; the outcome arrives later
        // through onResp.
        SendAuth.Req req = new SendAuth.Req();//微信登录请求
        req.scope = "snsapi_userinfo";//获取个人信息
        req.state = "100";//用于返回回调，原样返回
        IWXAPI api = WXAPIFactory.createWXAPI(
                mContext, "YOUR_WX_APP_ID",
                true);  //初始化IWXAPI接口的对象
        api.registerApp("YOUR_WX_APP_ID");//将该app注册到微信的id
        api.sendReq(req);   //发送请求，弹出授权弹框
    }

    @Override
    public void getMessage(Intent intent) {
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Error codes other than the three listed are ignored and show no tip.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:// 用户授权成功
                // Only a response of type 1 is treated as an auth response; the SendAuth.Resp cast
                // depends on this check.
                if (1 == resp.getType()) {
                    toGrantWx(((SendAuth.Resp) resp).code + "");
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                showTimDialog("用户取消");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                showTimDialog("用户拒绝");
                break;
        }
    }

    /*
     * 用户登录成功， 将code发给自己的服务器
     * 返回 token refreshToken openid
     */
    private void toGrantWx(String code) {
        // The "doing" tip stays up through the whole chain until a later step replaces it with a
        // success or failure tip.
        msgTipManagerHelper.showMsgTipManagerDoing();
        baseHttp.api.toGrantWx(code).subscribe(baseHttp
                .newSubscriber(new Consumer<ToGrandWxModel.ReturnResultBean>() {
            @Override
            public void accept(ToGrandWxModel.ReturnResultBean returnResultBean) throws
                    Exception {
                wxGetUserInfoAndRegister(returnResultBean);
            }
        }, new BaseHttp.OnError() {
            @Override
            public void onError(Throwable e) {
                showTimDialog(e.getMessage());
            }
        }));
    }

    /*
     * 用token openid 从微信服务器获取用户信息
     */
    public void wxGetUserInfoAndRegister(final ToGrandWxModel.ReturnResultBean toGrandWxModel) {
        // xUtils client with a 5000 ms timeout, used for the direct call to WeChat's userinfo
        // endpoint.
        HttpUtils httpUtils = new HttpUtils(5000);
        // The token and openid returned by the app server go into the query string of this GET
        // request.
        httpUtils.send(HttpRequest.HttpMethod.GET,
                "https://api.weixin.qq.com/sns/userinfo?access_token=" + toGrandWxModel.getToken()
                        + "&openid=" + toGrandWxModel.getOpenid(),
                new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(ResponseInfo<Object> responseInfo) {
                        // The raw result is turned into a string and parsed into WxUserInfo.
                        WXEntryViewModel.WxUserInfo wxUserInfo = WXEntryViewModel.WxUserInfo
                                .objectFromData("" + responseInfo.result);
                        RegisterOfThird registerOfThird = new RegisterOfThird();

                        registerOfThird.setToken(toGrandWxModel.getToken());
                        registerOfThird.setRefreshtoken(toGrandWxModel.getRefreshtoken());
                        // The stored account and password are sent with the WeChat identity so the
                        // server links it to the account that is logged in.
                        registerOfThird.setUseraccount(SharePreferenceUtil.getStringData
                                (mContext,"mobilephone"));// 用户账号
                        registerOfThird.setPassword(SharePreferenceUtil.getStringData
                                (mContext, "password"));// 密码
                        registerOfThird.setLogintype("WX");
                        // Openid, nickname, avatar and sex come from the WeChat profile response,
                        // not from the server's grant result.
                        registerOfThird.setOpenid(wxUserInfo.getOpenid());
                        registerOfThird.setNickname(wxUserInfo.getNickname());
                        registerOfThird.setUserimg(wxUserInfo.getHeadimgurl());
                        registerOfThird.setSex("" + wxUserInfo.getSex());
                        registerOfThirdApi(registerOfThird);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        showTimDialog(msg);
                    }
                });
    }

    private void registerOfThirdApi(RegisterOfThird registerOfThird) {
        baseHttp.api.thirdRegisterOfThird(registerOfThird).subscribe(baseHttp
                .newSubscriber(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The status is fetched again before the success tip, so the icon and nickname
                // update to the bound state.
                checkAccountBindingWxStatus();
                showTimSuccessDialog("绑定成功");
            }
        }, new BaseHttp.OnError() {
            @Override
            public void onError(Throwable e) {
                showTimDialog("绑定失败");
            }
        }));
    }

    /**
     * The only place that sets the three bound fields together; a null cached nickname is shown as
     * empty text.
     */
    private void setWxBindState(boolean wxBindState) {
        if (wxBindState) {
            nickName.set(wxNickName == null ? "" : wxNickName);
            mWxBindState.set(true);
            wxBindImg.set(getDrawableFromResource(R.drawable.accountadmin_wx_bind));
        } else {
            nickName.set("");
            mWxBindState.set(false);
            wxBindImg.set(getDrawableFromResource(R.drawable.accountadmin_wx_nobind));
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStop() {
    }

    /**
     * The back key closes the activity and returns true to consume the event; other keys return
     * false so default handling still runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean dealed = false;
        if (KeyEvent.KEYCODE_BACK == keyCode) {        // back键
            finishedSimpleName();
            dealed = true;
        }
        return dealed;
    }

    /**
     * The back button and the back key both close through this method.
     */
    private void finishedSimpleName() {
        ActivityCollector.finishOneActivity(WXEntryActivity.class.getSimpleName());
    }

}
