/*
 * Callbacks through which register, code and login results, errors, toasts and a progress dialog
 * are reported back to the caller.
 */
package com.dm.zhaoshifu.ui.login.Register.presenter;

public interface OnRegisterListener {
    void OnSuccess(String uid,String token);

    void ShowError(String error);

    void ShowToast(String toast);

    void ShowFailure(String fail);

    void  OnSuccess();

    void  OnSuccessNoPersonalInfo();

    void  OnSuccessNoCompnyInfo();

    void showDialog();

    void dismissDialog();


}
