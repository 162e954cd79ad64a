/*
 * Wraps push events in a PushMessage and rebroadcasts them inside the app under one of three
 * actions, so the app's receiver gets one uniform callback per event kind. Each public entry point
 * builds the message and passes it to send, which stores it under a single extra key;
 * parseParcelable reads it back from that same key on the receiving side.
 */
package com.yx95.push.core;

import android.content.Context;
import android.content.Intent;

import com.yx95.push.entity.PushMessage;

import java.util.Map;

/**
 * 把推送消息广播给应用的PushReceiver
 */

public class PushMessageHandleFactory {

    /**
     * send and parseParcelable must use this same key, or the receiver gets null.
     */
    private static final String EXTRA_PUSH_MESSAGE = "com.yx95.push.PUSH_MESSAGE";

    /**
     * 接收到自定义消息
     */
    public static void messageReceived(Context context, String title, String desc, Map<String, String> extraMap) {
        // Custom messages always carry type 0 and no extra string; extraMap is passed through and
        // may be null.
        send(context, "com.yx95.push.MESSAGE_RECEIVED", new PushMessage(0, title, desc, null, extraMap));
    }

    /**
     * 接收到通知
     */
    public static void notificationMessageReceived(Context context, int type, String title, String desc,
            String extra, Map<String, String> extraMap) {
        send(context, "com.yx95.push.NOTIFICATION_MESSAGE_ARRIVED", new PushMessage(type, title, desc, extra, extraMap));
    }

    /**
     * 用户点击了通知
     */
    public static void notificationMessageClicked(Context context, int type, String title, String desc,
            String extra, Map<String, String> extraMap) {
        send(context, "com.yx95.push.NOTIFICATION_CLICKED", new PushMessage(type, title, desc, extra, extraMap));
    }

    /**
     * 取出广播中的PushMessage，没有时为null
     */
    public static PushMessage parseParcelable(Intent intent) {
        // Returns null when the intent carries no extra under this key, for example a broadcast
        // sent without one.
        return intent.getParcelableExtra(EXTRA_PUSH_MESSAGE);
    }

    private static void send(Context context, String action, PushMessage pushMessage) {
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_PUSH_MESSAGE, pushMessage);
        // setPackage limits delivery to receivers in the app's own package.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
