/*
 * Base broadcast receiver that turns a push intent into a PushMessage through
 * PushMessageHandleFactory and routes it by action to one of three IPushReceiver callbacks, which
 * a subclass implements.
 */
package com.yx95.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yx95.push.core.IPushReceiver;
import com.yx95.push.core.PushMessageHandleFactory;
import com.yx95.push.entity.PushMessage;

/**
 * 通知推送接收器，由子类实现接口
 */

public abstract class PushReceiver extends BroadcastReceiver implements IPushReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // Parsing happens before the action is checked, so it runs even for actions that match no
        // case; those are then ignored.
        PushMessage pushMessage = PushMessageHandleFactory.parseParcelable(intent);

        switch (action) {
            case "com.yx95.push.NOTIFICATION_MESSAGE_ARRIVED":
                onNotificationMassageReceived(context, pushMessage);
                break;

            case "com.yx95.push.MESSAGE_RECEIVED":
                onMessageReceived(context, pushMessage);
                break;

            case "com.yx95.push.NOTIFICATION_CLICKED":
                onNotificationMessageClicked(context, pushMessage);
                break;
        }
    }
}
