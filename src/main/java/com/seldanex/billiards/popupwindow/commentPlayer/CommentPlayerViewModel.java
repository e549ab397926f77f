/*
 * Backs the rating popup's data-bound form. init copies the ids from the model and fills the
 * avatar and nickname. It also sets the star bar to integer marks starting at 1, limits the
 * comment input to 56 characters with a live counter, and registers a soft-keyboard listener that
 * slides the form up and back. onClickSend requires a real-name or anonymous choice, then posts
 * the rating. On success it closes the popup after one second; on the exact already-commented
 * message it shows a confirm dialog that closes it. onDestroy, called from the popup's onDismiss,
 * unregisters the keyboard listener.
 */
package com.seldanex.billiards.popupwindow.commentPlayer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seldanex.billiards.R;
import com.seldanex.billiards.application.App;
import com.seldanex.billiards.databinding.BallCommentplayerBinding;
import com.seldanex.billiards.dialog.ConfirmDialogInterface;
import com.seldanex.billiards.glide.GlideHelper;
import com.seldanex.billiards.http.ApiImpl;
import com.seldanex.billiards.logger.LogUtil;
import com.seldanex.billiards.model.CommentPlayerModel;
import com.seldanex.billiards.modelview.IActivityLifeCycle;
import com.seldanex.billiards.modelview.MyBaseViewModel;
import com.seldanex.billiards.tools.SoftKeyboardStateHelper;

import io.reactivex.functions.Consumer;

public class CommentPlayerViewModel extends MyBaseViewModel implements IActivityLifeCycle.OnDestroy{

    /**
     * Closed on successful send, on the duplicate-comment confirmation and on back.
     */
    private CommentPlayerPopupWindow commentPlayerPopupWindow;

    public CommentPlayerViewModel(Context mContext , CommentPlayerPopupWindow commentPlayerPopupWindow) {
        super(mContext);
        this.commentPlayerPopupWindow = commentPlayerPopupWindow;
    }
    /**
     * Counter text, rewritten after each edit as the current length over 56.
     */
    public final ObservableField<String> commentContentCount = new ObservableField<String>("0/56");

    public final ObservableField<String> headImg = new ObservableField<String>("");
    public final ObservableField<String> nickName = new ObservableField<String>("");

    /**
     * isRealName and isAnonymity are set by the two click handlers as a mutually exclusive pair;
     * both false blocks sending.
     */
    public final ObservableBoolean isRealName = new ObservableBoolean(false);
    public final ObservableBoolean isAnonymity = new ObservableBoolean(false);

    /**
     * Both kept so onDestroy can remove the exact listener registered in controlKeyboardLayout2.
     */
    private SoftKeyboardStateHelper softKeyboardStateHelper;
    private SoftKeyboardStateHelper.SoftKeyboardStateListener softKeyboardStateListener;

    /**
     * These three ids are copied from the model in init and passed unchanged to addStarComment.
     */
    private String userAccount ;
    private String commentator ;
    private int mdid;



    /**
     * Requires the view binding to be set first, since every later step reads views through
     * getViewBinding.
     */
    public void init(CommentPlayerModel commentPlayerModel , View mdlayout){
        userAccount = commentPlayerModel.getUserAccount();
        commentator = commentPlayerModel.getCommentator();
        mdid = commentPlayerModel.getMdid();


        headImg.set(commentPlayerModel.getHeadImg());
        nickName.set(commentPlayerModel.getNickName());

        // The star bar uses integer marks with an initial mark of 1; onClickSend later reads this
        // mark.
        getViewBinding().starBar.setSelectedStar(true);
        getViewBinding().starBar.setIntegerMark(true);
        getViewBinding().starBar.setStarMark(1);



        getViewBinding().commentInput.addTextChangedListener(new TextWatcher() {
            private int editStart ;
            private int editEnd ;
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Captures the text before each change; afterTextChanged measures its length for
                // the limit and the counter.
                temp = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // The selection is read after the change, so editStart is the caret just past the
                // newly typed text.
                editStart = getViewBinding().commentInput.getSelectionStart();
                editEnd = getViewBinding().commentInput.getSelectionEnd();

                // Over 56 characters, the excess before the selection start up to the selection
                // end is deleted. Example: a caret at 57 with no selection removes index 56,
                // leaving 56. The setText call below re-enters this watcher.
                if (temp.length() > 56) {
                    int excess = temp.length() - 56;
                    s.delete(editStart - excess, editEnd);
                    int tempSelection = editStart - excess;
                    getViewBinding().commentInput.setText(s);
                    // setText moves the caret, so it is put back where the cut began.
                    getViewBinding().commentInput.setSelection(tempSelection);
                }
                commentContentCount.set(temp.length()+"/56");
            }
        });


