/*
 * Drives a screen where the user picks one of two accounts and logs in with it. onCreate takes the
 * users, tokens and fragment from injection, doBindView finds the views, and onBind wires the
 * clicks and highlights the first account, so the three must run in that order. Avatar taps change
 * the shared selected state through highlightAccount. The confirm button reads that state and
 * calls loginAccount, whose callback reports the result and finishes the activity on success or
 * error.
 */
package app.login.multiuser;

import util.ViewFinder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.TextView;

import app.exception.AppContext;
import app.feed.ToastHelper;
import app.login.platform.PlatformLogin;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kwai.framework.model.user.User;
import com.kwai.framework.network.access.exception.AntispamException;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.log.LogManager;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.login.userlogin.fragment.MultiLoginAccountSelectFragment;
import com.velbeno.widget.selector.view.SelectShapeImageView;

import callback.LoginCallback;

import accountmodel.LoginResponse;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import login4.RoundGradientFactory;

import clicks.ViewClicks;

import app.context.AppContextHolder;

import service.ServiceLocator;

import stat.StatLogger;

public class MultiLoginAccountSelectPresenter extends PresenterV2 {

    public List<User> users;
    public Map<String, String> tokens;
    public String phone;
    public int loginSource;

    public View avatarOneLayout;
    public View avatarTwoLayout;

    public SelectShapeImageView selectOneIcon;
    public SelectShapeImageView selectTwoIcon;

    public View confirmButton;
    public TextView nameOne;
    public TextView nameTwo;
    public View closeButton;
    public ShapeDrawable selectedDrawable;

    public MultiLoginAccountSelectFragment fragment;
    public View rootView;
    public View avatarOneContainer;
    public View avatarTwoContainer;

    @Override
    public void onCreate() {
        // When PatchProxy.applyVoid returns true, the rest of the method is skipped; each method
        // here opens with the same check, each with its own string key.
        if (PatchProxy.applyVoid(this, MultiLoginAccountSelectPresenter.class, "1")) {
            return;
        }
        // Other code reads this list at index 0 and 1, so it must hold at least two users; the
        // token map is passed whole to the login call.
        users = (List<User>) inject("LOGIN_MULTI_USER_INFO");
        tokens = (Map<String, String>) inject("LOGIN_MULTI_USER_TOKEN");
        phone = (String) inject("LOGIN_MULTI_USER_PHONE");
        // Casting the injected object to int unboxes it, so a missing value throws a
        // NullPointerException here.
        loginSource = (int) inject("LOGIN_MULTI_USER_LOGIN_SOURCE");
        fragment = (MultiLoginAccountSelectFragment) inject("FRAGMENT");
    }

