/*
 * Contract for submitting completed profile fields, with the outcome reported through an
 * OnPerfectListener.
 */
package com.dm.zhaoshifu.ui.login.PerfectInformation.modle;

import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.ui.login.PerfectInformation.presenter.OnPerfectListener;

public interface IPerfectModle {
    void PerfectPersonal(Account user,String nickname,String sex,String age,String icon,OnPerfectListener onPerfectListener);
}
