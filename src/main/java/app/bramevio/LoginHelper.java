/*
 * Gates actions behind login and runs a follow-up once the user is logged in. requireLogin,
 * loginOrRun and loginWithSource run onSuccess at once when already logged in; otherwise they open
 * the one-key login page with request code 102 and a LoginResultCallback. That callback refreshes
 * user state, reports the login, runs the matching runnable and reports a page-show event.
 * loginWithCallback and logout go through LoginService and finish in VipResetConsumer, which
 * clears cached VIP fields and posts ReloadEvent. A static initializer registers a listener that
 * clears loginPending after a successful login.
 */
package app.bramevio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.util.rx.RxBus;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.callback5.ActivityResultListener;
import app.valmedex.ValmeDexApiFactory;
import app.context.AppContextHolder;
import storage.KeyValueStore;
import user.session.AccountHolder;
import user.session.ReloadEvent;
import home.HomeTracker;
import loginapi.LoginService;
import app.login4.LoginHost;
import loginlistener.LoginListener;
import loginmodel.LoginPageParams;
import network.ResponseMapper;
import oaid.OaidHelper;
import app.evmero.report.EvmeroLogger;
import app.exception.AppContext;
import retry.RetryWithDelay;
import service.ServiceLocator;
import klingsession.SessionManager;
import app.toast2.ToastUtil;
import util.ActivityUtil;

public final class LoginHelper {
    public static final LoginHelper INSTANCE = new LoginHelper();
    /**
     * Cleared by the login listener registered in the static initializer whenever a login
     * succeeds.
     */
    public static boolean loginPending = false;
    @Nullable
    public static Activity topActivity;

    public final boolean isLogined() {
        Object result1 = PatchProxy.apply(this, LoginHelper.class, "2");
        if (result1 != PatchProxyResult.class) {
            return (Boolean) result1;
        }
        return QCurrentUser.me().isLogined();
    }

