package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for JPush's Android SDK: the members JPushClient calls, each logging its call.
 */
public class JPushInterface {

    private static final String TAG = "JPushInterface";

    public static void init(Context context) {
        Log.i(TAG, "init " + context.getPackageName());
    }

    public static void setAlias(Context context, int sequence, String alias) {
        Log.i(TAG, "setAlias " + context.getPackageName() + " " + sequence + " " + alias);
    }

    public static void stopPush(Context context) {
        Log.i(TAG, "stopPush " + context.getPackageName());
    }
}
