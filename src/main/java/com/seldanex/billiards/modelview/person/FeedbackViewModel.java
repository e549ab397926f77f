/*
 * Drives the user feedback screen. init attaches a live character counter to the text field, plus
 * a layout listener that moves the input block when the soft keyboard opens or closes. The submit
 * handler rejects empty text with a dialog, checks connectivity, then posts the text with the user
 * key. Success shows a confirmation whose OK button closes the activity, and failure shows the
 * error message as a tip. The shared isMeasure flag records whether the raised keyboard layout is
 * applied, and onPause hides the keyboard; init must run after viewBinding is set, since every
 * step reads views through it.
 */
package com.seldanex.billiards.modelview.person;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.ObservableField;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.seldanex.billiards.R;
import com.seldanex.billiards.databinding.PersonUserFeedbackLayoutBinding;
import com.seldanex.billiards.dialog.ConfirmDialogInterface;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.modelview.IActivityLifeCycle;
import com.seldanex.billiards.modelview.MyBaseViewModel;
import com.seldanex.billiards.tools.KeyBoardUtil;
import com.seldanex.billiards.tools.NetworkChangeReceiver;

import io.reactivex.functions.Consumer;

/**
 * 意见反馈
 *
 */
public class FeedbackViewModel extends MyBaseViewModel implements IActivityLifeCycle.OnPause{
    /**
     * True while the keyboard-raised margin is applied, so the layout listener acts only on
     * transitions between shown and hidden instead of on every layout pass.
     */
    private boolean isMeasure=false;
    public final ObservableField<String> contentCount = new ObservableField<String>("");

    public FeedbackViewModel(Context context) {
        super(context);
    }

    @Override
    protected PersonUserFeedbackLayoutBinding getViewBinding() {
        return (PersonUserFeedbackLayoutBinding) viewBinding;
    }

    public void init(){
        getViewBinding().editTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recounts the whole field on each edit, so "hello" shows "5/140"; the 140 is only
                // displayed here and no limit is enforced by this code.
                getViewBinding().tvTxtcount.setText(getViewBinding().editTxt.getText().toString().length()+"/"+140);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        controlKeyboardLayout(getViewBinding().container,getViewBinding().llayTxt);
    }

    public void onClickSubmit(android.view.View view) {
        // Concatenation turns the Editable into a String before comparing, so only a field with no
        // characters at all counts as empty; whitespace-only text goes on to be submitted.
        if ("".equals("" + getViewBinding().editTxt.getText())) {
            mDialogFactory.showConfirmDialogOk("", getStringFromResource(R.string.people_feedback_content));
        } else {
            if (!NetworkChangeReceiver.isNetworkAvailable(mContext)) {
                mDialogFactory.showConfirmDialogNetwork();
            } else {
                addFeedback(getViewBinding().editTxt.getText().toString());
            }
        }
    }

    private void addFeedback(String content) {

        // getUserKey ties the feedback to the logged-in user; both callbacks are wrapped by the
        // subscriber that baseHttp builds.
        baseHttp.api.userFeedBack(getUserKey(),content).subscribe(baseHttp.newSubscriber(new Consumer<String>() {
            @Override
            public void accept(String bean) throws Exception {
                mDialogFactory.showConfirmDialogOk("", getStringFromResource(R.string.people_feedback_success), new ConfirmDialogInterface.OnOkListener() {
                    @Override
                    public void onOkListener(DialogInterface dialog) {
                        mActivity.finish();
                    }
                });
            }
        }, new BaseHttp.OnError() {
            @Override
            public void onError(Throwable e) {
                msgTipManagerHelper.showMsgTipManagerRemind(e.getMessage());
            }
        }));
    }

    /**
     * 监听键盘的弹出与隐藏，并据此调整moveView的上边距。
     * @param parentView 最外层布局，用于计算可视区域
     * @param moveView 需要随键盘移动的布局
     */
    private void controlKeyboardLayout(final View parentView, final View moveView) {
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取parentView在窗体中的可视区域
                Rect rect = new Rect();
                parentView.getWindowVisibleDisplayFrame(rect);
                // Root height minus the bottom of the visible frame is the height covered by the
                // keyboard, e.g. 1920 - 1100 = 820 px.
                int keypadHeight = parentView.getRootView().getHeight()-rect.bottom;
                // Gaps of 100 px or less, such as a system bar, are treated as no keyboard at all.
                if (keypadHeight > 100) {
                    //软件盘显示
                    if (!isMeasure) {
                        isMeasure = true;
                        RelativeLayout.LayoutParams btnLp = (RelativeLayout.LayoutParams) moveView.getLayoutParams();
                        btnLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        // Lifts moveView to the small y23 top margin so it stays above the
                        // keyboard; the hidden branch restores the larger y120 margin.
                        btnLp.setMargins(0, (int) getDimensionFromResource(R.dimen.y23), 0, 0);
                        moveView.requestLayout();
                    }
                } else if (isMeasure) {
                    //软件盘收起
                    isMeasure = false;
                    // Only once the keyboard has gone: the layout starts at the lowered margin,
                    // and a relayout on every pass would call this listener without end.
                    RelativeLayout.LayoutParams btnLp = (RelativeLayout.LayoutParams) moveView.getLayoutParams();
                    btnLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    btnLp.setMargins(0, (int) getDimensionFromResource(R.dimen.y120), 0, 0);
                    moveView.requestLayout();
                }
            }
        });
    }

    @Override
    public void onPause() {
        // Hides the keyboard when the screen pauses so it is not left open.
        KeyBoardUtil.closeKeybord(getViewBinding().editTxt, mContext);
    }
}
