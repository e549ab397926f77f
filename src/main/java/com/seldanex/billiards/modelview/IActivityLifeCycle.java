/*
 * Holds at most one listener for each of eleven activity callbacks, each declared as a nested
 * interface that extends BaseViewModelListener. A view model registers for a callback by
 * implementing the matching interface and being passed to its setter. A later call to a setter
 * replaces the earlier listener, and passing null clears it. Only the single-bundle save listener
 * and the key-down listener can be read back, through their getters. The class itself calls none
 * of the listeners.
 */
package com.seldanex.billiards.modelview;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;

/**
 * 集中mainactivity的生命周期以及一此特样的回调函数
 */

public class IActivityLifeCycle {
    /**
     * Two-argument form, matching the activity save callback that also takes a PersistableBundle.
     */
    public interface OnSaveInstanceState extends BaseViewModelListener {
        void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState);
    }

    /**
     * Single-bundle form of the same save callback, kept as a separate listener with its own
     * field.
     */
    public interface OnSaveInstanceStateBundle extends BaseViewModelListener {
        void onSaveInstanceState(Bundle outState);
    }

    public interface OnCreate extends BaseViewModelListener {
        void onCreate(Bundle savedInstanceState);
    }
    /**
     * Receives the request code given when a screen was started for a result, plus its result code
     * and the returned intent.
     */
    public interface OnActivityResult extends BaseViewModelListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
    public interface OnStart extends BaseViewModelListener {
        void onStart();
    }

    public interface OnResume extends BaseViewModelListener {
        void onResume();
    }
    public interface OnPause extends BaseViewModelListener {
        void onPause();
    }
    public interface OnStop extends BaseViewModelListener {
        void onStop();
    }
    public interface OnDestroy extends BaseViewModelListener {
        void onDestroy();
    }
    /**
     * Receives an intent delivered to the screen; MainViewModel chooses what to do from the
     * intent's "SEND_PAGE" extra.
     */
    public interface BroadMessage extends BaseViewModelListener {
        void getMessage(Intent intent );
    }
    /**
     * The boolean follows Activity.onKeyDown, where true reports the key as handled.
     */
    public interface OnKeyDown extends BaseViewModelListener{
        boolean onKeyDown(int keyCode, KeyEvent event);
    }
    /**
     * Each field is null until its setter is called, and holds one listener, so a second listener
     * of the same kind replaces the first.
     */
    private OnSaveInstanceState onSaveInstanceState;
    private OnSaveInstanceStateBundle onSaveInstanceStateBundle;
    private OnCreate onCreate;
    private OnStart onStart;
    private OnResume onResume;
    private OnPause onPause;
    private OnStop onStop;
    private OnDestroy onDestroy;
    private BroadMessage broadMessage;
    private OnActivityResult onActivityResult ;
    private OnKeyDown onKeyDown;

    /**
     * Returns null when no single-bundle save listener has been set.
     */
    public OnSaveInstanceStateBundle getOnSaveInstanceStateBundle() {
        return onSaveInstanceStateBundle;
    }

    public void setOnSaveInstanceStateBundle(OnSaveInstanceStateBundle onSaveInstanceStateBundle) {
        this.onSaveInstanceStateBundle = onSaveInstanceStateBundle;
    }

    public void setOnCreate(OnCreate onCreate) {
        this.onCreate = onCreate;
    }

    public void setOnStart(OnStart onStart) {
        this.onStart = onStart;
    }

    public void setOnResume(OnResume onResume) {
        this.onResume = onResume;
    }

    public void setOnPause(OnPause onPause) {
        this.onPause = onPause;
    }

    public void setOnStop(OnStop onStop) {
        this.onStop = onStop;
    }

    public void setOnDestroy(OnDestroy onDestroy) {
        this.onDestroy = onDestroy;
    }

    /**
     * Returns null when no key-down listener has been set.
     */
    public OnKeyDown getOnKeyDown() {
        return onKeyDown;
    }

    public void setOnKeyDown(OnKeyDown onKeyDown) {
        this.onKeyDown = onKeyDown;
    }
    public void setOnActivityResult(OnActivityResult onActivityResult) {
        this.onActivityResult = onActivityResult;
    }
    public void setBroadMessage(BroadMessage broadMessage) {
        this.broadMessage = broadMessage;
    }
    public void setOnSaveInstanceState(OnSaveInstanceState onSaveInstanceState) {
        this.onSaveInstanceState = onSaveInstanceState;
    }
}
