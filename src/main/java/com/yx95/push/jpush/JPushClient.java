/*
 * Adapts IPushClient to JPushInterface and keeps the application context captured in init. Init
 * must run first, because the other methods pass that stored context.
 */
package com.yx95.push.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.yx95.push.core.IPushClient;
import com.yx95.push.core.PushCode;

/**
 * 极光推送客户端
 */

public class JPushClient implements IPushClient {
    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public void bindAlias(String alias) {
        // The fixed PushCode.OP_BIND_ALIAS is sent as this request's sequence number.
        JPushInterface.setAlias(mContext, PushCode.OP_BIND_ALIAS, alias);
    }

    @Override
    public void register() {
        JPushInterface.init(mContext);
    }

    @Override
    public void unRegister() {
        JPushInterface.stopPush(mContext);
    }

}
