/*
 * Contract for registration, verification-code and login requests; GetCode also takes the TextView
 * that RegisterModle relabels during its resend countdown.
 */
package com.dm.zhaoshifu.ui.login.Register.modle;

import android.widget.TextView;

import com.dm.zhaoshifu.ui.login.Register.presenter.OnRegisterListener;

public interface IRegisterModlde {

    void Register(String type,String userName,String code,String password,OnRegisterListener registerListener);
    void GetCode(TextView view, String phone,OnRegisterListener registerListener);
    void login(String userName,String password,OnRegisterListener registerListener);
}
