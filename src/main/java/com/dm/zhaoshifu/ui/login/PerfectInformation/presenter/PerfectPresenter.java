/*
 * Connects the profile-completion screen to PerfectModle. perfect() reads nickname, sex, age and
 * icon from the PerfectView and passes the presenter itself as the listener. The listener
 * callbacks then turn the model's outcomes into view calls: success calls PerfectSuccess, while
 * server failures and input errors both become ShowToast.
 */
package com.dm.zhaoshifu.ui.login.PerfectInformation.presenter;

import android.content.Context;
import android.util.Log;

import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.MySerialize;
import com.dm.zhaoshifu.ui.login.PerfectInformation.modle.PerfectModle;
import com.dm.zhaoshifu.ui.login.PerfectInformation.view.PerfectView;
import com.dm.zhaoshifu.utils.UserUtils;

import java.io.IOException;

public class PerfectPresenter implements IPerfectpresenter,OnPerfectListener {

    private PerfectView perfectView;//完善信息页面
    private PerfectModle perfectModle;
    private Context context;
    private Account user;

    /**
     * Tries to restore the Account that RegisterModle.login serializes under "account". If the
     * entry is missing or reading fails, user stays null and construction still completes.
     */
    public PerfectPresenter(Context context, PerfectView perfectView) {
        this.context = context;
        try {
            String account = MySerialize.getObject("account",context.getApplicationContext());
            if(account!=null){
                user = (Account) MySerialize.deSerialization(account);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        this.perfectView = perfectView;
        this.perfectModle = new PerfectModle();
    }

    @Override
    public void perfect() {
        // The user is fetched again through UserUtils on each call, replacing whatever the
        // constructor loaded.
        user = UserUtils.getInstance(context);
        perfectModle.PerfectPersonal(user,perfectView.getNickName(),perfectView.getSex(),perfectView.getAge(),perfectView.getIcon(),this);
    }


    @Override
    public void OnSuccess() {
        Log.i("111", "OnSuccess: 成功");
        perfectView.PerfectSuccess();
    }

    @Override
    public void ShowFailure(String fail) {
        perfectView.ShowToast(fail);
    }

    @Override
    public void ShowError(String error) {
        perfectView.ShowToast(error);
    }


}
