/*
 * JSONException whose message joins both values: code 5 and "bad" give "code=5   message=bad".
 */
package com.dm.zhaoshifu.utils.api;

import org.json.JSONException;

public class CustomException extends JSONException {
    public CustomException(int code, String message){
        super("code="+code+"   message="+message);
    }

}
