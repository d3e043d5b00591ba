/*
 * What the reset screen provides: its three inputs, the code view used for the countdown, and ways
 * to show results and messages.
 */
package com.dm.zhaoshifu.ui.login.ForgotPassword.view;

import android.widget.TextView;

public interface ForgotPasswordView {
    void ForgotPassword();

    String getUserName();

    String getPassWord();

    String getcode();

    TextView getCodeView();

    void ShowToast(String toast);

    void ShowError(String error);

}
