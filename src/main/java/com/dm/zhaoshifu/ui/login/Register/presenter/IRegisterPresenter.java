/*
 * Declares the three user actions a register screen's presenter handles.
 */
package com.dm.zhaoshifu.ui.login.Register.presenter;

public interface IRegisterPresenter {
    void register();

    void getcode();

    void login();
}
