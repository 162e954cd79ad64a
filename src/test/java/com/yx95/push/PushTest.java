/*
 * Runs the push module under Robolectric. Each test sends broadcasts that use JPush action and
 * extra names, idles the main looper so they are delivered, then checks what the app-side receiver
 * logged. AppPushReceiver is registered before each test for the three rebroadcast actions and
 * logs each callback together with the message fields, so the assertions compare log lines rather
 * than objects. Other tests check the client's calls into JPushInterface, PushLog's debug switch,
 * and that a PushMessage survives a Parcel round trip.
 */
package com.yx95.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;

import com.yx95.push.core.IPushClient;
import com.yx95.push.entity.PushMessage;
import com.yx95.push.jpush.JPushClient;
import com.yx95.push.jpush.JPushReceiver;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** 应用的PushReceiver */
    static class AppPushReceiver extends PushReceiver {
        @Override
        public void onCommandResult() {
        }

        @Override
        public void onMessageReceived(Context context, PushMessage pushMessage) {
            // The log text is the callback name followed by the List form of fields, which the
            // assertions match exactly.
            Log.i("AppPushReceiver", "onMessageReceived " + fields(pushMessage));
        }

        @Override
        public void onNotificationMassageReceived(Context context, PushMessage pushMessage) {
            Log.i("AppPushReceiver", "onNotificationMassageReceived " + fields(pushMessage));
        }

        @Override
        public void onNotificationMessageClicked(Context context, PushMessage pushMessage) {
            Log.i("AppPushReceiver", "onNotificationMessageClicked " + fields(pushMessage));
        }
    }

    private final Application mApp = RuntimeEnvironment.getApplication();

    @Before
    public void registerAppReceiver() {
        IntentFilter filter = new IntentFilter("com.yx95.push.MESSAGE_RECEIVED");
        filter.addAction("com.yx95.push.NOTIFICATION_MESSAGE_ARRIVED");
        filter.addAction("com.yx95.push.NOTIFICATION_CLICKED");
        // Registered for the three actions PushMessageHandleFactory sends. Those broadcasts are
        // limited to the app's package, so the receiver does not need to be exported.
        mApp.registerReceiver(new AppPushReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
    }

    private static List<Object> fields(PushMessage m) {
        // The field order is type, title, desc, extra, extraMap. For example, [7, T, D, {"k":1},
        // {k=1}].
        return Arrays.asList(m.getType(), m.getTitle(), m.getDesc(), m.getExtra(), m.getExtraMap());
    }

    private static List<String> logs(String tag) {
        // ShadowLog keeps every entry logged during the test, so the list holds all callbacks so
        // far, not just the latest one.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** 推送SDK发出广播，返回应用至今的回调 */
    private List<String> sdkBroadcast(Intent intent) {
        mApp.sendBroadcast(intent);
        // sendBroadcast only queues delivery. Idling the main looper runs the receivers, including
        // the second-hop rebroadcast, before the logs are read.
        shadowOf(Looper.getMainLooper()).idle();
        return logs("AppPushReceiver");
    }

    private static Intent customMessage(String title, String message) {
        return new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.TITLE", title).putExtra("cn.jpush.android.MESSAGE", message);
    }

    private static Intent notification(int id, String title, String alert, String extra) {
        return new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", id)
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", title)
                .putExtra("cn.jpush.android.ALERT", alert).putExtra("cn.jpush.android.EXTRA", extra);
    }

    /** 示例：mvn -q test -Dtest=PushTest#example */
    @Test
    public void example() {
        // Sends logs to stdout so the example prints its callbacks. It is reset to null afterwards
        // so other tests stay quiet.
        ShadowLog.stream = System.out;
        IPushClient client = new JPushClient();
        client.init(mApp);
        client.register();
        client.bindAlias("user1");
        sdkBroadcast(customMessage("News", "hello"));
        Intent notification = notification(42, "Order", "Shipped", "{\"id\":1}");
        sdkBroadcast(notification);
        // setAction changes the same intent and returns it, so the opened broadcast keeps the
        // notification's extras.
        sdkBroadcast(notification.setAction("cn.jpush.android.intent.NOTIFICATION_OPENED"));
        client.unRegister();
        ShadowLog.stream = null;
        // The expected list has no entry for register, so it makes no call logged under
        // JPushInterface. bindAlias is expected to pass sequence 1000.
        assertEquals(List.of("init com.yx95.push", "setAlias com.yx95.push 1000 user1", "stopPush com.yx95.push"),
                logs("JPushInterface"));
    }

    @Test
    public void customMessageReachesTheApp() {
        // The message text arrives as desc, the type is 0, and both the extra and the map are
        // null.
        assertEquals(List.of("onMessageReceived [0, T, hello, null, null]"), sdkBroadcast(customMessage("T", "hello")));
    }

    @Test
    public void notificationArrives() {
        // The numeric JSON value 1 in the extra appears as the string value 1 in the map.
        assertEquals(List.of("onNotificationMassageReceived [7, T, D, {\"k\":1}, {k=1}]"),
                sdkBroadcast(notification(7, "T", "D", "{\"k\":1}")));
    }

    @Test
    public void notificationIsClicked() {
        assertEquals(List.of("onNotificationMessageClicked [7, T, D, {\"k\":\"v\"}, {k=v}]"), sdkBroadcast(
                notification(7, "T", "D", "{\"k\":\"v\"}").setAction("cn.jpush.android.intent.NOTIFICATION_OPENED")));
    }

    @Test
    public void unusualBroadcasts() {
        // An extra that is not JSON is still delivered as the raw string, with a null map.
        sdkBroadcast(notification(7, "T", "D", "not json"));
        sdkBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION"));
        // Neither REGISTRATION nor the explicitly targeted OTHER action produces an app callback,
        // which is why the final list has only two entries.
        sdkBroadcast(new Intent("cn.jpush.android.intent.OTHER").setClass(mApp, JPushReceiver.class));
        assertEquals(List.of("onNotificationMassageReceived [7, T, D, not json, null]",
                "onNotificationMessageClicked [0, null, null, null, null]"),
                sdkBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")));
    }

    @Test
    public void openDebugSwitchesPushLog() {
        // With debug off, neither i nor e is logged under the PushLog tag.
        PushLog.openDebug(false);
        PushLog.i("i");
        PushLog.e("e");
        assertEquals(List.of(), logs("PushLog"));
        PushLog.openDebug(true);
        PushLog.e("on");
        assertEquals(List.of("on"), logs("PushLog"));
    }

    @Test
    public void pushMessageSurvivesTheParcel() {
        for (PushMessage message : List.of(new PushMessage(7, "T", "D", "{\"k\":\"v\"}", Map.of("k", "v")),
                new PushMessage(7, "T", "D", "x", null))) {
            Parcel parcel = Parcel.obtain();
            message.writeToParcel(parcel, 0);
            // Rewinds to the start of the parcel so that reading begins at the first written int
            // instead of at the end.
            parcel.setDataPosition(0);
            assertEquals(fields(message), fields(PushMessage.CREATOR.createFromParcel(parcel)));
        }
    }
}
