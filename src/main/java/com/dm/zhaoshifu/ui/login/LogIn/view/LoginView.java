/*
 * Login screen contract: supplies the entered credentials and the device registration ID, and
 * shows loading, messages and the outcome callbacks the presenter triggers.
 */
package com.dm.zhaoshifu.ui.login.LogIn.view;

public interface LoginView{
    String getUserName();

    String getPassWord();

    String getRegistrationID();

    void showLoding(String content);

    void hideLoding();

    void ShowToast(String str);

    void LoginSuccess();

    void LoginSuccessNoPersonalInfo();

    void LoginSuccessNoCompayInfo();

    /**
     * 登录出现的异常
     */
    void ShowError(String error);

    /**
     * 绑定微信账号
     */
    void BindWeixin();
}
