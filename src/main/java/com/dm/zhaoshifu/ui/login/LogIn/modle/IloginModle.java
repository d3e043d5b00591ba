/*
 * Declares the login operation, which takes credentials plus a device id and reports results to a
 * listener.
 */
package com.dm.zhaoshifu.ui.login.LogIn.modle;

import com.dm.zhaoshifu.ui.login.LogIn.presenter.OnLoginListener;

public interface IloginModle {
    //针对登录的业务
    void login(String userName, String passWord, String id, OnLoginListener onLoginListener);
}
