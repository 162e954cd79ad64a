/*
 * Provider-neutral contract for setting up, registering, unregistering and aliasing a push client.
 */
package com.yx95.push.core;

import android.content.Context;

/**
 * 推送服务，抽象接口
 */

public interface IPushClient {

    void init(Context context);

    void bindAlias(String alias);

    void register();

    void unRegister();
}
