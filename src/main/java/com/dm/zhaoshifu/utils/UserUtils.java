/*
 * getInstance reloads the Account serialized under the key account through MySerialize and caches
 * it in the static user, never returning null.
 */
package com.dm.zhaoshifu.utils;

import android.content.Context;

import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.MySerialize;

import java.io.IOException;

public class UserUtils {
	public static Account user;
	public String access_token;

	public String user_id;

	public static Account getInstance(Context context) {
			
			try {
				String object = MySerialize.getObject("account", context);
				
				if (object != null) {
					user = (Account) MySerialize.deSerialization(object);
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			
			// When nothing is stored or reading fails, the earlier cached account stays; with none
			// cached, a blank Account is used.
			if (user == null) {
				user = new Account();
			}

		return user;
		
	}
	
	/**
	 * Returns the cache without loading; null before any getInstance call.
	 */
	public static Account getUser() {
		return user;
	}
}
