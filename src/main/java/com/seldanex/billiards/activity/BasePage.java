/*
 * Base for page objects that are not activities and hold a Context given through setContext. The
 * newSubscriber overloads build RxJava Observers that record each subscription in
 * compositeDisposable and pass each item to a Consumer. They also sort errors into API errors,
 * timeout toasts and other failures. This class never assigns compositeDisposable or api, so they
 * must be set before any Observer subscribes. The message-tip helpers repeat the activity's
 * versions but use the stored context.
 */
package com.seldanex.billiards.activity;

import android.content.Context;

import com.seldanex.billiards.R;
import com.seldanex.billiards.dialog.MsgTipManager;
import com.seldanex.billiards.http.Api.APIException;
import com.seldanex.billiards.http.ApiImpl;
import com.seldanex.billiards.tools.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public abstract class BasePage {

    /**
     * Must be set before any toast, tip or resource lookup, because getStringFromResource
     * dereferences it directly.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * onSubscribe adds to this composite, so a null value makes subscribing throw a
     * NullPointerException.
     */
    protected CompositeDisposable compositeDisposable;

    protected ApiImpl api;

    /**
     * Shortcut overloads pass null for onError and true for the loading flag to the three-argument
     * version.
     */
    protected <T> Observer newSubscriber(Consumer<? super T> mOnNext) {
        return newSubscriber(mOnNext, null, true);
    }

    protected <T> Observer newSubscriber(Consumer<? super T> mOnNext, OnError onError) {
        return newSubscriber(mOnNext, onError, true);
    }

    /**
     * @param mOnNext               执行业务数据
     * @param onError               处理错误
     */
    protected <T> Observer newSubscriber(final Consumer<? super T> mOnNext,
                                    final OnError onError,
                                    boolean isShowLoadingDialog) {
        // Adding the Disposable to the shared composite lets a single dispose or clear cancel
        // every request this page started.
        return new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }
            @Override
            public void onNext(T value) {
                // An exception thrown by mOnNext is only printed. It doesn't reach onError, so a
                // failing handler doesn't end the stream.
                try {
                    mOnNext.accept(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable e) {
                // An APIException goes to the caller's onError, if there is one. A
                // ConnectException or SocketTimeoutException shows the timeout toast and never
                // calls onError. Any other error shows a toast only when onError is non-null. For
                // example, a SocketTimeoutException with onError set shows the toast, and the
                // callback is not called.
                if (e instanceof APIException) {
                    if ("0".equals(((APIException) e).getState())) {

                    }
                    if (null != onError) {
                        onError.onError(e);
                    }
                } else if (e instanceof ConnectException) {
                    showToast("网络连接超时");
                } else if (e instanceof SocketTimeoutException) {
                    showToast("网络连接超时");
                } else {
                    if (null != onError) {
                        showToast("");
                    }
                }
                // Every error is printed after it has been routed, whatever branch it took.
                e.printStackTrace();
            }
            // This variant ignores completion; the overload that takes an Action runs code on
            // completion.
            @Override
            public void onComplete() {

            }
        };
    }

    /**
     * Routes errors the same way as the three-argument version, and also runs onComplete when the
     * stream finishes.
     */
    protected <T> Observer newSubscriber(final Consumer<? super T> mOnNext,
                                         final OnError onError, final Action onComplete) {
        return new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(T value) {
                try {
                    mOnNext.accept(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {

                if (e instanceof APIException) {
                    if ("0".equals(((APIException) e).getState())) {

                    }
                    if (null != onError) {
                        onError.onError(e);
                    }

                } else if (e instanceof ConnectException) {
                    showToast( "网络连接超时");
                } else if (e instanceof SocketTimeoutException) {
                    showToast( "网络连接超时");
                } else {
                    if (null != onError) {
                        showToast( "");
                    }
                }
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                // A null Action is skipped, and an exception thrown by the Action is printed
                // instead of being thrown out of onComplete.
                try {
                    if (null != onComplete) {
                        onComplete.run();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public interface OnComplete {
        void onComplete();
    }

    /**
     * The Observers in this class call this only for APIException errors.
     */
    public interface OnError {
        void onError(Throwable e);
    }

    public void showToast(String content) {
        ToastUtil.makeShortText(context, content);
    }

    protected void showMsgTipManagerDoing() {
        MsgTipManager.show(context, 3, this.getStringFromResource(R.string.login_doing));
    }

    protected void showMsgTipManagerDoing(int txt) {
        MsgTipManager.show(context, 3, this.getStringFromResource(txt));
    }

    protected void showMsgTipManagerDoing(String txt) {
        MsgTipManager.show(context, 3, txt);
    }

    protected void showMsgTipManagerLocked(int txt) {
        MsgTipManager.show(context, 2, this.getStringFromResource(txt), 1200);
    }

    protected void showMsgTipManagerLocked(String txt) {
        MsgTipManager.show(context, 2, txt, 1200);
    }

    protected void showMsgTipManagerRemind(int txt) {
        MsgTipManager.show(context, 2, this.getStringFromResource(txt), 1200);
    }

    protected void showMsgTipManagerRemind(String txt) {
        MsgTipManager.show(context, 2, txt, 1200);
    }

    protected void showMsgTipManagerSuccess(int txt) {
        MsgTipManager.show(context, 0, this.getStringFromResource(txt), 1200);
    }

    protected void showMsgTipManagerSuccess(String txt) {
        MsgTipManager.show(context, 0, txt, 1200);
    }

    protected void showMsgTipManager(int type, int txt) {
        MsgTipManager.show(context, type, this.getStringFromResource(txt));
    }

    protected void showMsgTipManager(int type, String txt) {
        MsgTipManager.show(context, type, txt);
    }

    protected void showMsgTipManager(int type, int txt, int time, MsgTipManager.OnEndLitener l) {
        MsgTipManager.show(context, type, this.getStringFromResource(txt), time, l);
    }

    protected void showMsgTipManager(int type, String txt, int time, MsgTipManager.OnEndLitener l) {
        MsgTipManager.show(context, type, txt, time, l);
    }

    protected void closeMsgTipManager() {
        MsgTipManager.closeTip();
    }

    /**
     * An unknown id throws Resources.NotFoundException, and a null context throws a
     * NullPointerException.
     */
    protected String getStringFromResource(int id) {
        return context.getResources().getString(id);
    }

}
