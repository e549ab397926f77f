/*
 * Base class that gives subclasses a host context, a DialogFactory, RxJava subscription
 * bookkeeping and shortcuts for toasts and MsgTipManager tips. onAttach stores the context and,
 * when the host is a BaseActivity, mBaseActivity; onCreate creates the CompositeDisposable and a
 * BaseHttp whose error callbacks show toasts; onActivityCreated builds the DialogFactory. The
 * newSubscriber overloads build Observers that register their Disposable in compositeDisposable,
 * which onDestroy clears. The dialog listener methods and onSaveInstanceState need
 * onActivityCreated to have run, and helpers that resolve string ids need the context set in
 * onAttach.
 */
package com.seldanex.billiards.fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.application.App;
import com.seldanex.billiards.dialog.DialogFactory;
import com.seldanex.billiards.dialog.MsgTipManager;
import com.seldanex.billiards.dialog.base.BaseDialogFragment;
import com.seldanex.billiards.http.Api.APIException;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.http.HttpInterface;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;
import com.seldanex.billiards.tools.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 * Fragment基类
 *
 */
@SuppressLint("ValidFragment")
public class BaseFragment extends Fragment {

    /**
     * Created in onCreate; its callbacks show a timeout toast for connect and socket timeout
     * errors and an empty toast for anything else.
     */
    protected BaseHttp baseHttp;

    protected BaseActivity mBaseActivity;
    /**
     * Collects every Disposable handed to onSubscribe by the newSubscriber observers; onDestroy
     * clears it.
     */
    protected CompositeDisposable compositeDisposable;
    // 上下文
    protected Context context;

    /**
     * 对话框管理器
     */
    protected DialogFactory mDialogFactory;

    /**
     * 获取对话框监听器
     */
    public BaseDialogFragment.BaseDialogListener getDialogListener() {
        // Reads through mDialogFactory, which exists only after onActivityCreated; calling earlier
        // throws NullPointerException.
        return mDialogFactory.mListenerHolder.getDialogListener();
    }

