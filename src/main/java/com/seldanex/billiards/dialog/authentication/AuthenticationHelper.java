/*
 * Runs a real-person identity check before a match bonus can be claimed, showing a full-width
 * dialog for each step. startAuthentication asks the server for a bonus token, and the server's
 * error code picks a guide dialog, a fail dialog or a plain tip. The guide's button leads to
 * goRenzheng, which fetches an RPSDK token, starts the SDK and passes its audit result to
 * upFaceRecognition. A successful upload calls startAuthentication again, so the server's recheck
 * decides the final dialog. Every request is wrapped in the MsgTipManagerHelper busy tip, and
 * closing an end-state dialog calls IAuthenticationHelper.finished.
 */
package com.seldanex.billiards.dialog.authentication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.security.rp.RPSDK;
import com.seldanex.billiards.R;
import com.seldanex.billiards.ali.model.TokenModel;
import com.seldanex.billiards.dialog.MsgTipManagerHelper;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.logger.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationHelper {

    /**
     * These codes are compared with the Throwable message from BaseHttp errors; isExitState treats
     * exactly these six as codes that get a fail dialog instead of a plain tip.
     */
    public static final String USER_LOG_ERRO_CODE_ID_CERTIFIED = "1011";//身份证校验失败
    public static final String USER_LOG_ERRO_CODE_FACE_VERIFY = "1012";//用户照片活体检测与身份证上的照片核对一致性不通过
    public static final String USER_LOG_ERRO_CODE_FACE_VERIFY_AGAIN = "1013";//用户照片活体检测与本次参赛所上传的人像照片对比一致性不通过
    public static final String USER_LOG_ERRO_CODE_ID_NO_CERTIFIED = "1014";//未进行认证
    public static final String USER_LOG_ERRO_CODE_USER_GRADE = "1015";//用户未使用最高段位参赛
    public static final String USER_LOG_ERRO_CODE_ID_CERTIFIED_INFO = "1016";//请使用本人信息认证

    /**
     * Static, so it is shared by every instance: the show listener sets it and the dismiss
     * listener clears it, following whichever dialog changed last.
     */
    public static boolean isShow = false;
    /**
     * The showType values that newInstance switches on; 0 and 2 cast the object argument to
     * String, while 1 and 3 ignore it.
     */
    public static final int SHOWTYPE_YINDAO = 0;
    public static final int SHOWTYPE_SUCCESS = 1;
    public static final int SHOWTYPE_FAIL = 2;
    public static final int SHOWTYPE_LINGJIANG = 3;
    private Activity activity;
    /**
     * Filled by whichever builder newInstance picks, then installed as the window content; each
     * call replaces it.
     */
    private View view;
    private AlertDialog alertDialog;
    private MsgTipManagerHelper msgTipManagerHelper;
    private BaseHttp baseHttp;
    private String account;
    private String matchId;
    private String money;
    private IAuthenticationHelper iAuthenticationHelper;
    private boolean isNoAutheticationError = false;


    /**
     * Account and matchId are sent with the requests; the amount and the finish listener are set
     * separately.
     */
    public AuthenticationHelper(Activity activity,MsgTipManagerHelper msgTipManagerHelper,BaseHttp baseHttp,String account,String matchId){
        this.activity = activity;
        this.msgTipManagerHelper = msgTipManagerHelper;
        this.baseHttp = baseHttp;
        this.account = account;
        this.matchId = matchId;

    }


    /**
     * Optional; every call to finished checks it for null first.
     */
    public void setiAuthenticationHelper(IAuthenticationHelper iAuthenticationHelper) {
        this.iAuthenticationHelper = iAuthenticationHelper;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Asks the server for the bonus token. Success opens the success dialog, code 1014 opens the
     * guide with money, another listed code opens the fail dialog, and other messages show a
     * remind tip. Call setMoney first, or the guide shows an empty amount.
     */
    public void startAuthentication(){
        showDoingDialog();
        // Any successful response counts as a granted token; the model's contents are never read.
        baseHttp.api.getMatchPlayerBonusToken(account,matchId).subscribe(baseHttp.newSubscriber(new Consumer<MatchPlayerBonusTokenModel>() {
            @Override
            public void accept(MatchPlayerBonusTokenModel s) throws Exception {
                showCloseDialog();
                newInstance(SHOWTYPE_SUCCESS,"");
            }
        }, new BaseHttp.OnError() {
            @Override
            public void onError(Throwable e) {
                // The busy tip is closed before any dialog or tip appears, so it never stays
                // behind them.
                showCloseDialog();
                // The constant goes first, so a null message does not throw and falls through to
                // the remind tip.
                if (USER_LOG_ERRO_CODE_ID_NO_CERTIFIED.equals(e.getMessage())){
                    newInstance(SHOWTYPE_YINDAO,money);
                }
                else if (isExitState(e.getMessage())) {
                    newInstance(SHOWTYPE_FAIL,e.getMessage());
                }
                else {
                    msgTipManagerHelper.showMsgTipManagerRemind(e.getMessage());
                }
            }
        }));
    }





    /**
     * Replaces any showing dialog with a new one that ignores outside touches and the back key, so
     * the user can only leave through its button. It is shown, stretched to the display width, and
     * only then given the built view. AlertDialog installs its own layout on its first show, so
     * content set before show() would be overwritten.
     */
    public void newInstance(int showType,Object object) {
        // Only a dialog that is still showing needs dismissing; otherwise the old reference is
        // simply overwritten.
        if (alertDialog != null && alertDialog.isShowing())
        {
            alertDialog.dismiss();
            alertDialog = null;
        }
        alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key so it does nothing; every other key gets
                // normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                isShow = true;
            }
        });
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                isShow = false;
            }

        });
        alertDialog.show();
        Window window = alertDialog.getWindow();

        // 对话框宽度铺满屏幕
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        // Width is the display width in pixels; on a 1080-pixel-wide display the dialog is 1080
        // pixels wide.
        lp.width = display.getWidth();
        alertDialog.getWindow().setAttributes(lp);
        // An unknown showType builds nothing, so view keeps the layout from the previous call.
        switch (showType) {
            case SHOWTYPE_YINDAO:
                // Types 0 and 2 require a String or null here, or the cast throws.
                initYindao(activity, (String) object);
                break;
            case SHOWTYPE_SUCCESS:
                showSuccess();
                break;
            case SHOWTYPE_FAIL:
                showFail((String)object);
                break;
            case SHOWTYPE_LINGJIANG:
                showLingjiang();
                break;
        }
        window.setContentView(view);

    }




    private void initYindao(Activity activity,String money) {
        view = (View) LayoutInflater.from(activity).inflate(R.layout.ball_myevent_stageremind_authentication, null);
        TextView textView = view.findViewById(R.id.tv_text);
        // String.format would print a null amount as "null", so null is replaced by an empty
        // string first.
        textView.setText(String.format(activity.getResources().getString(R.string.stage_remind_14), money == null ? "" : money));
        RelativeLayout relativeLayout = view.findViewById(R.id.rl_btn);
        // The guide dialog stays open while the check runs; newInstance replaces it when the next
        // result arrives.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goRenzheng();
            }
        });
    }


    /**
     * Fetches an RPSDK token for the account and starts the SDK with it. Pass uploads "1" and fail
     * uploads "0" through upFaceRecognition. A user exit or an SDK exception only shows a tip and
     * uploads nothing, leaving the current dialog open.
     */
    private void goRenzheng(){
        showDoingDialog();
         baseHttp.api.payAliYunToken(account).subscribe(baseHttp.newSubscriber(new Consumer<TokenModel>() {
            @Override
            public void accept(final TokenModel tokenModel) throws Exception {
                showCloseDialog();
                // The ticket id from the same TokenModel is later sent as the bizId, tying the
                // upload to this token.
                RPSDK.start(tokenModel.getToken(), activity, new RPSDK.RPCompletedListener() {
                    @Override
                    public void onAuditResult(RPSDK.AUDIT audit) {
                        LogUtil.e("MainViewModel","" + audit);
                        if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                            upFaceRecognition(tokenModel.getTicketId(),account,"1");
                        } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                            upFaceRecognition(tokenModel.getTicketId(),account,"0");
                        } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {
                            //用户中途退出
                            msgTipManagerHelper.showMsgTipManagerSuccess("用户取消");
                        } else if (audit == RPSDK.AUDIT.AUDIT_EXCEPTION) {
                            //系统异常
                            msgTipManagerHelper.showMsgTipManagerSuccess("系统异常");
                        }
                    }
                });
            }
        }, new BaseHttp.OnError() {
            @Override
            public void onError(Throwable e) {
                showCloseDialog();
                // Code 1013 and the other listed codes open the fail dialog. Any other non-null
                // message becomes a tip, and a null message shows nothing after the busy tip
                // closes.
                if (USER_LOG_ERRO_CODE_FACE_VERIFY_AGAIN.equals(e.getMessage()))
                    newInstance(AuthenticationHelper.SHOWTYPE_FAIL,USER_LOG_ERRO_CODE_FACE_VERIFY_AGAIN);
                else if (e.getMessage() != null) {
                    if (isExitState(e.getMessage()))
                        newInstance(AuthenticationHelper.SHOWTYPE_FAIL,e.getMessage());
                    else
                        msgTipManagerHelper.showMsgTipManagerRemind(e.getMessage());
                }
            }
        }));


    }

    /**
     * The list is rebuilt on every call; contains uses equals, so a null code returns false.
     */
    private boolean isExitState(String erroCode){
        List<String> strings = new ArrayList<>();
        strings.add(USER_LOG_ERRO_CODE_ID_CERTIFIED);
        strings.add(USER_LOG_ERRO_CODE_FACE_VERIFY);
        strings.add(USER_LOG_ERRO_CODE_FACE_VERIFY_AGAIN);
        strings.add(USER_LOG_ERRO_CODE_ID_NO_CERTIFIED);
        strings.add(USER_LOG_ERRO_CODE_USER_GRADE);
        strings.add(USER_LOG_ERRO_CODE_ID_CERTIFIED_INFO);
        if (strings.contains(erroCode))
            return true;
        else
            return false;
    }

    /**
     * Shares its layout with the fail dialog and shows only the one-line block, llay_one.
     */
    private void showSuccess(){
        view = (View) LayoutInflater.from(activity).inflate(R.layout.ball_myevent_stageremind_authentication_successfail, null);
        LinearLayout llay_two = view.findViewById(R.id.llay_two);
        LinearLayout llay_one = view.findViewById(R.id.llay_one);
        ImageView ivTooltip = view.findViewById(R.id.tooltip_img);
        TextView tvTooltip = view.findViewById(R.id.tooltip_txt);
        TextView tv_text = view.findViewById(R.id.tv_text_one);
        tvTooltip.setText("成功");
        tv_text.setText("已进行实人认证，可以领取奖金");
        ivTooltip.setImageResource(R.drawable.public_tooltip_remind);
        llay_one.setVisibility(View.VISIBLE);
        llay_two.setVisibility(View.GONE);
        RelativeLayout relativeLayout = view.findViewById(R.id.rl_btn);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this dialog and notifying the listener ends the flow.
                alertDialog.dismiss();
                if (iAuthenticationHelper!=null)
                    iAuthenticationHelper.finished();
            }
        });
    }




    /**
     * Maps the error code to a message and button text. Codes 1012 and 1016 offer a retry through
     * goRenzheng, while 1011, 1013 and 1015 close the dialog and notify the listener. Any other
     * code, such as 1014, leaves the message empty and the button text as the layout sets it, and
     * a click then does nothing.
     */
    private void showFail(final String erroCode){
        view = (View) LayoutInflater.from(activity).inflate(R.layout.ball_myevent_stageremind_authentication_successfail, null);
        LinearLayout llay_two = view.findViewById(R.id.llay_two);
        LinearLayout llay_one = view.findViewById(R.id.llay_one);
        ImageView ivTooltip = view.findViewById(R.id.tooltip_img);
        TextView tvTooltip = view.findViewById(R.id.tooltip_txt);
        TextView tv_text = view.findViewById(R.id.tv_text_one);
        TextView tv_text_Two = view.findViewById(R.id.tv_text);
        TextView tv_text_two_2 = view.findViewById(R.id.tv_text_two_2);
        TextView btn = view.findViewById(R.id.btn);
        tvTooltip.setText("失败");
        String showMessage = "";
        if (USER_LOG_ERRO_CODE_FACE_VERIFY.equals(erroCode)) {
            btn.setText("再认证");
            showMessage = "参赛证头像与身份证头像匹配失败";
        } else if (USER_LOG_ERRO_CODE_ID_CERTIFIED_INFO.equals(erroCode)) {
            btn.setText("再认证");
            showMessage = "请使用本人的身份信息进行认证";
        } else if (USER_LOG_ERRO_CODE_ID_CERTIFIED.equals(erroCode)) {
            btn.setText("知道了");
            showMessage = "实人认证失败，请联系管理员";
        } else if (USER_LOG_ERRO_CODE_USER_GRADE.equals(erroCode)) {
            btn.setText("知道了");
            showMessage = "使用段位最高的账号参赛才能领奖";
        } else if (USER_LOG_ERRO_CODE_FACE_VERIFY_AGAIN.equals(erroCode)){
            btn.setText("知道了");
            showMessage = "参赛证头像与身份证头像匹配失败";
        }
        tv_text.setText(showMessage);
        ivTooltip.setImageResource(R.drawable.public_tooltip_remind);
        // Only 1013 switches to the two-line block, adding a line telling the user to contact the
        // administrator.
        if (USER_LOG_ERRO_CODE_FACE_VERIFY_AGAIN.equals(erroCode)){
            llay_one.setVisibility(View.GONE);
            llay_two.setVisibility(View.VISIBLE);
            tv_text_two_2.setText("请联系管理员");
            tv_text_Two.setText(showMessage);
        }
        else {
            llay_one.setVisibility(View.VISIBLE);
            llay_two.setVisibility(View.GONE);
        }
        RelativeLayout relativeLayout = view.findViewById(R.id.rl_btn);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry keeps this fail dialog open; newInstance dismisses it once a later
                // result shows the next dialog.
                if (USER_LOG_ERRO_CODE_FACE_VERIFY.equals(erroCode)) {
                    goRenzheng();
                } else if (USER_LOG_ERRO_CODE_ID_CERTIFIED_INFO.equals(erroCode)) {
                    goRenzheng();
                }else if (USER_LOG_ERRO_CODE_ID_CERTIFIED.equals(erroCode)) {
                    alertDialog.dismiss();
                    if (iAuthenticationHelper!=null)
                        iAuthenticationHelper.finished();
                } else if (USER_LOG_ERRO_CODE_FACE_VERIFY_AGAIN.equals(erroCode) || USER_LOG_ERRO_CODE_USER_GRADE.equals(erroCode) || USER_LOG_ERRO_CODE_ID_CERTIFIED.equals(erroCode)){
                    alertDialog.dismiss();
                    if (iAuthenticationHelper!=null)
                        iAuthenticationHelper.finished();
                }
            }
        });
    }


    /**
     * Inflates its layout without setting any text; its button closes the dialog and notifies the
     * listener.
     */
    private void showLingjiang(){
        view = (View) LayoutInflater.from(activity).inflate(R.layout.ball_myevent_stageremind_authentication_lingjiang, null);
        RelativeLayout relativeLayout = view.findViewById(R.id.rl_btn);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (iAuthenticationHelper!=null)
                    iAuthenticationHelper.finished();
            }
        });
    }







    /**
     * 上传阿里人脸识别结果
     * @param bizId 认证返回的ticketId
     * @param useraccount 登陆用户的账号
     * @param certifyStatus 0 失败   1 成功
     */
    private void upFaceRecognition(String bizId,String useraccount,String certifyStatus) {
        showDoingDialog();
        // On success the flow re-runs startAuthentication, so the server's recheck chooses between
        // the success and fail dialogs. On error the message goes straight to the fail dialog,
        // even when it is not a listed code, and the fail dialog's text then stays empty.
        baseHttp.api.getUserIdCardInfo(useraccount, bizId,certifyStatus).subscribe(baseHttp.newSubscriber(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                showCloseDialog();
                startAuthentication();
            }
        }, new BaseHttp.OnError() {
            @Override
            public void onError(Throwable e) {
                showCloseDialog();
                newInstance(SHOWTYPE_FAIL,e.getMessage());
            }
        }));
    }

    private void showDoingDialog(){
        // Closing first leaves only one busy tip on screen when calls overlap, as when
        // upFaceRecognition calls startAuthentication.
        msgTipManagerHelper.closeMsgTipManager();
        msgTipManagerHelper.showMsgTipManagerDoing();
    }

    private void showCloseDialog(){
        msgTipManagerHelper.closeMsgTipManager();
    }


    /**
     * Called after the success, claim or a closing fail dialog is dismissed, so the caller can
     * carry on.
     */
    public interface IAuthenticationHelper{
        void finished();
    }


}
