package com.yx95.push.core;

import android.content.Context;

import com.yx95.push.entity.PushMessage;

/**
 * 推送接收器，由子类实现并在manifest文件中注册
 */

public interface IPushReceiver {
    /**
     * PushReceiver.onReceive never calls this; it dispatches only the three message callbacks
     * below.
     */
    void onCommandResult();

    /**
     * 接收到推送下来的消息
     *
     * @param context 上下文
     */
    void onMessageReceived(Context context, PushMessage pushMessage);

    /**
     * 接收到推送下来的通知（打开通知前）
     *
     * @param context 上下文
     */
    void onNotificationMassageReceived(Context context, PushMessage pushMessage);

    /**
     * 用户点击了通知
     *
     * @param context 上下文
     */
    void onNotificationMessageClicked(Context context, PushMessage pushMessage);

}