    /**
     * 清除Dialog的监听器
     */
    public void clearDialogListener() {
        mDialogFactory.mListenerHolder.setDialogListener(null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the dialog listener key so that onActivityCreated can get it back from the saved
        // Bundle after recreation.
        mDialogFactory.mListenerHolder.saveDialogListenerKey(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built on the child fragment manager with the saved state, then given this fragment so a
        // listener key saved in onSaveInstanceState can be restored.
        mDialogFactory = new DialogFactory(getChildFragmentManager(), savedInstanceState);
        mDialogFactory.restoreDialogListener(this);
    }

    protected BaseFragment() {
    }

    @Override
    @TargetApi(23)
    public void onAttach(Context context) {
        super.onAttach(context);
        // mBaseActivity stays null when the host is not a BaseActivity; context is set either way.
        if (context instanceof BaseActivity) {
            this.mBaseActivity = (BaseActivity) context;
        }
        this.context = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only below API 23 does this overload store the fields; from API 23 on, onAttach(Context)
        // stores them.
        if (Build.VERSION.SDK_INT < 23) {
            if (activity instanceof BaseActivity) {
                this.mBaseActivity = (BaseActivity) activity;
            }
            this.context=activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化订阅列表
        compositeDisposable = new CompositeDisposable();
        // Created per fragment; the other-exception callback passes an empty string to showToast.
        baseHttp = new BaseHttp(new HttpInterface() {
            @Override
            public void onErrorConnectException(Throwable e) {
                showToast("网络连接超时");
            }

            @Override
            public void onErrorSocketTimeoutException(Throwable e) {
                showToast("网络连接超时");
            }

            @Override
            public void onErrorOtherException(Throwable e) {
                showToast("");
            }
        });
    }

    @Override
    public void onDestroy() {
        // Disposes every subscription added by the observers so no onNext or onError arrives after
        // destruction; the container stays usable after clear.
        compositeDisposable.clear();
        super.onDestroy();
    }

    /**
     * 简单的toast
     *
     * @param str 字符串
     */
    protected void toast(String str) {
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
    }

    /**
     * 简单的toast
     *
     * @param id 字符串id
     */
    protected void toast(int id) {
        Toast.makeText(getActivity(), id, Toast.LENGTH_SHORT).show();
    }

    /**
     * 简单的过滤exception
     *
     * @param e exception
     * @return 错误提示
     */
    protected boolean filterException(Exception e) {
        // Returns true only when there is no exception; otherwise it toasts the message and
        // returns false.
        if (e != null) {
            toast(e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * show spinner dialog
     *
     * @return ProgressDialog
     */
    protected ProgressDialog showSpinnerDialog() {
        // Uses getActivity, so it must be called while attached; when the activity is finishing
        // the dialog is returned without being shown.
        ProgressDialog dialog = new ProgressDialog(getActivity());
        // 设置风格为圆形，旋转的
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(true);
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    protected <T> Observer newSubscriber(Consumer<? super T> mOnNext) {
        // The two shorter overloads delegate with isShowLoadingDialog true and, for this one, no
        // error callback.
        return newSubscriber(mOnNext, null, true);
    }

    protected <T> Observer newSubscriber(Consumer<? super T> mOnNext, OnError onError) {
        return newSubscriber(mOnNext, onError, true);
    }

    protected <T> Observer newSubscriber(final Consumer<? super T> mOnNext, final OnError onError, boolean isShowLoadingDialog) {
        return new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the Disposable lets onDestroy cancel the request.
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(T t) {
                // Exceptions from the consumer are printed and swallowed, so a failing handler
                // never reaches onError.
                try {
                    mOnNext.accept(t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // APIException goes only to the caller's onError; connect and socket timeouts show
                // a toast; any other error shows an empty toast only when an onError was supplied
                // and is silent otherwise. The stack trace is printed in every case.
                if (throwable instanceof APIException) {
                    if ("0".equals(((APIException) throwable).getState())) {

                    }
                    if (onError != null) {
                        onError.onError(throwable);
                    }
                } else if (throwable instanceof ConnectException) {
                    showToast("网络连接超时");
                } else if (throwable instanceof SocketTimeoutException) {
                    showToast("网络连接超时");
                } else {
                    if (onError != null) {
                        showToast("");
                    }
                }
                throwable.printStackTrace();

            }

            @Override
            public void onComplete() {

            }
        };
    }

    /**
     * Same error handling as the three-argument variant above, plus an optional completion Action
     * run in onComplete.
     */
    protected <T> Observer newSubscriber(final Consumer<? super T> mOnNext, final OnError onError, final Action onComplete) {
        return new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(T t) {
                try {
                    mOnNext.accept(t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (throwable instanceof APIException) {
                    if ("0".equals(((APIException) throwable).getState())) {
                    }
                    if (onError != null) {
                        onError.onError(throwable);
                    }
                } else if (throwable instanceof ConnectException) {
                    showToast("网络连接超时");
                } else if (throwable instanceof SocketTimeoutException) {
                    showToast("网络连接超时");
                } else {
                    if (onError != null) {
                        showToast("");
                    }
                }
                throwable.printStackTrace();

            }

            @Override
            public void onComplete() {
                // Exceptions thrown by the Action are printed and swallowed.
                try {
                    if (onComplete != null) {
                        onComplete.run();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Error callback used by the newSubscriber observers; it receives APIException instances.
     */
    public interface OnError {
        void onError(Throwable throwable);
    }

    /**
     * 显示弹框
     *
     * @param content 内容
     */
    public void showToast(String content) {
        // Uses the context stored in onAttach.
        ToastUtil.makeShortText(context, content);
    }

    //===============================================提示框===============================================

    /**
     * 正在处理提示（int）msgContectId
     */
    protected void showMsgTipManagerDoing() {
        // These helpers only fix the numeric type passed to MsgTipManager.show and, for most of
        // them, the value 1200; the int overloads resolve the id through getStringFromResource
        // first.
        MsgTipManager.show(context, 3, getStringFromResource(R.string.login_doing));
    }

    /**
     * 正在处理提示（int）msgContectId
     */
    protected void showMsgTipManagerDoing(int txt) {
        MsgTipManager.show(context, 3, getStringFromResource(txt));
    }

    /**
     * 正在处理提示（String）msgContect
     */
    protected void showMsgTipManagerDoing(String txt) {
        MsgTipManager.show(context, 3, txt);
    }

    /**
     * 加锁提示 （int）msgContectId
     */
    protected void showMsgTipManagerLocked(int txt) {
        // The locked and remind helpers pass the same type and value, so they make identical
        // calls.
        MsgTipManager.show(context, 2, getStringFromResource(txt), 1200);
    }

    /**
     * 加锁提示 （String）msgContect
     */
    protected void showMsgTipManagerLocked(String txt) {
        MsgTipManager.show(context, 2, txt, 1200);
    }

    /**
     * 友情提示（int）msgContectId
     */
    protected void showMsgTipManagerRemind(int txt) {
        MsgTipManager.show(context, 2, getStringFromResource(txt), 1200);
    }

    /**
     * 友情提示（String）msgContect
     */
    protected void showMsgTipManagerRemind(String txt) {
        MsgTipManager.show(context, 2, txt, 1200);
    }

    /**
     * 成功提示（int）msgContectId
     */
    protected void showMsgTipManagerSuccess(int txt) {
        MsgTipManager.show(context, 0, getStringFromResource(txt), 1200);
    }

    /**
     * 成功提示（String）msgContect
     */
    protected void showMsgTipManagerSuccess(String txt) {
        MsgTipManager.show(context, 0, txt, 1200);
    }

    protected void showMsgTipManager(int type, int txt) {
        MsgTipManager.show(context, type, getStringFromResource(txt));
    }

    protected void showMsgTipManager(int type, String txt) {
        MsgTipManager.show(context, type, txt);
    }

    /**
     * Resolves the id, then forwards status, time and listener unchanged.
     */
    protected void showMsgTipManager(int status, int txt, int time, MsgTipManager.OnEndLitener listener) {
        MsgTipManager.show(context, status, getStringFromResource(txt), time, listener);
    }

    protected void showMsgTipManager(int status, String txt, int time, MsgTipManager.OnEndLitener listener) {
        MsgTipManager.show(context, status, txt, time, listener);
    }

    protected void closeMsgTipManager() {
        MsgTipManager.closeTip();
    }

    protected String getStringFromResource(int id) {
        // Needs the context set in onAttach; before that it throws NullPointerException.
        return context.getString(id);
    }


    protected String getUserKey() {
        // Falls back to the application instance when context is still null, so the key can be
        // read before onAttach.
        return context == null ? SharePreferenceUtil.getUserKey(App.getInstance()) : SharePreferenceUtil.getUserKey(context);
    }
}
