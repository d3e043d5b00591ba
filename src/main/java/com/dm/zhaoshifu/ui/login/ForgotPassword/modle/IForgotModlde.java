/*
 * Declares the model contract the presenter depends on: submitting a password reset and requesting
 * a verification code, both reporting back through OnForgotListener.
 */
package com.dm.zhaoshifu.ui.login.ForgotPassword.modle;

import android.widget.TextView;

import com.dm.zhaoshifu.ui.login.ForgotPassword.presenter.OnForgotListener;

public interface IForgotModlde {
    void Forgot(String username, String password, String repeatpassword, OnForgotListener onForgotListener);

    void GetCode(TextView view, String phone, OnForgotListener onForgotListener);
}
