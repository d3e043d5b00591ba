/*
 * Callbacks the model uses to report success, failures, errors and plain messages.
 */
package com.dm.zhaoshifu.ui.login.ForgotPassword.presenter;

public interface OnForgotListener {
    void OnSuccess();

    void ShowFailure(String fail);

    void ShowError(String error);

    void ShowToast(String toast);
}
