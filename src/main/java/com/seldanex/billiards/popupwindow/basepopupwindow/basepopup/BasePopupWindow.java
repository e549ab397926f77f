/*
 * The constructor builds the view through the subclass hooks, wraps it in PopupWindowProxy and
 * reads the show animations once; showPopupWindow then places the window and plays them. Every
 * close ends in PopupWindowProxy.dismiss. It asks this class, acting as PopupController, through
 * onBeforeDismiss, then calls callDismissAtOnce, which runs PopupWindow's real dismiss.
 * PopupWindow then calls onDismiss, which passes the close on to the caller's listener. The hooks
 * run inside the super constructor, before a subclass's own field initialisers, so they must not
 * rely on those fields.
 */
package com.seldanex.billiards.popupwindow.basepopupwindow.basepopup;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/**
 * Base of the app's popups. The subclass's view is built by onCreatePopupView inside this
 * constructor, so a subclass can use it right after super(); the window is shown over the whole
 * activity that the context is.
 */
public abstract class BasePopupWindow implements BasePopup, PopupController, PopupWindow.OnDismissListener {

    /**
     * This must be an Activity, because showPopupWindow casts it to one.
     */
    private Context mContext;
    private View mPopupView;
    /**
     * The view that mShowAnimation plays on. A null value skips the animation.
     */
    private View mAnimaView;
    private PopupWindowProxy mPopupWindow;
    private Animation mShowAnimation;
    private Animator mShowAnimator;
    private OnDismissListener mOnDismissListener;

    /**
     * A popup filling the screen.
     */
    public BasePopupWindow(Context context) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public BasePopupWindow(Context context, int width, int height) {
        mContext = context;
        // The hooks run in this order: onCreatePopupView, initAnimaView, getClickToDismissView,
        // initShowAnimation, initShowAnimator. Because mPopupView is set first, findViewById works
        // from initAnimaView on.
        mPopupView = onCreatePopupView();
        mAnimaView = initAnimaView();

        mPopupWindow = new PopupWindowProxy(mPopupView, width, height, this);
        // Registered so that the close of the underlying window reaches onDismiss here.
        mPopupWindow.setOnDismissListener(this);
        // A background lets the back key and outside touches close the window.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // Making the window focusable lets it take key events, so the back key can close it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        // Both animations are read once here, so a later change in the subclass does not change
        // what plays.
        mShowAnimation = initShowAnimation();
        mShowAnimator = initShowAnimator();
    }

    /**
     * Animation played on initAnimaView's view when the window shows; null plays none.
     */
    protected abstract Animation initShowAnimation();

    /**
     * Animator started when the window shows; null starts none.
     */
    protected Animator initShowAnimator() {
        return null;
    }

    /**
     * A view that closes the window when clicked; null for none.
     */
    public abstract View getClickToDismissView();

    /**
     * Shows the window over the activity's whole window, then starts the show animations.
     */
    public void showPopupWindow() {
        // The decor view is the anchor, with CENTER and zero offsets, so a MATCH_PARENT window
        // covers the whole activity window.
        mPopupWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The animation plays only when both the animation and its target view exist.
        if (mShowAnimation != null && mAnimaView != null) {
            mAnimaView.startAnimation(mShowAnimation);
        }
        if (mShowAnimator != null) {
            mShowAnimator.start();
        }
    }

    public void dismiss() {
        // This goes through the proxy's override, so calling it on a window that is not showing
        // does nothing.
        mPopupWindow.dismiss();
    }

    /**
     * Only a showing window has anything to close.
     */
    @Override
    public boolean onBeforeDismiss() {
        return mPopupWindow.isShowing();
    }

    /**
     * Closes the window now.
     */
    @Override
    public boolean callDismissAtOnce() {
        // This skips the proxy's check. The true result is not read by the proxy.
        mPopupWindow.callSuperDismiss();
        return true;
    }

    /**
     * Runs once the window has closed, however it was closed. Subclasses that override it call
     * super so the listener set with setOnDismissListener is told.
     */
    @Override
    public void onDismiss() {
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    protected View createPopupById(int resId) {
        // With a null root, the layout's own root layout params are not applied; the window size
        // comes from the constructor's width and height.
        return LayoutInflater.from(mContext).inflate(resId, null);
    }

    protected View findViewById(int id) {
        return mPopupView.findViewById(id);
    }

    /**
     * Gives each non-null view the same click listener.
     */
    protected void setViewClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public Context getContext() {
        return mContext;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public View getPopupWindowView() {
        return mPopupView;
    }

    protected int getScreenHeight() {
        // The full display height in pixels, from the display metrics.
        return mContext.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Told when the popup has closed.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * The window itself. Every close, from dismiss(), the back key or an outside touch, goes
     * through the controller.
     */
    private static class PopupWindowProxy extends PopupWindow {
        /**
         * The owning BasePopupWindow, which is consulted before every close.
         */
        private PopupController mController;

        PopupWindowProxy(View contentView, int width, int height, PopupController controller) {
            super(contentView, width, height);
            mController = controller;
        }

        @Override
        public void dismiss() {
            // A window that is not showing is left alone, so repeated dismiss calls do nothing
            // more.
            if (mController.onBeforeDismiss()) {
                mController.callDismissAtOnce();
            }
        }

        void callSuperDismiss() {
            // The only path to PopupWindow's own dismiss.
            super.dismiss();
        }
    }
}