    @Override
    public void doBindView(View rootView) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, MultiLoginAccountSelectPresenter.class, "2")) {
            return;
        }
        // Only the lookups happen here; onBind attaches listeners and backgrounds and relies on
        // every one of these fields being set.
        avatarOneLayout = ViewFinder.findView(rootView, R.id.avatar_layout_one);
        avatarTwoLayout = ViewFinder.findView(rootView, R.id.avatar_layout_two);
        selectOneIcon = (SelectShapeImageView) ViewFinder.findView(rootView, R.id.user_select_one_icon);
        selectTwoIcon = (SelectShapeImageView) ViewFinder.findView(rootView, R.id.user_select_two_icon);
        confirmButton = ViewFinder.findView(rootView, R.id.valmedex_user_choose_confirm);
        nameOne = (TextView) ViewFinder.findView(rootView, R.id.user_name_one);
        nameTwo = (TextView) ViewFinder.findView(rootView, R.id.user_name_two);
        closeButton = ViewFinder.findView(rootView, R.id.account_select_close_icon);
        this.rootView = ViewFinder.findView(rootView, R.id.root_view);
        avatarOneContainer = ViewFinder.findView(rootView, R.id.avatar_layout_one_container);
        avatarTwoContainer = ViewFinder.findView(rootView, R.id.avatar_layout_two_container);
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, MultiLoginAccountSelectPresenter.class, "3")) {
            return;
        }
        // throttleFirst passes the first tap and drops further taps on the same avatar for two
        // seconds, so rapid taps cause one highlight.
        ViewClicks.clicks(avatarOneLayout).throttleFirst(2, TimeUnit.SECONDS).subscribe(new SelectFirstConsumer(this));
        ViewClicks.clicks(avatarTwoLayout).throttleFirst(2, TimeUnit.SECONDS).subscribe(new SelectSecondConsumer(this));
        confirmButton.setOnClickListener(new AccountSelectClickListener(this));
        // The gradient border shared by both containers is built from two color resources and two
        // dp sizes converted to pixels.
        selectedDrawable = RoundGradientFactory.INSTANCE
                .createRoundRectDrawable(new int[]{AppContext.getColor(2131102814), AppContext.getColor(2131102815)}, AppContext.dpToPx(12.0F), AppContext.dpToPx(1.0F));
        // This must come after selectedDrawable is built, or the first container would get a null
        // background; it also makes the first account the default choice.
        highlightAccount(true);
        closeButton.setOnClickListener(new CancelClickListener(this));
        rootView.setOnClickListener(new CloseClickListener(this));
    }

    /**
     * Sets the selected flag on one avatar layout, name and icon, clears it on the other set, and
     * moves the gradient background to the chosen container; true picks the first account.
     * Afterwards exactly one layout is selected, which AccountSelectClickListener depends on.
     */
    public final void highlightAccount(boolean first) {
        if (PatchProxy.applyVoidBoolean(MultiLoginAccountSelectPresenter.class, "4", this, first)) {
            return;
        }
        if (first) {

            avatarOneLayout.setSelected(true);
            avatarTwoLayout.setSelected(false);
            nameOne.setSelected(true);
            nameTwo.setSelected(false);
            selectOneIcon.setSelected(true);
            selectTwoIcon.setSelected(false);
            avatarOneContainer.setBackground(selectedDrawable);
            avatarTwoContainer.setBackground(null);
        } else {
            avatarOneLayout.setSelected(false);
            avatarTwoLayout.setSelected(true);
            nameOne.setSelected(false);
            nameTwo.setSelected(true);
            selectOneIcon.setSelected(false);
            selectTwoIcon.setSelected(true);
            avatarOneContainer.setBackground(null);
            avatarTwoContainer.setBackground(selectedDrawable);
        }
    }

    /**
     * Starts a login for the given user. A progress dialog stays up until a callback dismisses it,
     * and the user id and the whole token map go to the platform login service. Failure and cancel
     * leave the activity open, so the user can choose again.
     */
    public void loginAccount(User user) {
        if (PatchProxy.applyVoidOneRefs(user, this, MultiLoginAccountSelectPresenter.class, "5")) {
            return;
        }
        ProgressFragment progressFragment = new ProgressFragment();
        progressFragment.show(fragment.getFragmentManager(), "multiloginAccountLoading");

        reportClick(user);

        PlatformLogin platformLogin = (PlatformLogin) ServiceLocator.getService(7);
        platformLogin.login(getActivity(), user.getId(), tokens, false, new LoginCallback() {

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (PatchProxy.applyVoidIntObject(getClass(), "1", this, errorCode, errorMessage)) {
                    return;
                }
                // On failure the message from the service is shown as a toast and the dialog is
                // closed; nothing is reported and the screen stays open.
                ToastHelper.INSTANCE.showSuccessToast(errorMessage);
                progressFragment.dismiss();
            }

            @Override
            public void onRetry(String platform) {
                if (PatchProxy.applyVoidOneRefs(platform, this, getClass(), "4")) {
                    return;
                }
                // The dialog is dismissed before the recursive call, because the nested
                // loginAccount shows a new one and logs another choose_account click for the same
                // user.
                progressFragment.dismiss();
                loginAccount(user);
            }

            @Override
            public void onCancel(String platform) {
                if (PatchProxy.applyVoidOneRefs(platform, this, getClass(), "5")) {
                    return;
                }
                progressFragment.dismiss();
                // A cancel reports result type 9 and leaves the activity open.
                reportLogin(9, user);
            }

            @Override
            public void onSuccess(LoginResponse response) {
                if (PatchProxy.applyVoidOneRefs(response, this, getClass(), "2")) {
                    return;
                }
                progressFragment.dismiss();
                reportLogin(7, user);
                // The caller gets RESULT_OK with the platform extra "phone" and the LoginResponse,
                // and then the activity closes.
                Intent intent = new Intent();
                intent.putExtra("platform", "phone");
                intent.putExtra("response", response);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }

            @Override
            public void onError(Throwable th) {
                if (PatchProxy.applyVoidOneRefs(th, this, getClass(), "3")) {
                    return;
                }
                progressFragment.dismiss();
                reportLogin(8, user);
                // An AntispamException skips the shared exception handler; every other error goes
                // through it before the activity ends with RESULT_CANCELED.
                if (!(th instanceof AntispamException)) {
                    ExceptionHandler.handlePendingActivityException(
                            AppContextHolder.context, th);
                }
                getActivity().setResult(Activity.RESULT_CANCELED);
                getActivity().finish();
            }
        });
    }

    /**
     * Logs a choose_account click through the hosting fragment, with a content package that
     * carries the chosen user's id.
     */
    void reportClick(User user) {
        if (PatchProxy.applyVoidOneRefs(user, this, MultiLoginAccountSelectPresenter.class, "6")) {
            return;
        }
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        ClientContent.UserPackage userPackage = new ClientContent.UserPackage();
        userPackage.identity = user.getId();
        contentPackage.userPackage = userPackage;
        fragment.logClickEvent("choose_account", 1350, contentPackage);
    }

    /**
     * Builds a LOGIN_OR_SIGNUP stat event with the given result type (loginAccount passes 7 on
     * success, 8 on error and 9 on cancel) and a package holding the user id and bind platform 2,
     * then logs it through LogManager with the fragment.
     */
    public void reportLogin(int resultType, User user) {
        if (PatchProxy.applyVoidIntObject(MultiLoginAccountSelectPresenter.class, "7", this, resultType, user)) {
            return;
        }
        StatLogger statPackage = StatLogger.create(resultType, "LOGIN_OR_SIGNUP");
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        ClientContent.UserPackage userPackage = new ClientContent.UserPackage();
        ClientContent.ThirdPartyBindPackage thirdPartyBindPackage = new ClientContent.ThirdPartyBindPackage();
        thirdPartyBindPackage.platform = 2;
        userPackage.identity = user.getId();
        contentPackage.thirdPartyBindPackage = thirdPartyBindPackage;
        contentPackage.userPackage = userPackage;
        LogManager logManager   = (LogManager) ServiceLocator.getService(1261527171);
        statPackage.setContentPackage(contentPackage);
        logManager.logEvent("", statPackage, fragment);
    }

}
