package com.velbeno.login.userlogin.fragment;

import com.velbeno.gifshow.log.utils.ExceptionHandler;

import app.account2.AccountApi;
import app.context.AppContextHolder;
import app.login.ui.LoginDialogConfirmCallback;
import service.ServiceLocator;
import unnamed.RxUtils;

/**
 * A password check sent from a password dialog: a right password ends the dialog as confirmed
 * (LoginDialogConfirmCallback); a failed check is told (ExceptionHandler) and the dialog stays.
 */
public class LoginDialogFragmentHost {
    public final LogoutDialogFragment dialogFragment;

    public LoginDialogFragmentHost(LogoutDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    public void checkPassword(String password) {
        RxUtils.applySchedulers(((AccountApi) ServiceLocator.get(1559932927)).checkPassword(AppContextHolder.sid, password))
                .subscribe(new LoginDialogConfirmCallback(this),
                        throwable -> ExceptionHandler.handleException(AppContextHolder.context, throwable));
    }
}
