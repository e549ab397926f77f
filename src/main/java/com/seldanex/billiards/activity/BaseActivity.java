/*
 * Base activity that sets up, in onCreate, everything its subclasses share. That setup includes
 * adding itself to ActivityCollector and building a BaseHttp whose network errors show toasts. It
 * also builds a DialogFactory that restores its dialog listener from the saved state, and
 * registers a local broadcast receiver. View-model listeners attach through setLifeCycleListener,
 * and broadcasts reach them through getMessage. onDestroy undoes the collector entry, the HTTP
 * subscriptions and the receiver. The dialog and save-state methods read mDialogFactory, which
 * exists only after onCreate has run.
 */
package com.seldanex.billiards.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.seldanex.billiards.R;
import com.seldanex.billiards.dialog.DialogFactory;
import com.seldanex.billiards.dialog.MsgTipManager;
import com.seldanex.billiards.dialog.base.BaseDialogFragment;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.http.HttpInterface;
import com.seldanex.billiards.modelview.BaseViewModelListener;
import com.seldanex.billiards.modelview.IActivityLifeCycle;
import com.seldanex.billiards.servers.MessageReceiver;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;
import com.seldanex.billiards.tools.ToastUtil;

public class BaseActivity extends FragmentActivity implements View.OnClickListener, MessageReceiver.IMessage {

    /**
     * Each hook stays null until setLifeCycleListener receives a listener that implements the
     * matching interface.
     */
    protected IActivityLifeCycle.OnCreate mOnCreate;
    protected IActivityLifeCycle.OnPause mOnPause;
    protected IActivityLifeCycle.OnResume mOnResume;
    protected IActivityLifeCycle.OnStart mOnStart;
    protected IActivityLifeCycle.OnStop mOnStop;
    protected IActivityLifeCycle.OnDestroy mOnDestroy;
    protected IActivityLifeCycle.OnActivityResult mOnActivityResult;
    protected IActivityLifeCycle.OnKeyDown mOnKeyDown;
    protected IActivityLifeCycle.OnSaveInstanceState mOnSaveInstanceState;
    protected IActivityLifeCycle.OnSaveInstanceStateBundle mOnSaveInstanceStateBundle;
    protected IActivityLifeCycle.BroadMessage mBroadMessage;

    /**
     * The checks are independent, so one listener that implements several interfaces fills several
     * fields. A later listener replaces only the fields for the interfaces it implements. A null
     * listener fails every instanceof test and changes nothing.
     */
    protected void setLifeCycleListener(BaseViewModelListener listener) {
        if (listener instanceof IActivityLifeCycle.OnCreate) {
            mOnCreate = (IActivityLifeCycle.OnCreate) listener;
        }
        if (listener instanceof IActivityLifeCycle.OnStart) {
            mOnStart = (IActivityLifeCycle.OnStart) listener;
        }
        if (listener instanceof IActivityLifeCycle.OnResume) {
            mOnResume = (IActivityLifeCycle.OnResume) listener;
        }
        if (listener instanceof IActivityLifeCycle.OnPause) {
            mOnPause = (IActivityLifeCycle.OnPause) listener;
        }
        if (listener instanceof IActivityLifeCycle.OnStop) {
            mOnStop = (IActivityLifeCycle.OnStop) listener;
        }
        if (listener instanceof IActivityLifeCycle.OnDestroy) {
            mOnDestroy = (IActivityLifeCycle.OnDestroy) listener;
        }
        if (listener instanceof IActivityLifeCycle.OnActivityResult) {
            mOnActivityResult = (IActivityLifeCycle.OnActivityResult) listener;
        }
        if (listener instanceof IActivityLifeCycle.OnKeyDown) {
            mOnKeyDown = (IActivityLifeCycle.OnKeyDown) listener;
        }
        if (listener instanceof IActivityLifeCycle.OnSaveInstanceState) {
            mOnSaveInstanceState = (IActivityLifeCycle.OnSaveInstanceState) listener;
        }
        if (listener instanceof IActivityLifeCycle.OnSaveInstanceStateBundle) {
            mOnSaveInstanceStateBundle = (IActivityLifeCycle.OnSaveInstanceStateBundle) listener;
        }
        if (listener instanceof IActivityLifeCycle.BroadMessage) {
            mBroadMessage = (IActivityLifeCycle.BroadMessage) listener;
        }
    }

    /**
     * Dialog Factory Manager
     */
    protected DialogFactory mDialogFactory;

    public DialogFactory getmDialogFactory() {
        return mDialogFactory;
    }

    /**
     * Reads through mDialogFactory, so calling this before onCreate has built the factory throws a
     * NullPointerException.
     */
    public BaseDialogFragment.BaseDialogListener getDialogListener() {
        return mDialogFactory.mListenerHolder.getDialogListener();
    }

