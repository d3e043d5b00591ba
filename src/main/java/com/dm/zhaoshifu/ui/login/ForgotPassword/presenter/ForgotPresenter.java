/*
 * Connects the reset screen to ForgotModle. The forgot and getcode methods read the view's current
 * inputs and pass them to the model, with the presenter itself as the listener. The model's
 * callbacks are then forwarded to the view, where failures and plain messages both end in
 * ShowToast and errors go to ShowError.
 */
package com.dm.zhaoshifu.ui.login.ForgotPassword.presenter;

import com.dm.zhaoshifu.ui.login.ForgotPassword.modle.ForgotModle;
import com.dm.zhaoshifu.ui.login.ForgotPassword.view.ForgotPasswordView;

public class ForgotPresenter implements OnForgotListener, IForgotPresenter {
    private ForgotPasswordView forgotPasswordView;
    private ForgotModle registerModle;

    public ForgotPresenter(ForgotPasswordView forgotPasswordView) {
        this.forgotPasswordView = forgotPasswordView;
        this.registerModle = new ForgotModle();
    }

    @Override
    public void forgot() {
        // Arguments go in the order phone, code, password, which matches ForgotModle.Forgot's
        // parameters.
        registerModle.Forgot(forgotPasswordView.getUserName(), forgotPasswordView.getcode(),
                forgotPasswordView.getPassWord(), this);
    }

    @Override
    public void getcode() {
        registerModle.GetCode(forgotPasswordView.getCodeView(), forgotPasswordView.getUserName(), this);
    }

    @Override
    public void OnSuccess() {
        forgotPasswordView.ForgotPassword();
    }

    @Override
    public void ShowFailure(String fail) {
        forgotPasswordView.ShowToast(fail);
    }

    @Override
    public void ShowError(String error) {
        forgotPasswordView.ShowError(error);
    }

    @Override
    public void ShowToast(String toast) {
        forgotPasswordView.ShowToast(toast);
    }
}
