package com.yx95.push.core;

/**
 * 与推送服务相关的某些状态值
 */

public interface PushCode {
    /** 绑定别名 */
    int OP_BIND_ALIAS = 1000;
}
