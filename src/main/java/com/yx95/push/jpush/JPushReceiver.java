/*
 * Translates JPush broadcasts into calls on PushMessageHandleFactory: custom messages go to
 * messageReceived, arrived notifications to notificationMessageReceived, and opened ones to
 * notificationMessageClicked. Each branch reads title and text from the intent extras under JPush
 * keys. The notification branches also pass the raw extra JSON string and a parsed map.
 * Registration broadcasts are ignored, and any other action is only logged.
 */
package com.yx95.push.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.yx95.push.PushLog;
import com.yx95.push.core.PushMessageHandleFactory;
import com.yx95.push.util.PushUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送接收器
 */

public class JPushReceiver extends BroadcastReceiver {

    private static final String TAG = JPushReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // bundle有可能为null，这里用空bundle代替
        Bundle bundle = intent.getExtras();
        // With the empty Bundle in place, missing keys read as null strings and an id of 0, so
        // every branch still calls the factory.
        if (bundle == null) {
            bundle = new Bundle();
        }

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // 注册事件不做处理
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            PushLog.i("接受到推送下来的自定义消息(透传消息)");
            String title = bundle.getString("cn.jpush.android.TITLE");
            String desc = bundle.getString("cn.jpush.android.MESSAGE");

            // Custom messages carry no extra map here, so null is passed.
            PushMessageHandleFactory.messageReceived(context, title, desc, null);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            PushLog.i("接受到推送下来的通知");
            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String desc = bundle.getString("cn.jpush.android.ALERT");
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            int type = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");


            Map<String, String> extraMap = null;
            // If extra is absent or not valid JSON, extraMap stays null while the raw extra string
            // is still forwarded.
            if (extra != null) {
                try {
                    extraMap = PushUtils.json2Map(new JSONObject(extra));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            PushMessageHandleFactory.notificationMessageReceived(context, type, title, desc, extra, extraMap);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            // Log.d is called directly, so this line is not silenced by PushLog.openDebug.
            Log.d(TAG, "用户点击打开了通知");

            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String desc = bundle.getString("cn.jpush.android.ALERT");
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            int type = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");

            Map<String, String> extraMap = null;
            if (extra != null) {
                try {
                    extraMap = PushUtils.json2Map(new JSONObject(extra));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            PushMessageHandleFactory.notificationMessageClicked(context, type, title, desc, extra, extraMap);

        } else {
            // Like the opened branch, this bypasses the PushLog switch.
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }
}
