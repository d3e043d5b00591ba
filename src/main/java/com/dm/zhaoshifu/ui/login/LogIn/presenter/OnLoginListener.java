/*
 * Callbacks for login outcomes: three success variants, a server failure and an error.
 */
package com.dm.zhaoshifu.ui.login.LogIn.presenter;

public interface OnLoginListener {

    void OnSuccess();
    void OnSuccessNoPersonalInfo();
    void OnSuccessNoCompnyInfo();

    void ShowFailure(String message);

    void ShowError(String error);
}