    public void clearDialogListener() {
        mDialogFactory.mListenerHolder.setDialogListener(null);
    }

    /**
     * super runs first, then the dialog listener key is added to the same bundle, so onCreate can
     * read it back on recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mDialogFactory.mListenerHolder.saveDialogListenerKey(outState);
    }

    /**
     * The dialog listener key is written by both the one-argument and this two-argument overload,
     * so it is saved whichever one the system calls.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

        super.onSaveInstanceState(outState, outPersistentState);
        mDialogFactory.mListenerHolder.saveDialogListenerKey(outState);
    }

    protected BaseHttp baseHttp;

    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        context = this;

        // Connect failures and socket timeouts both show the same timeout toast. Any other
        // exception goes to the third callback.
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

        // On recreation, savedInstanceState carries the key written in onSaveInstanceState, which
        // lets restoreDialogListener reattach this activity's listener. On a fresh start the
        // bundle is null.
        mDialogFactory = new DialogFactory(this.getSupportFragmentManager(), savedInstanceState);
        //重启Activity后,恢复 DialogListener
        mDialogFactory.restoreDialogListener(this);

        // Runs last, so broadcasts start arriving only after the HTTP helper and the dialog
        // factory exist.
        registerMessageReceiver();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        // Disposing the shared composite cancels pending requests, so their results don't reach an
        // activity that has been destroyed.
        baseHttp.compositeDisposable.dispose();

        // The receiver is unregistered only if registerMessageReceiver actually ran and set both
        // fields.
        if (null != localBroadcastManager && null != mMessageReceiver) {
            localBroadcastManager.unregisterReceiver(mMessageReceiver);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {

    }

    public void showToast(String content) {
        ToastUtil.makeShortText(this, content);
    }

    /**
     * The type codes follow one pattern: 3 for the in-progress tip with no duration, 2 for the
     * locked and remind tips with 1200, and 0 for success with 1200. The locked and remind helpers
     * make identical calls.
     */
    protected void showMsgTipManagerDoing() {
        MsgTipManager.show(this, 3, this.getStringFromResource(R.string.login_doing));
    }

    protected void showMsgTipManagerDoing(int txt) {
        MsgTipManager.show(this, 3, this.getStringFromResource(txt));
    }

    protected void showMsgTipManagerDoing(String txt) {
        MsgTipManager.show(this, 3, txt);
    }

    protected void showMsgTipManagerLocked(int txt) {
        MsgTipManager.show(this, 2, this.getStringFromResource(txt), 1200);
    }

    protected void showMsgTipManagerLocked(String txt) {
        MsgTipManager.show(this, 2, txt, 1200);
    }

    protected void showMsgTipManagerRemind(int txt) {
        MsgTipManager.show(this, 2, this.getStringFromResource(txt), 1200);
    }

    protected void showMsgTipManagerRemind(String txt) {
        MsgTipManager.show(this, 2, txt, 1200);
    }

    protected void showMsgTipManagerSuccess(int txt) {
        MsgTipManager.show(this, 0, this.getStringFromResource(txt), 1200);
    }

    protected void showMsgTipManagerSuccess(String txt) {
        MsgTipManager.show(this, 0, txt, 1200);
    }

    protected void showMsgTipManager(int type, int txt) {
        MsgTipManager.show(this, type, this.getStringFromResource(txt));
    }

    protected void showMsgTipManager(int type, String txt) {
        MsgTipManager.show(this, type, txt);
    }

    protected void showMsgTipManager(int type, int txt, int time, MsgTipManager.OnEndLitener l) {
        MsgTipManager.show(this, type, this.getStringFromResource(txt), time, l);
    }

    protected void showMsgTipManager(int type, String txt, int time, MsgTipManager.OnEndLitener l) {
        MsgTipManager.show(this, type, txt, time, l);
    }

    protected void closeMsgTipManager() {
        MsgTipManager.closeTip();
    }

    /**
     * An unknown id makes getResources().getString throw Resources.NotFoundException.
     */
    protected String getStringFromResource(int id) {
        return getResources().getString(id);
    }

    protected String getUserKey() {
        return SharePreferenceUtil.getUserKey(this);
    }

    //for receiver
    private MessageReceiver mMessageReceiver;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Uses LocalBroadcastManager, so only broadcasts sent inside this process with the action
     * "EMatchReceiver" reach the receiver. The receiver calls back into getMessage on this
     * activity.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        mMessageReceiver.registerListener(this);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("EMatchReceiver");
        localBroadcastManager.registerReceiver(mMessageReceiver, filter);
    }

    /**
     * Broadcasts are dropped when no listener implementing BroadMessage was passed to
     * setLifeCycleListener.
     */
    @Override
    public void getMessage(Intent intent) {
        if (null != mBroadMessage) {
            mBroadMessage.getMessage(intent);
        }
    }
}
