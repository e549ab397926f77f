/*
 * Registers a broadcast receiver for screen-on, screen-off, user-unlock and close-system-dialogs
 * broadcasts, and forwards each one to an ISysOperation callback. The last received action string
 * is kept in state for polling through getState. add registers the receiver, but unregistering is
 * left to callers through getBroadcastReceiver. Calling add again replaces the stored reference,
 * so an earlier receiver is no longer reachable through the getter.
 */
package com.seldanex.billiards.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import static android.content.ContentValues.TAG;

public class SysOperationHelper {

    /**
     * Null until the first broadcast arrives.
     */
    private String state;
    private BroadcastReceiver broadcastReceiver;

    public String getState() {
        return state;
    }

    public BroadcastReceiver getBroadcastReceiver() {
        return broadcastReceiver;
    }

    /**
     * The callback may be null; matching broadcasts then only update state.
     */
    public void add(Context context, final ISysOperation iSysOperation) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d(TAG, "onReceive");
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    Log.d(TAG, "screen on");
                    if (iSysOperation != null) {
                        iSysOperation.on();
                    }
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    Log.d(TAG, "screen off");
                    if (iSysOperation != null) {
                        iSysOperation.off();
                    }
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    Log.d(TAG, "screen unlock");
                    if (iSysOperation != null) {
                        iSysOperation.unlock();
                    }
                } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS
                        .equals(intent.getAction())) {
                    Log.i(TAG, " receive Intent.ACTION_CLOSE_SYSTEM_DIALOGS");
                    if (iSysOperation != null) {
                        iSysOperation.closeSystemDialogs();
                    }
                }
                // Updated for every delivered action, after the callback has run.
                state = action;
            }

        };//end receiver
        Log.d(TAG, "registerReceiver");
        // Without a Handler argument, onReceive runs on the main thread of the given context's
        // process.
        context.registerReceiver(broadcastReceiver, filter);
    }

    public interface  ISysOperation{
        void on();

        void off();

        void unlock();

        void closeSystemDialogs();
    }

}
