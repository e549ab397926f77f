/*
 * Collects the profile for a new account (avatar, nickname, sex) after the phone, SMS code and
 * password have been entered, then verifies the code, registers and signs the user in. Draft
 * values are kept in preferences under the REGISTER_* keys so they survive leaving the screen, and
 * they are cleared after a successful login. Nickname and sex are edited in PersonUpdateNick and
 * PersonUpdateSex and come back through onActivityResult with request codes 20 and 21; other
 * results go to ChoosePhotoHelper, whose callback uploads the chosen image. Submitting runs SMSSDK
 * verification unless App already records this phone as verified, then register, then login with
 * an MD5 digest of the password, then MainActivity.
 */
package com.seldanex.billiards.modelview.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.MainActivity;
import com.seldanex.billiards.activity.login.LoginInfoActivity;
import com.seldanex.billiards.activity.person.PersonUpdateNick;
import com.seldanex.billiards.activity.person.PersonUpdateSex;
import com.seldanex.billiards.application.App;
import com.seldanex.billiards.databinding.LoginInfoBinding;
import com.seldanex.billiards.dialog.MsgTipManager;
import com.seldanex.billiards.glide.GlideHelper;
import com.seldanex.billiards.http.Api.APIException;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.model.LoginModel;
import com.seldanex.billiards.model.User;
import com.seldanex.billiards.model.UserInfo;
import com.seldanex.billiards.modelview.IActivityLifeCycle;
import com.seldanex.billiards.modelview.MyBaseViewModel;
import com.seldanex.billiards.tools.ChoosePhotoHelper;
import com.seldanex.billiards.tools.MD5Util;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class LoginInfoViewModel extends MyBaseViewModel implements IActivityLifeCycle.OnActivityResult{

    /**
     * Preference keys for draft values; login clears all three to empty strings.
     */
    public static final String REGISTER_HEANIMG = "REGISTER_HEANIMG";
    public static final String REGISTER_NICKNAME = "REGISTER_NICKNAME";
    public static final String REGISTER_SEX = "REGISTER_SEX";

    public final ObservableField<String> headImg = new ObservableField<>();//(头像)
    public final ObservableField<String> nickName = new ObservableField<>();
    public final ObservableField<String> sex = new ObservableField<>();//1:男0:女

    /**
     * Phone, SMS code and plain password passed in by the caller; the password is hashed only in
     * login.
     */
    private String mUserPhone, mUserCode, mPassword;
    private ChoosePhotoHelper mCreateBmpFactory;//上传图片

    public LoginInfoViewModel(Context context, String userPhone, String code, String password) {
        super(context);
        this.mUserPhone = userPhone;
        this.mUserCode = code;
        this.mPassword = password;

        //相册
        mCreateBmpFactory = new ChoosePhotoHelper((Activity) mContext, new ChoosePhotoHelper.CreateCall() {
            @Override
            public void backimg(File fileImg, Bitmap mBmpImg, boolean isOK, String msg) {
                if (isOK) {
                    uploadImg(fileImg, userPhone);//上传图片
                } else {
                    MsgTipManager.show(mContext, 1, msg, 1200, null);
                }
            }
        });

        headImg.set(SharePreferenceUtil.getStringData(mContext, REGISTER_HEANIMG));//(头像)
        nickName.set(SharePreferenceUtil.getStringData(mContext, REGISTER_NICKNAME));
        // An empty stored sex means there is no draft yet, so it defaults to "1"; otherwise the
        // saved draft value is restored.
        if ("".equals(SharePreferenceUtil.getStringData(mContext, REGISTER_SEX)))
            sex.set("1");
        else
            sex.set(SharePreferenceUtil.getStringData(mContext, REGISTER_SEX));//(性别)
    }

    @Override
    protected LoginInfoBinding getViewBinding() {
        return (LoginInfoBinding) viewBinding;
    }

    /**
     * 点击更新图片
     * @param v
     */
    public final void onClickHeadImg(View v) {
        mCreateBmpFactory.show();
    }

    /**
     * 点击昵称
     * @param v
     */
    public final void onClickNickName(View v) {
        Intent intent = new Intent(mContext,PersonUpdateNick.class);
        intent.putExtra("INPUT_TYPE","INPUT_TYPE_LOGINFO");
        // Passes the current nickname text as the starting content, or an empty string when the
        // view has none.
        intent.putExtra("INPUT_CONTENT", getViewBinding().tvNick.getText() == null ? "" : getViewBinding().tvNick.getText());
        ((Activity) mContext).startActivityForResult(intent, 20);
    }

    /**
     * 点击性别
     * @param v
     */
    public final void onClickSex(View v) {
        Intent intent = new Intent(mContext, PersonUpdateSex.class);
        intent.putExtra("INPUT_TYPE","INPUT_TYPE_LOGINFO");
        String sex = getViewBinding().tvSex.getText() == null ? "" : getViewBinding().tvSex.getText().toString();
        // Turns the displayed text back into a code: only an exact match on that one string gives
        // "1"; anything else, including empty text, gives "0".
        if (sex.equals("\u7537")) sex = "1";
        else sex = "0";
        intent.putExtra("sex", sex);
        ((Activity) mContext).startActivityForResult(intent, 21);
    }

    /**
     * 提交
     * @param v
     */
    public final void onClickSubmit(View v) {
        // Nickname is checked before avatar, so when both are missing only the nickname reminder
        // appears.
        if (nickName.get().isEmpty()) {
            mDialogFactory.showConfirmRemindDialog(getStringFromResource(R.string.people_nickname_nonull));
        } else if (headImg.get().isEmpty()) {
            mDialogFactory.showConfirmRemindDialog(getStringFromResource(R.string.people_headimg_nonull));
        } else {
            // If App already holds the verified flag for this same phone, the SMS step is skipped
            // and registration runs directly; for example, a register call that failed after
            // verification can be resubmitted without submitting the code again.
            if (App.getInstance().isVerifyCode && mUserPhone.equals(App.getInstance().isVerifyCodePhoe)) {
                register(mUserPhone, mPassword, nickName.get(), sex.get(), headImg.get());
            } else {
                setRegister();
            }
        }

    }

    /**
     * Glide加载图片
     * @param imageView
     * @param imageUrl
     */
    @BindingAdapter("bind:headImg")
    public static void headimg(ImageView imageView, String imageUrl) {
        // Binding adapter for the headImg attribute; it passes the App instance as context and
        // draws the image as a circle through GlideHelper.
        GlideHelper.showCircle(App.getInstance(), imageView, imageUrl);
    }

    /**
     * 上传图片
     * @param headimg_file
     * @param useraccount
     */
    private void uploadImg(File headimg_file, String useraccount) {
        // The progress tip is closed before any result tip, and every result tip is posted 500 ms
        // later.
        msgTipManagerHelper.showMsgTipManagerDoing();
        baseHttp.api.uploadUserFictiousImg(headimg_file, useraccount)
                .subscribe(baseHttp.newSubscriberWithAllError(new Consumer<String>() {
                    @Override
                    public void accept(String url) throws Exception {
                        headImg.set(url);
                        msgTipManagerHelper.closeMsgTipManager();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                msgTipManagerHelper.showMsgTipManagerSuccess(R.string.login_regist_upimg_success);
                            }
                        }, 500);

                        // The URL is saved as a draft so the avatar survives recreating the
                        // screen; it is also the value sent as userimg on register.
                        SharePreferenceUtil.saveStringData(mContext, REGISTER_HEANIMG, url);//保存头像的url
                    }
                }, new BaseHttp.OnError() {
                    @Override
                    public void onError(final Throwable e) {
                        msgTipManagerHelper.closeMsgTipManager();
                        // An APIException shows its own text, or a fallback when that text is
                        // null; connect and timeout errors get a network message; anything else
                        // gets a generic one.
                        if (e instanceof APIException) {
                            final APIException apiException = (APIException) e;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    msgTipManagerHelper.showMsgTipManagerRemind(apiException.getContext() == null ? "\u4e0a\u4f20\u5931\u8d25" : apiException.getContext());
                                }
                            }, 500);
                        } else if (e instanceof ConnectException || e instanceof SocketTimeoutException) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    msgTipManagerHelper.showMsgTipManagerRemind("\u7f51\u7edc\u4e0d\u7ed9\u529b");
                                }
                            }, 500);
                        } else
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                msgTipManagerHelper.showMsgTipManagerRemind("\u672a\u77e5\u9519\u8bef");
                            }
                        }, 500);
                    }
                })
        );
    }

    /**
     * 注册
     * @param useraccount 手机号
     * @param password 密码
     * @param nickname 昵称
     * @param gender 性别
     * @param userimg 头像
     */
    private void register(final String useraccount, final String password, final String nickname, final String gender, final String userimg) {
        // The plain password is sent here; login hashes it afterwards.
        baseHttp.api.register(useraccount, password, nickname, gender, userimg
        ).subscribe(baseHttp.newSubscriber(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    // Login starts only when the 1000 ms success tip ends, through the tip's end
                    // listener.
                    msgTipManagerHelper.showMsgTipManager(0, R.string.login_regist_success, 1000, new MsgTipManager.OnEndLitener() {
                        @Override
                        public void mOnEndLitener() {
                            login(useraccount, password);
                        }
                    });
                }
            }, new BaseHttp.OnError() {
                @Override
                public void onError(Throwable e) {
                    msgTipManagerHelper.showMsgTipManagerRemind(e.getMessage());
                }
            }
        ));
    }

    /**
     * 验证码
     */
    public void setRegister() {
        // A new handler is created for each submission; it unregisters itself after the first
        // event whatever the result, so repeated submits do not pile up handlers.
        EventHandler eventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // The progress dialog is dismissed first on every event, success or not.
                mDialogFactory.dissProgressDialog();
                // Only result -1 with event 3 continues to registration; other events with -1 end
                // without any message, and any other result shows the code error.
                if (result == -1) {
                    //回调完成
                    switch (event){
                        case 3:
                            //提交验证码成功
                            HashMap<String,Object> phoneMap = (HashMap<String, Object>) data;
                            String country =  (String) phoneMap.get("country");
                            String phone =  (String) phoneMap.get("phone");
                            // Recording the verified phone lets onClickSubmit skip SMSSDK next
                            // time for the same number.
                            App.getInstance().isVerifyCode = true;
                            App.getInstance().isVerifyCodePhoe = mUserPhone;

                            register(mUserPhone, mPassword, nickName.get(), sex.get(), headImg.get());
                            break;
                    }
                }else{
                    //验证码不正确
                    ((LoginInfoActivity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mDialogFactory.showConfirmRemindDialog(getStringFromResource(R.string.people_verificationcode_error));
                        }
                    });
                }
                SMSSDK.unregisterEventHandler(this);
            }
        };
        SMSSDK.registerEventHandler(eventHandler);
        // The country code is fixed as "86"; the answer arrives in afterEvent above.
        SMSSDK.submitVerificationCode("86",mUserPhone,mUserCode);
    }

    /**
     * 登陆
     * @param username
     * @param password
     */
    private void login(final String username, final String password){
        // Hashes the password bytes in the platform default charset; the digest, not the plain
        // password, is sent and stored, and it is what GuideViewModel later sends on automatic
        // login.
        final String finalPassword = MD5Util.getMessageDigest(password.getBytes());//MD5加密
        baseHttp.api.login(username, finalPassword
        ).subscribe(baseHttp.newSubscriber(new Consumer<LoginModel>() {
                @Override
                public void accept(LoginModel loginModel) throws Exception {
                    User user = loginModel.getUser();
                    if (user == null) {
                        mDialogFactory.showConfirmDialog("", "\u8bf7\u6c42\u9519\u8bef");
                    } else {
                        UserInfo userInfo = loginModel.getUserInfo();
                        // As in GuideViewModel, profile and drafts are written only when userInfo
                        // is present; the move to MainActivity below happens either way.
                        if (userInfo != null) {
                            SharePreferenceUtil.saveStringData(mContext, "birthday", userInfo.getBirthday());
                            SharePreferenceUtil.saveStringData(mContext, "nickname", user.getNickname() + "");
                            SharePreferenceUtil.saveStringData(mContext, "city", userInfo.getCity());
                            SharePreferenceUtil.saveStringData(mContext, "sex", userInfo.getGender());
                            SharePreferenceUtil.saveStringData(mContext, "mobilephone", userInfo.getMobilephone());
                            SharePreferenceUtil.saveStringData(mContext, "userimage", user.getUserimg());
                            SharePreferenceUtil.saveStringData(mContext, "realimage", user.getRealimg());
                            SharePreferenceUtil.saveStringData(mContext, "isrealimg", user.getIsrealimg() + "");

                            //保存当前账号密码和单前的使用类型
                            SharePreferenceUtil.saveStringData(mContext, "username", username);
                            SharePreferenceUtil.saveStringData(mContext, "password", finalPassword);
                            SharePreferenceUtil.saveBooleanData(mContext, "0", true);//表示登录成功

                            SharePreferenceUtil.saveStringData(mContext, "username_BEFORE", username);

                            // Emptying the drafts means the next registration starts with a blank
                            // nickname and avatar and the default sex.
                            SharePreferenceUtil.saveStringData(mContext, REGISTER_NICKNAME, "");
                            SharePreferenceUtil.saveStringData(mContext, REGISTER_SEX, "");
                            SharePreferenceUtil.saveStringData(mContext, REGISTER_HEANIMG, "");
                            //清除注册信息
                        }

                        //延迟一秒后执行括号内的代码
                        final Timer timer = new Timer();
                        TimerTask timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                Intent login = new Intent(mContext, MainActivity.class);
                                login.putExtra("INTYPE_ACTIVITY", "3");
                                mContext.startActivity(login);
                                if (timer != null) {
                                    timer.cancel();
                                }
                            }
                        };
                        timer.schedule(timerTask, 1000);
                    }
                }
            }, new BaseHttp.OnError() {
                @Override
                public void onError(Throwable e) {
                    // Shows a fixed failure string rather than the error's message, unlike
                    // register.
                    msgTipManagerHelper.showMsgTipManagerRemind(R.string.login_fail);
                }
            }
        ));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; a cancelled edit leaves the nickname untouched.
        if (requestCode == 20 && resultCode == -1) {//昵称
            nickName.set(data.getStringExtra("name"));
            SharePreferenceUtil.saveStringData(mContext, REGISTER_NICKNAME, data.getStringExtra("name"));
        } else if (requestCode == 21 && resultCode == -1) {//性别
            String msex = data.getStringExtra("sex");
            if (sex != null) {
                sex.set(msex);
                SharePreferenceUtil.saveStringData(mContext, REGISTER_SEX, msex);
            }

        } else {//处理拍照或者相册
            // Every other result, including cancelled nickname or sex edits (codes 20 or 21 with
            // another result code), is passed to ChoosePhotoHelper.
            mCreateBmpFactory.doingfromResult(requestCode, resultCode, data);
        }
    }
}
