/*
 * Shows a comment panel for a match: a pull-to-refresh comment list drawn over a blurred copy of a
 * background view, and an input pane that takes the list's place while the user types. show()
 * wires the views and listeners, opens the window and tells the event callback to close the detail
 * info. Dismissing detaches any keyboard-state listener and tells the callback to reopen the
 * detail info. Loading and sending are handed to the CommentPopupWindowEvent, which gets the list
 * adapter or the view holder to fill. Input is capped at 140 characters, with a live counter.
 */
package com.seldanex.billiards.popupwindow;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.adapter.MatchCommentAdapter;
import com.seldanex.billiards.popupwindow.basepopupwindow.basepopup.BasePopupWindow;
import com.seldanex.billiards.popupwindow.basepopupwindow.basepopup.ViewHolder;
import com.seldanex.billiards.tools.AnimatorUnits;
import com.seldanex.billiards.tools.KeyBoardUtil;
import com.seldanex.billiards.tools.SoftKeyboardStateHelper;
import com.seldanex.billiards.view.BlurringView;
import com.seldanex.billiards.view.XListView.XListView;

import java.util.ArrayList;

public class CommentPopupWindow extends BasePopupWindow {
    /**
     * Set in onCreatePopupView; every view lookup and visibility switch in this class goes through
     * it.
     */
    private ViewHolder viewHolder;
    /**
     * Background view that both BlurringViews blur; only the three-argument constructor sets it.
     */
    private View iv_matchbg;
    private MatchCommentAdapter matchCommentAdapter;
    private SoftKeyboardStateHelper softKeyboardStateHelper;
    private SoftKeyboardStateHelper.SoftKeyboardStateListener softKeyboardStateListener;
    private boolean isMeasure = false;//是否测量中
    private int marginHeight = 0;//底部剩余高度
    private CommentPopupWindowEvent commentPopupWindowEvent;//事件
    /**
     * Set to true when the input pane opens and to false when either close control hides it.
     */
    private boolean isEdit=false;//当前评论popupwindow 是否右输入框存在
    /**
     * Only records the flag; it does not switch panes or the keyboard.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setCommentPopupWindowEvent(CommentPopupWindowEvent commentPopupWindowEvent) {
        this.commentPopupWindowEvent = commentPopupWindowEvent;
    }

    /**
     * Leaves the background view and the event callback unset, so the callback must be given
     * through setCommentPopupWindowEvent before show() runs the refresh listener.
     */
    public CommentPopupWindow(Context context, int width, int height) {
        super(context, width, height);
    }

    public CommentPopupWindow(Context context, final View iv_matchbg, CommentPopupWindowEvent commentPopupWindowEvent) {
        super(context);
        this.iv_matchbg = iv_matchbg;
        this.commentPopupWindowEvent = commentPopupWindowEvent;
    }

