/*
 * Declares the single entry point the view calls to start a login.
 */
package com.dm.zhaoshifu.ui.login.LogIn.presenter;

public interface ILoginpresenter {

    void Login();
}
