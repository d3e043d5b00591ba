/*
 * Screen contract the register presenter relies on: getters for the entered input and the code
 * TextView, and methods that show login or register outcomes, messages and a progress dialog.
 */
package com.dm.zhaoshifu.ui.login.Register.view;

import android.widget.TextView;

public interface RegisterView {
    void LoginSuccess();

    void LoginSuccessNoPersonalInfo();

    void LoginSuccessNoCompayInfo();

    void RegisterSuccess(String uid,String token);

    String getPassWord();

    String getUserName();

    String getcode();

    String getRegistertype();

    void ShowToast(String toast);

    void ShowError(String error);

    TextView getCodeView();

    void showDialog();

    void dismissDialog();
}
