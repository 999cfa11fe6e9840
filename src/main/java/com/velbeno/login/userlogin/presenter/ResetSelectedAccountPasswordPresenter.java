package com.velbeno.login.userlogin.presenter;

import android.view.View;
import android.widget.TextView;

import com.kwai.framework.model.user.User;
import com.kwai.kling.R;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.image.tools.HeadImageSize;

import java.util.HashMap;
import java.util.Map;

import app.account.login.AccountLoginRepository;
import app.error.ErrorConsumer;
import app.login.callback.LoginResultConsumer;
import avatar.AvatarLoader;
import schedulers.AppSchedulers;
import util.StringUtils2;
import util.ViewFinder;

/**
 * The new password of the account picked among several: the captcha reset's checks and
 * confirmation, for the picked user (shown with its avatar and name), whose password is reset
 * with the token info of the answer that named the accounts (AccountLoginRepository.loginWithCredentials);
 * the reset signs the account in and ends the page with the server's answer.
 */
public class ResetSelectedAccountPasswordPresenter extends ResetPasswordPresenter {
    public User user;
    public Map<String, String> tokens;
    public KwaiImageView avatarView;
    public TextView nameView;

    @Override
    public void doInject() {
        super.doInject();
        user = (User) inject("LOGIN_MULTI_SELECTED_USER_INFO");
        tokens = (Map<String, String>) injectOptional("LOGIN_MULTI_SELECTED_USER_TOKEN");
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        avatarView = (KwaiImageView) ViewFinder.findView(rootView, R.id.reset_account_avatar);
        nameView = (TextView) ViewFinder.findView(rootView, R.id.reset_account_name);
    }

    @Override
    public void onBind() {
        super.onBind();
        avatarView.setPlaceHolderImage(R.drawable.detail_avatar_secret);
        AvatarLoader.loadAvatar(avatarView, user, HeadImageSize.BIG, null, null);
        nameView.setText(user.getName());
    }

    @Override
    public void resetPassword() {
        String password = StringUtils2.textOf(passwordEditText).toString();
        new AccountLoginRepository()
                .loginWithCredentials(user.getId(), password, tokens == null ? new HashMap<>() : new HashMap<>(tokens))
                .observeOn(AppSchedulers.MAIN)
                .subscribe(new LoginResultConsumer(this), new ErrorConsumer());
    }
}