    /**
     * No show animation from the base class; the entry animations are started by AnimatorUnits in
     * initPopupWindowComment.
     */
    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        viewHolder = ViewHolder.get(getContext(), createPopupById(R.layout.home_detail_comment));
        return viewHolder.getConvertView();
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
    }

    /**
     * Runs on every dismissal, not just the close button, so the detail info is reopened however
     * the window closes.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();
        if (softKeyboardStateHelper != null) {
            softKeyboardStateHelper.removeSoftKeyboardStateListener(softKeyboardStateListener);
        }
        if (commentPopupWindowEvent != null) {
            commentPopupWindowEvent.openDetailInfo();
        }
    }

    /**
     * Views, listeners and a fresh adapter are wired on each call, so every show() starts with an
     * empty list that the first auto-refresh fills.
     */
    public CommentPopupWindow show() {
        initPopupWindowComment(iv_matchbg);
        getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // ADJUST_RESIZE lets the window shrink above the soft keyboard, so the input pane stays
        // visible while typing.
        getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        showPopupWindow();
        if (commentPopupWindowEvent != null) {
            commentPopupWindowEvent.closeDetailInfo();
        }
        return this;
    }

    /**
     * 初始化赛事评论事件
     *
     * @param iv_matchbg
     */
    private void initPopupWindowComment(View iv_matchbg) {
        initView(iv_matchbg);
        initEvent();
        // Starts with an empty list; only the callback's onRefresh or onLoadMore puts comments
        // into it.
        matchCommentAdapter = new MatchCommentAdapter(getContext(), R.layout.home_pinglun_item, new ArrayList<>());
        final XListView xlv_comment = (XListView) viewHolder.getView(R.id.xlv_comment);
        // Pull-down refresh is on and pull-up loading is off, so this list starts only refresh
        // requests.
        xlv_comment.setPullRefreshEnable(true);
        xlv_comment.setPullLoadEnable(false);
        xlv_comment.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                commentPopupWindowEvent.onRefresh(matchCommentAdapter);
                // The spinner stops after a fixed 1000 ms whether or not the callback has finished
                // loading.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xlv_comment.stopRefresh();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                commentPopupWindowEvent.onLoadMore(matchCommentAdapter);
            }
        });
        xlv_comment.setAdapter(matchCommentAdapter);
        // Entry animations on the whole popup and on the list frame; the frame's animation is
        // given the screen height.
        AnimatorUnits.VisiValueAnimator(viewHolder.getConvertView(), 0, 1);
        AnimatorUnits.DisValueAnimator(viewHolder.getView(R.id.flay_comment_list), 0, getScreenHeight(), 0);
        // After 400 ms, autoRefresh triggers onRefresh, so the first page loads without the user
        // pulling.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                xlv_comment.autoRefresh();
            }
        }, 400);
    }

    private void initView(View iv_matchbg) {
        // Opens on the list pane with the send pane hidden.
        viewHolder.setVisible(R.id.llay_comment_list, true);
        viewHolder.setVisible(R.id.rlay_commentsend, View.GONE);
        // Both blur layers, behind the list and behind the input, blur the same background view.
        BlurringView bv = (BlurringView) viewHolder.getView(R.id.comment_blurring);
        bv.setBlurredView(iv_matchbg);
        BlurringView bv2 = (BlurringView) viewHolder.getView(R.id.comment_input_blurring);
        bv2.setBlurredView(iv_matchbg);

    }

    private void initEvent() {
        // The close button dismisses the window and calls openDetailInfo as well.
        viewHolder.setOnClickListener(R.id.rlay_comment_dismis, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if(CommentPopupWindow.this!=null) {
                   CommentPopupWindow.this.dismiss();
                   commentPopupWindowEvent.openDetailInfo();
               }
            }
        });
        // Same effect as the cancel button: hide the keyboard, show the list again and clear the
        // edit flag.
        viewHolder.setOnClickListener(R.id.rlay_commentsend_dismis, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardUtil.closeKeybord(((EditText) viewHolder.getView(R.id.comment_input)), getContext());
                viewHolder.setVisible(R.id.llay_comment_list, View.VISIBLE);
                viewHolder.setVisible(R.id.rlay_commentsend, View.GONE);
                viewHolder.setVisible(R.id.rlay_commentsend_dismis, View.VISIBLE);
                isEdit=false;
            }
        });
        // Tapping the placeholder opens the keyboard, swaps the list for the input pane, hides the
        // send-pane close area and moves focus to the field so typed text goes there.
        viewHolder.setOnClickListener(R.id.tv_commentinput, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardUtil.openKeybord(((EditText) viewHolder.getView(R.id.comment_input)), getContext());
                viewHolder.setVisible(R.id.llay_comment_list, View.GONE);
                viewHolder.setVisible(R.id.rlay_commentsend, View.VISIBLE);
                viewHolder.setVisible(R.id.rlay_commentsend_dismis, View.GONE);




                 ((EditText) viewHolder.getView(R.id.comment_input)).setFocusable(true);
                 ((EditText) viewHolder.getView(R.id.comment_input)).setFocusableInTouchMode(true);
                 ((EditText) viewHolder.getView(R.id.comment_input)).requestFocus();




                isEdit=true;
            }
        });
        viewHolder.setOnClickListener(R.id.cancelsend, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardUtil.closeKeybord(((EditText) viewHolder.getView(R.id.comment_input)), getContext());
                viewHolder.setVisible(R.id.llay_comment_list, View.VISIBLE);
                viewHolder.setVisible(R.id.rlay_commentsend, View.GONE);
                viewHolder.setVisible(R.id.rlay_commentsend_dismis, View.VISIBLE);
                isEdit=false;
            }
        });
        viewHolder.setOnClickListener(R.id.sendcomment, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input is ignored. The callback gets the view holder to read the
                // text and update views, and the window itself so it can act on it.
                if (!"".equals(((EditText) viewHolder.getView(R.id.comment_input)).getText().toString().trim())) {
                    commentPopupWindowEvent.sendComment(viewHolder, CommentPopupWindow.this);
                }
            }
        });
        // Final so the TextWatcher can read the cursor and write the trimmed text back.
        final EditText editText = (EditText) viewHolder.getView(R.id.comment_input);
        editText.addTextChangedListener(new TextWatcher() {
            // Captured in beforeTextChanged; afterTextChanged uses its length for both the limit
            // check and the counter.
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Read before any deletion, so the cut is computed from where the cursor stood
                // after the edit.
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();
                // Over the limit, the excess characters before the cursor are removed. For example,
                // typing the 141st character with the cursor at 141 deletes 140..141 and puts the
                // cursor back at 140. setText runs this watcher again, which then sees 140 and
                // only updates the counter.
                if (temp.length() > 140) {
                    int excess = temp.length() - 140;
                    s.delete(selectionStart - excess, selectionEnd);
                    // cursor goes back to where the removed text began
                    int tempSelection = selectionStart - excess;
                    editText.setText(s);
                    editText.setSelection(tempSelection);
                }
                ((TextView) viewHolder.getView(R.id.countwww)).setText(temp.length() + "/140");
            }
        });

    }

    /**
     * Extends HomePopupWindowEvent, which supplies the openDetailInfo and closeDetailInfo calls
     * used on show and dismiss.
     */
    public interface CommentPopupWindowEvent extends HomePopupWindowEvent {
        void onRefresh(MatchCommentAdapter matchCommentAdapter);

        void onLoadMore(MatchCommentAdapter matchCommentAdapter);

        void sendComment(ViewHolder viewHolder, CommentPopupWindow commentPopupWindow);
    }


}