    /**
     * Same as loginOrRun with no failure runnable, so a cancelled login does nothing for the
     * caller.
     */
    public final void requireLogin(@NotNull Context context, @Nullable Runnable onSuccess) {
        if (PatchProxy.applyVoidTwoRefs(context, onSuccess, this, LoginHelper.class, "3")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        loginOrRun(context, onSuccess, null);
    }

    public final void loginOrRun(@NotNull Context context, @Nullable Runnable onSuccess, @Nullable Runnable onFailer) {
        if (PatchProxy.applyVoidThreeRefs(context, onSuccess, onFailer, this, LoginHelper.class, "4")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // When the user is already logged in, only onSuccess runs, synchronously on the caller's
        // thread, and onFailer is ignored.
        if (isLogined()) {
            if (onSuccess != null) {
                onSuccess.run();
                return;
            }
            return;
        }
        ((LoginHost) ServiceLocator.get(-1712118428)).showOneKeyLogin(context, 102, new LoginPageParams.Builder().build(), new LoginResultCallback(onSuccess, onFailer));
    }

    /**
     * Like requireLogin, but the login page records source as the page it was opened from.
     */
    public final void loginWithSource(@NotNull Context context, @NotNull String source, @Nullable Runnable onSuccess) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        if (isLogined()) {
            if (onSuccess != null) {
                onSuccess.run();
            }
            return;
        }
        LoginPageParams params = new LoginPageParams.Builder().build();
        // Only the source page differs from requireLogin. It is set on the built params object,
        // and no failure runnable is passed.
        params.mSourcePage = source;
        ((LoginHost) ServiceLocator.get(-1712118428)).showOneKeyLogin(context, 102, params, new LoginResultCallback(onSuccess, null));
    }

    /**
     * refreshUserInfo only decides whether VipResetConsumer shows its toast. The VIP reset and
     * ReloadEvent happen either way.
     */
    public final void loginWithCallback(@NotNull Activity activity, boolean refreshUserInfo) {
        if (PatchProxy.applyVoidObjectBoolean(LoginHelper.class, "6", this, activity, refreshUserInfo)) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        ((LoginService) ServiceLocator.get(1632950606)).login(activity, new VipResetConsumer<>(refreshUserInfo, activity));
    }

    /**
     * Logs out through the login plugin; like loginWithCallback, VipResetConsumer then clears the
     * cached VIP state and posts ReloadEvent; without its toast, which tells how a login went
     * (the drawer's Sign out showed "Log in").
     */
    public final void logout(@NotNull Activity activity, boolean refreshUserInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        ((LoginService) ServiceLocator.get(1632950606)).logout(activity, new VipResetConsumer<>(false, activity));
    }

    /**
     * Result listener for the one-key login page. It ignores requestCode, resultCode and data, and
     * decides from QCurrentUser.ME whether the login went through.
     */
    public static final class LoginResultCallback implements ActivityResultListener {
        public final Runnable onFailure;
        public final Runnable onSuccess;

        public LoginResultCallback(Runnable runnable, Runnable runnable2) {
            this.onSuccess = runnable;
            this.onFailure = runnable2;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            if (PatchProxy.applyVoidIntIntObject(LoginResultCallback.class, "1", this, requestCode, resultCode, data)) {
                return;
            }
            // Post-login work runs only when the user is now logged in. In order, it posts the
            // account id, clears HomeTracker, refreshes member and user info, starts the trace
            // call and then syncs the session.
            if (QCurrentUser.ME.isLogined()) {
                RxBus rxBus = RxBus.INSTANCE;
                String id = QCurrentUser.ME.getId();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                rxBus.post(new AccountHolder(id));
                HomeTracker.INSTANCE.clear();
                ValmeDexUserCenter valmeDexUserCenter = ValmeDexUserCenter.INSTANCE;
                valmeDexUserCenter.refreshMemberInfo();
                valmeDexUserCenter.updateUserInfo(null);
                LoginHelper loginHelper = LoginHelper.INSTANCE;
                NoOpSuccessRunnable success = NoOpSuccessRunnable.instance;
                // Both runnables are no-ops, so the trace call's outcome has no effect beyond
                // LoginResultConsumer's log line. The trace is skipped only when PatchProxy
                // supports LoginHelper and slot "7" handles it.
                NoOpFailureRunnable failure = NoOpFailureRunnable.instance;
                // Reports the login to the server.
                if (!PatchProxy.isSupport(LoginHelper.class)
                        || !PatchProxy.applyVoidFourRefs(null, Boolean.FALSE, success, failure, loginHelper, LoginHelper.class, "7")) {
                    // The call runs on the io scheduler. Errors pass through RetryWithDelay(3,
                    // 1000L) before reaching ErrorRunnableConsumer. With refreshUserInfo false and
                    // a null activity, LoginResultConsumer never calls loginWithCallback.
                    ValmeDexApiFactory.getService().traceAccountLogin(AppContextHolder.deviceId, false)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .map(new ResponseMapper<>())
                            .retryWhen(new RetryWithDelay(3, 1000L))
                            .subscribe(new LoginResultConsumer<>(false, null, success), new ErrorRunnableConsumer<>(failure));
                }
                // The trace is subscribed on the io scheduler, so the sync runs right after it
                // starts, without waiting for it to finish.
                SessionManager.INSTANCE.sync();
            }
            // Login state is read again after the work above. onSuccess needs a logged-in user and
            // onFailure a logged-out one, and each condition is checked on its own.
            boolean islogined = QCurrentUser.ME.isLogined();
            Runnable runnable = this.onSuccess;
            if (islogined && runnable != null) {
                runnable.run();
            }
            if (!QCurrentUser.ME.isLogined()) {
                Runnable runnable2 = this.onFailure;
                if (runnable2 != null) {
                    runnable2.run();
                }
            }
            // Reporting needs a topActivity. The map carries did, package_name and oaid, plus uid
            // when logged in. A new registration reports REGISTER_RESULT; any other result, a
            // failed login included, reports LOGIN_RESULT.
            Activity activity = LoginHelper.topActivity;
            if (activity != null) {
                HashMap hashMap = new HashMap();
                hashMap.put("did", AppContextHolder.deviceId);
                hashMap.put("package_name", AppContextHolder.packageName);
                hashMap.put("oaid", OaidHelper.getOaid());
                if (QCurrentUser.ME.isLogined()) {
                    hashMap.put("uid", QCurrentUser.ME.getId());
                }
                if (QCurrentUser.ME.isNewRegisterUser()) {
                    EvmeroLogger.reportPageShow(LoginHelper.topActivity, "REGISTER_RESULT", hashMap);
                } else {
                    EvmeroLogger.reportPageShow(LoginHelper.topActivity, "LOGIN_RESULT", hashMap);
                }
            }
        }

        /**
         * Empty runnables used as the trace call's completion and error callbacks.
         */
        public static final class NoOpFailureRunnable implements Runnable {
            public static final NoOpFailureRunnable instance = new NoOpFailureRunnable();

            @Override
            public void run() {
            }
        }

        public static final class NoOpSuccessRunnable implements Runnable {
            public static final NoOpSuccessRunnable instance = new NoOpSuccessRunnable();

            @Override
            public void run() {
            }
        }
    }

    /**
     * Consumer handed to LoginService.login and logout. For each result it may show a toast, then
     * resets cached VIP state and posts ReloadEvent.
     */
    public static final class VipResetConsumer<T> implements io.reactivex.functions.Consumer {
        public final Activity activity;
        public final boolean shouldRefresh;

        public VipResetConsumer(boolean z, Activity activity) {
            this.shouldRefresh = z;
            this.activity = activity;
        }

        @Override
        public void accept(Object o) {
            if (PatchProxy.applyVoidOneRefs((Boolean) o, this, VipResetConsumer.class, "1")) {
                return;
            }
            if (this.shouldRefresh) {
                // The toast text depends on whether the activity is still alive: R.string.login if
                // it is, R.string.login_2 otherwise.
                ToastUtil.show(R.style.task_submit_toast, ActivityUtil.isAlive(this.activity) ? AppContext.getString(R.string.login) : AppContext.getString(R.string.login_2));
            }
            // Clears the cached VIP state of the user center.
            ValmeDexUserCenter valmeDexUserCenter = ValmeDexUserCenter.INSTANCE;
            // Slot "21" of ValmeDexUserCenter can replace this reset. Otherwise points and extend
            // count go to 0, and type and time go to "".
            if (!PatchProxy.applyVoid(valmeDexUserCenter, ValmeDexUserCenter.class, "21")) {
                KeyValueStore keyValueStore = KeyValueStore.instance;
                keyValueStore.put("valmedex_user_point", 0);
                keyValueStore.put("valmedex_vip_type", "");
                keyValueStore.put("vip_experience_extend_count", 0);
                keyValueStore.putString("valmedex_vip_time", "");
                ValmeDexUserCenter.vipInfoLoaded = false;
            }
            // ReloadEvent is posted even when slot "21" took over the reset.
            RxBus.INSTANCE.post(new ReloadEvent());
        }
    }

    static {
        ((LoginService) ServiceLocator.get(1632950606)).addListener(new LoginListener() {
            @Override
            public void onLoginFailure() {
            }

            @Override
            public void onLoginSuccess() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }
                // The listener is registered once, when LoginHelper is loaded. Every successful
                // login through LoginService clears the flag, while failures leave it unchanged.
                LoginHelper.loginPending = false;
            }
        });
    }
}
