/*
 * Connects a RegisterView to a RegisterModle. Each action method reads the current input from the
 * view and passes it to the model, with this presenter as the listener. The model's results come
 * back through the OnRegisterListener callbacks, and each callback forwards to one matching view
 * method. ShowFailure and ShowToast both end in the view's ShowToast.
 */
package com.dm.zhaoshifu.ui.login.Register.presenter;

import com.dm.zhaoshifu.ui.login.Register.modle.RegisterModle;
import com.dm.zhaoshifu.ui.login.Register.view.RegisterView;

public class RegisterPresenter implements OnRegisterListener, IRegisterPresenter{
    private RegisterView registerView;
    private RegisterModle registerModle;

    /**
     * The model is created here, one per presenter, so the view only has to supply input and
     * receive results.
     */
    public RegisterPresenter(RegisterView registerView) {
        this.registerView = registerView;
        registerModle = new RegisterModle();
    }

    @Override
    public void register() {
        // Input is read at call time, so the values are whatever the view holds when the user
        // triggers registration.
        registerModle.Register(registerView.getRegistertype(),registerView.getUserName(),
                registerView.getcode(),registerView.getPassWord(),this);
    }

    @Override
    public void getcode() {
        registerModle.GetCode(registerView.getCodeView(),registerView.getUserName(),this);
    }

    @Override
    public void login() {
        registerModle.login(registerView.getUserName(),registerView.getPassWord(),this);
    }

    @Override
    public void OnSuccess(String uid,String token) {
        registerView.RegisterSuccess(uid,token);
    }

    @Override
    public void ShowFailure(String fail) {
        registerView.ShowToast(fail);
    }
    @Override
    public void ShowError(String error) {
        registerView.ShowError(error);
    }
    @Override
    public void ShowToast(String toast) {
        registerView.ShowToast(toast);
    }

    @Override
    public void OnSuccess() {
        registerView.LoginSuccess();
    }

    @Override
    public void OnSuccessNoPersonalInfo() {
        registerView.LoginSuccessNoPersonalInfo();
    }

    @Override
    public void OnSuccessNoCompnyInfo() {
        registerView.LoginSuccessNoCompayInfo();
    }

    @Override
    public void showDialog() {
        registerView.showDialog();
    }

    @Override
    public void dismissDialog() {
        registerView.dismissDialog();
    }
}
