/*
 * Turns a chosen login screen type into an Intent and starts that activity from the caller's
 * context. Companion.create fixes the LoginType, the chained setters fill the public fields, and
 * launch() reads them once. It maps the type to an activity class, adds the clear-task flag, the
 * from-page extra and any params, and hands the intent to the callback. It then walks the context
 * to its Activity, and the for-result fields pick which start call runs. The static helpers
 * classify FromPage values and params without any instance.
 */
package com.velbeno.login.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import app.callback5.ActivityResultListener;

import com.velbeno.login.bind.AccountRiskCheckActivity;
import com.velbeno.login.bind.ResetAccountCheckActivity;
import com.velbeno.login.userlogin.activity.CaptchaResetPasswordActivity;
import com.velbeno.login.userlogin.activity.FullScreenLoginActivity;
import com.velbeno.login.userlogin.activity.GoogleLoginActivity;
import com.velbeno.login.userlogin.activity.HistoryOneKeyLoginActivity;
import com.velbeno.login.userlogin.activity.KwaiAppLoginActivity;
import com.velbeno.login.userlogin.activity.MultiLoginAccountSelectActivity;
import com.velbeno.login.userlogin.activity.MultiRetrieveAccountSelectActivity;
import com.velbeno.login.userlogin.activity.PhoneLoginActivity;
import com.velbeno.login.userlogin.activity.PhoneOneKeyLoginV4Activity;
import com.velbeno.login.userlogin.activity.RegisterUserInfoSettingActivity;
import com.velbeno.login.userlogin.activity.ResetSelectedAccountPasswordActivity;
import com.velbeno.login.userlogin.activity.RetrievePasswordActivity;
import com.velbeno.login.userlogin.activity.SetPasswordActivity;
import com.velbeno.login.userlogin.activity.SwitchAccountActivity;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;

import com.velbeno.utility.KLogger;

import kotlin.jvm.JvmStatic;

import loginmodel.LoginPageParams;

/**
 * Builder for starting a login screen: create it with Companion.create, call the setters,
 * then launch().
 */
public final class LoginPageLauncher {
    /**
     * Stateless holder of the create factory, so one shared instance serves every caller.
     */
    public static final Companion Companion = new Companion();
    /**
     * Must reach an Activity through ContextWrapper base contexts, or launch() throws even for a
     * plain start.
     */
    public Context context;
    /**
     * Receives the finished intent last, so anything it changes overrides the flag and extras that
     * launch() set.
     */
    public IntentCallback intentCallback;
    public LoginPageParams loginParam;
    /**
     * Only setRequestCode or setResultListener set this to true. No setter clears it. With only a
     * handler set, requestCode stays 0.
     */
    public boolean forResult = false;
    /**
     * Used by both for-result start calls and never by the plain start.
     */
    public int requestCode = 0;
    public ActivityResultListener resultHandler = null;
    /**
     * Picks the activity class in launch() but is not put into the intent, so PHONE_LOGIN and
     * EMAIL_LOGIN open the same activity and differ only by what the caller adds.
     */
    public LoginType loginType = LoginType.FULLSCREEN_LOGIN;
    /**
     * Sent as the key_login_from_page extra; the default UNIDENTIFIED counts as an entry page in
     * isEntryPage.
     */
    public FromPage fromPage = FromPage.UNIDENTIFIED;

    public interface IntentCallback {
        void onPrepareIntent(Intent intent);
    }

    public LoginPageLauncher() {
    }

    /**
     * Each value equals the constant's ordinal, 0 through 8, so getValue and ordinal() agree here.
     */
    public enum FromPage {
        UNIDENTIFIED(0),
        HISTORY_ONE_KEY(1),
        PHONE_ONE_KEY(2),
        KWAI_APP_ONE_KEY(3),
        PHONE_MAIL_LOGIN(4),
        FULL_SCREEN_LOGIN(5),
        DIALOG_HISTORY_ONE_KEY(6),
        DIALOG_PHONE_ONE_KEY(7),
        DIALOG_KWAI_APP_ONE_KEY(8);
        
        public final int value;

