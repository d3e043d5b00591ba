/*
 * Defines public string constants used as lookup keys. Each constant's value is short key text;
 * for example, access_token holds "token".
 */
package com.dm.zhaoshifu.utils;

public class KeyValue {
    public final static String access_token = "token";
    public final static String location_city = "city";
    public final static String r_id = "r_id";
    public final static String r_icon = "r_icon";
    public final static String r_name = "r_name";
    public final static String user_id = "user_id";
    public final static String nickname = "nickname";
    public final static String icon = "icon";
}
