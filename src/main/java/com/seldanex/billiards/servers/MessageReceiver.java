/*
 * Forwards each broadcast intent it receives to the single registered IMessage and drops it when
 * none is set; registerListener replaces any earlier listener.
 */
package com.seldanex.billiards.servers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MessageReceiver extends BroadcastReceiver {
    private IMessage iMessage;

    public interface IMessage{
        void getMessage(Intent intent);
    }

    public void registerListener(IMessage iMessage) {
        this.iMessage = iMessage;
    }

    public static final String MESSAGE_RECEIVED_ACTION = "EMatchReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if(iMessage != null){
            iMessage.getMessage(intent);
        }

    }

}
