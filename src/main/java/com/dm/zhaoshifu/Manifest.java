/*
 * Defines one constant custom-permission name, inside a nested permission class, for push-message
 * broadcasts.
 */
package com.dm.zhaoshifu;

/**
 * 应用全局权限
 *
 */
public final class Manifest {

    public static final class permission {
        /**
         * 极光推送消息广播权限
         */
        public static final String JPUSH_MESSAGE = "com.dm.zhaoshifu.permission.JPUSH_MESSAGE";
    }

}
