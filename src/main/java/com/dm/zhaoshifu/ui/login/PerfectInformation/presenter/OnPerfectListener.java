/*
 * Callbacks through which the model reports the profile-submission outcome.
 */
package com.dm.zhaoshifu.ui.login.PerfectInformation.presenter;

public interface OnPerfectListener {
    void OnSuccess();//完善信息成功
    void ShowFailure(String fail);//完善信息失败
    void ShowError(String error);//用户信息错误
}
