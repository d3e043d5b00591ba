/*
 * Mediates between a LoginView and its own LoginModle. Login validates the view's fields, shows a
 * loading indicator and starts the model call with itself as the listener. Each listener callback
 * hides the indicator before forwarding the outcome to the view.
 */
package com.dm.zhaoshifu.ui.login.LogIn.presenter;

import com.dm.zhaoshifu.ui.login.LogIn.modle.LoginModle;
import com.dm.zhaoshifu.ui.login.LogIn.view.LoginView;

public class LoginPresenter implements ILoginpresenter,OnLoginListener{

    private LoginView loginView;
    private LoginModle loginModle;
    public LoginPresenter (LoginView loginView){
        this.loginView=loginView;
        loginModle=new LoginModle();

    }


    @Override
    public void Login() {

        // Empty fields return before showLoding, so these paths need no hideLoding.
        if (!loginView.getUserName().equals("")) {
            if (!loginView.getPassWord().equals("")) {
                loginView.showLoding("正在登录...");
                loginModle.login(loginView.getUserName(),loginView.getPassWord(),loginView.getRegistrationID(),this);
            } else {
                loginView.ShowToast("请输入密码");
            }
        } else {
            loginView.ShowToast("请输入用户名");
        }

    }

    @Override
    public void OnSuccess() {
        loginView.hideLoding();
        loginView.LoginSuccess();
    }

    @Override
    public  void OnSuccessNoPersonalInfo(){
        loginView.hideLoding();
        loginView.LoginSuccessNoPersonalInfo();
    }

    @Override
    public void OnSuccessNoCompnyInfo() {
        loginView.hideLoding();
        loginView.LoginSuccessNoCompayInfo();
    }

    /**
     * Server refusals go to ShowToast, while request errors go to the view's ShowError.
     */
    @Override
    public void ShowFailure(String message) {
        loginView.hideLoding();
        loginView.ShowToast(message);

    }

    @Override
    public void ShowError(String error) {
        loginView.hideLoding();
        loginView.ShowError(error);
    }
}