        FromPage(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    /**
     * These values are not the ordinals: EMAIL_LOGIN has ordinal 2 but value 5, GOOGLE_LOGIN has
     * value 3, and no constant uses 4, so read the numbers through getValue.
     */
    public enum LoginType {
        FULLSCREEN_LOGIN(1),
        PHONE_LOGIN(2),
        EMAIL_LOGIN(5),
        GOOGLE_LOGIN(3),
        HISTORY_ONE_KEY_LOGIN(6),
        KWAI_APP_LOGIN(7),
        CAPTCHA_RESET_PASSWORD(8),
        MULTI_LOGIN_ACCOUNT_SELECT(9),
        MULTI_RETRIEVE_ACCOUNT_SELECT(10),
        REGISTER_USER_INFO_SETTING(11),
        RETRIEVE_PASSWORD(12),
        RESET_SELECT_ACCOUNT_PASSWORD(13),
        SET_PASSWORD(14),
        SWITCH_ACCOUNT(15),
        PHONE_ONE_KEY_V4_LOGIN(16),
        RESET_ACCOUNT_CHECKING(17),
        ACCOUNT_RISK_CHECKING(18);
        
        public final int value;

        LoginType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Sets only loginType, and every other field keeps its default until a setter changes it;
         * a null type makes launch() throw NullPointerException at its switch once a context is
         * set.
         */
        public final LoginPageLauncher create(LoginType loginType) {
            LoginPageLauncher launcher = new LoginPageLauncher();
            launcher.loginType = loginType;
            return launcher;
        }
    }

    @JvmStatic
    public static final boolean isHistoryOneKeyPage(FromPage fromPage) {
        // True for HISTORY_ONE_KEY and for its DIALOG_ variant.
        return fromPage == FromPage.HISTORY_ONE_KEY || fromPage == FromPage.DIALOG_HISTORY_ONE_KEY;
    }

    @JvmStatic
    public static final boolean isEmbedded(LoginPageParams loginParam) {
        // Null params give false; otherwise only an mLoginSource of exactly 240 counts.
        return loginParam != null && loginParam.mLoginSource == 240;
    }

    @JvmStatic
    public static final boolean isEntryPage(FromPage fromPage) {
        // UNIDENTIFIED and the three DIALOG_ values count, so DIALOG_HISTORY_ONE_KEY is both an
        // entry page and a history one-key page.
        return fromPage == FromPage.UNIDENTIFIED || fromPage == FromPage.DIALOG_HISTORY_ONE_KEY || fromPage == FromPage.DIALOG_PHONE_ONE_KEY || fromPage == FromPage.DIALOG_KWAI_APP_ONE_KEY;
    }

    public final void launch() {
        Activity activity = null;
        Intent intent = null;
        if (this.context != null) {
            switch (this.loginType) {
                case FULLSCREEN_LOGIN:
                    intent = new Intent(this.context, FullScreenLoginActivity.class);
                    break;
                case PHONE_LOGIN:
                case EMAIL_LOGIN:
                    intent = new Intent(this.context, PhoneLoginActivity.class);
                    break;
                case GOOGLE_LOGIN:
                    intent = new Intent(this.context, GoogleLoginActivity.class);
                    break;
                case HISTORY_ONE_KEY_LOGIN:
                    intent = new Intent(this.context, HistoryOneKeyLoginActivity.class);
                    break;
                case KWAI_APP_LOGIN:
                    intent = new Intent(this.context, KwaiAppLoginActivity.class);
                    break;
                case CAPTCHA_RESET_PASSWORD:
                    intent = new Intent(this.context, CaptchaResetPasswordActivity.class);
                    break;
                case MULTI_LOGIN_ACCOUNT_SELECT:
                    intent = new Intent(this.context, MultiLoginAccountSelectActivity.class);
                    break;
                case MULTI_RETRIEVE_ACCOUNT_SELECT:
                    intent = new Intent(this.context, MultiRetrieveAccountSelectActivity.class);
                    break;
                case REGISTER_USER_INFO_SETTING:
                    intent = new Intent(this.context, RegisterUserInfoSettingActivity.class);
                    break;
                case RETRIEVE_PASSWORD:
                    intent = new Intent(this.context, RetrievePasswordActivity.class);
                    break;
                case RESET_SELECT_ACCOUNT_PASSWORD:
                    intent = new Intent(this.context, ResetSelectedAccountPasswordActivity.class);
                    break;
                case SET_PASSWORD:
                    intent = new Intent(this.context, SetPasswordActivity.class);
                    break;
                case SWITCH_ACCOUNT:
                    intent = new Intent(this.context, SwitchAccountActivity.class);
                    break;
                case PHONE_ONE_KEY_V4_LOGIN:
                    intent = new Intent(this.context, PhoneOneKeyLoginV4Activity.class);
                    break;
                case RESET_ACCOUNT_CHECKING:
                    intent = new Intent(this.context, ResetAccountCheckActivity.class);
                    break;
                case ACCOUNT_RISK_CHECKING:
                    intent = new Intent(this.context, AccountRiskCheckActivity.class);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Android applies FLAG_ACTIVITY_CLEAR_TASK only together with FLAG_ACTIVITY_NEW_TASK;
            // launch() does not add that flag, but the callback below can.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The enum is stored as a Serializable extra, so the receiving screen reads it back
            // under this key as a FromPage.
            intent.putExtra("key_login_from_page", this.fromPage);
            LoginPageParams loginParam = this.loginParam;
            // When the params are null, no KEY_LOGIN_PARAM extra is added at all, rather than a
            // null one.
            if (loginParam != null) {
                intent.putExtra("KEY_LOGIN_PARAM", loginParam);
            }
            IntentCallback intentCallback = this.intentCallback;
            if (intentCallback != null) {
                intentCallback.onPrepareIntent(intent);
            }
        }
        // The intent is null here only when context is null; logging does not stop the method, and
        // the walk below then finds no Activity and throws.
        if (intent == null) {
            KLogger.error("LoginPageLauncher", "登录页启动失败，context 为空！", null);
        }
        // Unwrap the context chain to find the hosting Activity
        Context context = this.context;
        // An Activity is itself a ContextWrapper, so the Activity test sits inside the wrapper
        // branch; the walk stops at the first context that is not a wrapper, and a null context
        // stops it at once.
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                break;
            } else if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            } else {
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        if (activity != null) {
            // Either for-result setter makes this true, so a request code set without a handler
            // takes the plain startActivityForResult branch.
            if (this.forResult) {
                ActivityResultListener resultHandler = this.resultHandler;
                // The handler is used only if the activity implements ActivityResultListener.Host.
                // Otherwise startActivityForResult runs and the handler is ignored.
                if (resultHandler != null && (activity instanceof ActivityResultListener.Host)) {
                    ((ActivityResultListener.Host) activity).startActivityForResult(intent, this.requestCode, resultHandler);
                    return;
                } else {
                    activity.startActivityForResult(intent, this.requestCode);
                    return;
                }
            }
            // A plain start goes through the original context, not the unwrapped Activity; context
            // cannot be null here, because a null context leaves activity null.
            Context context2 = this.context;
            if (context2 != null) {
                context2.startActivity(intent);
                return;
            }
            return;
        }
        // Reached by any context with no Activity in its chain; %s inserts the context's toString,
        // or null.
        String format = String.format("%s 中获取 Activity 失败，需要获取结果时，请传入正确的 Context!", Arrays.copyOf(new Object[]{this.context}, 1));
        throw new IllegalArgumentException(format.toString());
    }

    /**
     * The setters only store values and return this for chaining; nothing is checked until
     * launch().
     */
    public final LoginPageLauncher setContext(Context context) {
        this.context = context;
        return this;
    }

    public final LoginPageLauncher setFromPage(FromPage fromPage) {
        this.fromPage = fromPage;
        return this;
    }

    public final LoginPageLauncher setIntentCallback(IntentCallback intentCallback) {
        this.intentCallback = intentCallback;
        return this;
    }

    public final LoginPageLauncher setLoginParams(LoginPageParams loginParam) {
        this.loginParam = loginParam;
        return this;
    }

    /**
     * Also turns on forResult, so a request code of 0 still makes launch() start for result.
     */
    public final LoginPageLauncher setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        this.forResult = true;
        return this;
    }

    /**
     * Passing null still sets forResult, so launch() falls back to startActivityForResult with
     * requestCode.
     */
    public final LoginPageLauncher setResultListener(ActivityResultListener resultHandler) {
        this.resultHandler = resultHandler;
        this.forResult = true;
        return this;
    }
}
