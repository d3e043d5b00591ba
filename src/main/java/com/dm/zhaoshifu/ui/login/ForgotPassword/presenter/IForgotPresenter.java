/*
 * Actions the reset screen triggers: submitting the reset or requesting a code.
 */
package com.dm.zhaoshifu.ui.login.ForgotPassword.presenter;

public interface IForgotPresenter {
    void forgot();

    void getcode();
}