        // mdlayout is watched for keyboard changes, while the form's root layout is the view that
        // slides.
        controlKeyboardLayout2(mdlayout, getViewBinding().rlayAllcommentplayer);
    }


    @Override
    protected BallCommentplayerBinding getViewBinding() {
        // viewBinding is the field set through setViewBinding by the popup before init.
        return (BallCommentplayerBinding)viewBinding;
    }

    /**
     * Layout attribute commentPlayerHeadImg loads the URL into the ImageView as a circle through
     * Glide, using the application context.
     */
    @BindingAdapter("bind:commentPlayerHeadImg")
    public static void headbgimg(ImageView view , String url){
        GlideHelper.showCircle(App.getInstance(),view,url);
    }

    /**
     * Set when the slide-up starts, so repeated open callbacks do not animate again; cleared on
     * close.
     */
    private boolean isMeasure = false;
    private int marginHeight = 0;

    /**
     * Marks real-name: the chosen button gets the btn_bg_1 color and background, and the other
     * gets btn_bg_1_1.
     */
    public void onClickRealName(View view){
        isRealName.set(true);
        isAnonymity.set(false);
        getViewBinding().btnRealname.setTextColor(getColorFromResource(R.color.btn_bg_1));
        getViewBinding().btnRealname.setBackgroundResource(R.drawable.btn_bg_1);
        getViewBinding().btnAnonymity.setTextColor(getColorFromResource(R.color.btn_bg_1_1));
        getViewBinding().btnAnonymity.setBackgroundResource(R.drawable.btn_bg_1_1);

    }
    /**
     * Mirror of onClickRealName, with the styles swapped.
     */
    public void onClickAnonymity(View view){
        isAnonymity.set(true);
        isRealName.set(false);
        getViewBinding().btnRealname.setTextColor(getColorFromResource(R.color.btn_bg_1_1));
        getViewBinding().btnRealname.setBackgroundResource(R.drawable.btn_bg_1_1);
        getViewBinding().btnAnonymity.setTextColor(getColorFromResource(R.color.btn_bg_1));
        getViewBinding().btnAnonymity.setBackgroundResource(R.drawable.btn_bg_1);
    }

    private String comment;
    private int starNum;
    private String commentVisible;
    private ApiImpl api = new ApiImpl();
    public void onClickSend(View view){
        // Nothing is sent until one of the two visibility choices has been made.
        if( isRealName.get() || isAnonymity.get() ){
            if( isRealName.get() ){
                // Visibility flag sent to the server: "1" for real-name, "0" for anonymous.
                commentVisible = "1";
            }else{
                commentVisible = "0";
            }
            comment = getViewBinding().commentInput.getText().toString();
            if(comment == null){
                comment = "";
            }
            // The cast drops any fraction, so a mark of 3.5 would be sent as 3.
            starNum = (int) getViewBinding().starBar.getStarMark();

            // The progress tip is closed in both the success and the error callback.
            msgTipManagerHelper.showMsgTipManagerDoing();
            api.addStarComment(commentator ,""+starNum ,comment ,userAccount ,mdid ,commentVisible)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            //反馈成功
                            Handler mHandler = new Handler();
                            // On success, the tip and the popup are closed one second later.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //显示加载结束
                                    msgTipManagerHelper.closeMsgTipManager();
                                    commentPlayerPopupWindow.dismiss();
                                }
                            }, 1000);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            msgTipManagerHelper.closeMsgTipManager();

                            // Only this exact message gets the confirm dialog; pressing OK closes
                            // the popup without a retry.
                            if("已经评论".equals(throwable.getMessage())){
                                mDialogFactory.showConfirmDialogOk("" ,
                                        throwable.getMessage() , new ConfirmDialogInterface.OnOkListener() {
                                            @Override
                                            public void onOkListener(DialogInterface dialog) {
                                                commentPlayerPopupWindow.dismiss();
                                            }
                                        });
                            }else{
                                // Any other error is shown as a reminder, and the popup stays open
                                // so the user can send again.
                                msgTipManagerHelper.showMsgTipManagerRemind(""+throwable.getMessage());
                            }

                        }
                    });


        }else{
            // Neither choice made: a reminder is shown and no request goes out.
            msgTipManagerHelper.showMsgTipManagerRemind("请选择实名或匿名");
        }
    }

    /**
     * Closes without sending; the popup's onDismiss still runs onDestroy for cleanup.
     */
    public void onClickBack2(View view){
        commentPlayerPopupWindow.dismiss();
    }

    /**
     * 监听布局变化，根据可见区域判断软键盘是否打开（目前不做处理）。
     */

    private void controlKeyboardLayout(final View parentView,final View moveView) {
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        parentView.getWindowVisibleDisplayFrame(r);

                        // Counts the keyboard as open when more than 100 px of the root view's
                        // height lies below the visible frame.
                        if( parentView.getRootView().getHeight()-r.bottom > 100 ){
                            //软键盘打开

                        }


                    }
                });
    }

    /**
     * Slides moveView up by the y400 dimension over 500 ms when the keyboard opens, and back to 0
     * when it closes, by animating its top margin.
     */
    private void controlKeyboardLayout2(final View parentView,final View moveView) {
        softKeyboardStateHelper = new SoftKeyboardStateHelper(parentView);
        softKeyboardStateListener = new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                //软键盘打开
                if(!isMeasure){
                    isMeasure = true;
                    LogUtil.i("controlKeyboardLayout" ,"1");
                    // The animation runs from 0 to minus the y400 dimension; if that dimension
                    // were 400 px, the top margin would go from 0 to -400.
                    ValueAnimator animatordis = ValueAnimator.ofFloat(0 ,getDimensionFromResource(R.dimen.y400)* -1);
                    animatordis.setTarget(moveView);
                    animatordis.setDuration(500);
                    animatordis.setInterpolator(new AccelerateDecelerateInterpolator());
                    animatordis.start();
                    animatordis.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            RelativeLayout.LayoutParams btnLp = (RelativeLayout.LayoutParams) moveView.getLayoutParams();
                            // Aligning to the parent top makes the animated top margin decide the
                            // vertical position.
                            btnLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            // Each frame the float value is truncated to whole pixels, and the
                            // layout is requested again.
                            btnLp.setMargins(0 , (int)((Float)animation.getAnimatedValue()).floatValue() ,0 ,0 );
                            moveView.requestLayout();
                        }
                    });
                }

            }
            @Override
            public void onSoftKeyboardClosed() {
                //软键盘关闭
                isMeasure = false;

                LogUtil.i("controlKeyboardLayout" ,"0");

                // The reverse of the opening animation: from minus y400 back to 0 over the same
                // 500 ms.
                ValueAnimator animatordis = ValueAnimator.ofFloat( getDimensionFromResource(R.dimen.y400)* -1 ,0);
                animatordis.setTarget(moveView);
                animatordis.setDuration(500);
                animatordis.setInterpolator(new AccelerateDecelerateInterpolator());
                animatordis.start();
                animatordis.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        RelativeLayout.LayoutParams btnLp = (RelativeLayout.LayoutParams) moveView.getLayoutParams();
                        btnLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        btnLp.setMargins(0 ,(int)((Float)animation.getAnimatedValue()).floatValue(),0 ,0 );
                        moveView.requestLayout();
                    }
                });

            }
        };
        // The listener is registered only here; onDestroy removes this same instance.
        softKeyboardStateHelper.addSoftKeyboardStateListener(softKeyboardStateListener);
    }

    @Override
    public void onDestroy() {
        // Null when init never ran, because the helper is only created in controlKeyboardLayout2.
        if(softKeyboardStateHelper != null){
            softKeyboardStateHelper.removeSoftKeyboardStateListener(softKeyboardStateListener);
        }
    }
}
