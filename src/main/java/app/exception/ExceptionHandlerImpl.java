/*
 * Turns failures from network calls and local storage into user feedback and error reports. The
 * entry points handleWithListener, handleQuietly and handleWithView unwrap the throwable and route
 * it by type. Server errors with a code go through the re-login check and then get a toast chosen
 * from a code table or from the server message, while HTTP, network and disk errors get fixed
 * toasts. The outcome of each toast attempt is passed to logEvent. The reloginEnabled latch is
 * shared across all calls, so once a re-login dialog is shown no other appears until reset() runs.
 * reportException is separate: it serialises crash details into a client exception event.
 */
package app.exception;

import aegon.chrome.net.NetworkException;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.common.base.Throwables;
import com.valmedex.ValmeDexException;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.async.AsyncExecutor;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.framework.cache.CacheManager;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.log.LogManager;
import com.velbeno.gifshow.log.utils.ExceptionReporter;
import com.velbeno.gifshow.util.DiskNoSpaceRunnable;
import com.velbeno.gifshow.widget.popup.KwaiDialogOption;
import com.velbeno.retrofit.model.KwaiException;
import com.velbeno.utility.SystemUtil;

import service.ServiceLocator;
import account.LoginNavigator;
import loginapi.LoginService;
import logging.AppLogger;
import app.context.AppContextHolder;
import json.JsonSerializer;
import app.crash.model.CrashInfo;
import app.crash.model.DefaultCrashInfo;
import com.kwai.performance.stability.crash.monitor.util.CrashInfoCollector;
import app.diffinfo.KeyConfig;
import app.diffinfo.KeyConfigManager;
import app.welnenix.ErrorUtils;
import app.feed.ToastHelper;
import app.log.report.EventLogUtils;
import app.log.report.LogSession;
import app.startup2.LogOptFlag;
import app.monitor2.MonitorConstants;
import app.cache.disk.CacheSizePreferences;
import util.MainThreadRunner;
import error.report.ErrorAction;
import error.report.ReportNoUiHintTask;
import popup.dialog.DialogViewCallback;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ConnectTimeoutException;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

/**
 * 处理服务器各种返回的 Exception
 */
public class ExceptionHandlerImpl implements ExceptionReporter {
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Server error codes that handleThrowable treats as handled without a dialog, a toast or a log
     * entry.
     */
    @NotNull
    public static final List<Integer> ignoredErrorCodes = kotlin.collections.CollectionsKt.listOf(new Integer[]{63, 64, 705});

    /**
     * Codes whose toast text comes from string resources instead of the server message; two of the
     * codes share the same resource.
     */
    @NotNull
    public static final Map<Integer, String> errorMessages = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to(100110001, AppContext.getString(R.string.exception_error_messages)), kotlin.TuplesKt.to(100110131, AppContext.getString(R.string.exception_3)), kotlin.TuplesKt.to(100110140, AppContext.getString(R.string.exception_4)), kotlin.TuplesKt.to(100110004, AppContext.getString(R.string.exception_5)), kotlin.TuplesKt.to(100110146, AppContext.getString(R.string.exception_4)));

    /**
     * Only these codes can open the re-login dialog, and only code 109 can also schedule it from
     * quiet handling.
     */
    @NotNull
    public static final List<Integer> reloginErrorCodes = kotlin.collections.CollectionsKt.listOf(new Integer[]{109, 6002});

    /**
     * Shared reporter for UI-hint events written here and, through ReportNoUiHintTask, for no-hint
     * events.
     */
    @NotNull
    public static final error.report.ExceptionReporter logger = new error.report.ExceptionReporter("ExceptionHandler");

    public long timestamp;

    /**
     * One-shot latch. It goes false once a re-login dialog is shown, so a burst of failing
     * requests gives a single dialog. Only reset() sets it back to true.
     */
    public boolean reloginEnabled = true;

    @Override
    public void reset() {
        this.reloginEnabled = true;
    }

    @Override
    public boolean handleWithView(@Nullable Throwable t, @Nullable View view) {
        KwaiException kwaiException;
        // Finds a server exception either as the throwable itself or as its root cause. Anything
        // else is left to the caller by returning false.
        if (t == null || (kwaiException = (KwaiException) ThrowableUtil.castThrowable(t, KwaiException.class)) == null) {
            return false;
        }
        // Only the re-login path is tried here, so other server codes return false even when a
        // server exception is found.
        return showReloginDialog(kwaiException, view);
    }

    public final void reportElementClick(String element, int action) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = element;
        elementPackage.type = 1;
        elementPackage.action = action;
        float unused = EventLogUtils.randomFloat;
    }

    public final void relogin(KwaiException e) {
        Activity topActivity = ActivityContext.getInstance().getTopActivity();
        // With no logged-in user, the login page opens directly. Otherwise logout runs first and
        // the login page opens from the logout consumer. In both cases the top activity must be a
        // GifshowActivity.
        if (!QCurrentUser.ME.isLogined()) {
            if (topActivity instanceof GifshowActivity) {
                startLoginActivity(topActivity, e);
            }
        } else {
            ((LoginService) ServiceLocator.get(1632950606)).logout(topActivity, new ExceptionHandlerImpl$relogin$1<>(topActivity, this, e));
        }
    }

    /**
     * Returns false for codes outside reloginErrorCodes. Otherwise it returns whether a dialog was
     * shown. The retry button below is rewired even when no dialog is shown.
     */
    public final boolean showReloginDialog(KwaiException e, View view) {
        if (!reloginErrorCodes.contains(Integer.valueOf(e.getErrorCode()))) {
            return false;
        }
        TextView textView = null;
        Activity topActivity = ActivityContext.getInstance().getTopActivity();
        // A dialog is shown only while the latch is open and the top activity is a
        // GifshowActivity.
        boolean showDialog = this.reloginEnabled && (topActivity instanceof GifshowActivity);
        if (showDialog) {
            KSDialog.Builder dialogBuilder = new KSDialog.Builder(topActivity);
            dialogBuilder.setDialogOption(KwaiDialogOption.DEFAULT);
            dialogBuilder.setPositiveText(R.string.exception_theme_res_id);
            // This first message is always replaced by the empty-message check further down.
            String message = e.getMessage();
            if (message == null) {
                message = "";
            }
            dialogBuilder.setMessage(message);
            dialogBuilder.setTitleRes(R.string.exception_title);
            dialogBuilder.setNegativeText(R.string.cancel);
            dialogBuilder.setPositiveListener(new DialogViewCallback() {
                @Override
                public final void onAction(KSDialog dialog, View clickedView) {
                    // Continue runs the full logout-then-login flow for the same exception.
                    relogin(e);
                    reportElementClick("continue_relogin", 997);
                }
            });
            dialogBuilder.setCancelListener(new PopupInterface.OnCancelListener() {
                @Override
                public final void onCancel(Popup popup, int reason) {
                    reportElementClick("cancel_relogin", 996);
                }
            });
            // Example: a null or "" server message shows the default resource text; any other
            // message shows the server text.
            if (TextUtils.isEmpty(e.getMessage())) {
                dialogBuilder.setMessageRes(R.string.exception_message);
            } else {
                String message3 = e.getMessage();
                dialogBuilder.setMessage(message3 == null ? "" : message3);
            }
            ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
            elementPackage.action = 995;
            elementPackage.name = "app_general_show_relogin_dialog";
            ClientEvent.ShowEvent showEvent = new ClientEvent.ShowEvent();
            showEvent.type = 4;
            showEvent.elementPackage = elementPackage;
            showEvent.contentPackage = null;
            float unused = EventLogUtils.randomFloat;
            dialogBuilder.show();
            // Records the shown dialog as a UI hint together with the server code, e.g. apiCode
            // "109".
            logger.onErrorWithUIHint(new ErrorAction.DialogAction("NeedLogin"), "ApiError", kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("apiCode", String.valueOf(e.getErrorCode()))));
            // The latch is closed only after a dialog is shown, so a non-Gifshow top activity
            // leaves it open for a later try.
            this.reloginEnabled = false;
        }
        if (view != null) {
            // The caller's error view gets its retry button relabelled and rewired to start
            // re-login, so the user can still re-login after the latch has closed.
            textView = (TextView) view.findViewById(R.id.retry_btn);
            if (textView != null) {
                textView.setText(R.string.exception_title);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clickedView) {
                        relogin(e);
                    }
                });
            }
        }
        return showDialog;
    }

    public final boolean showErrorToast(ExceptionReporter.ExceptionFilter filter, String message) {
        ToastHelper toastHelper;
        // A filter that claims the message, or a null or blank message, skips the toast and
        // returns false. Example: with a null filter and the message "x", "x" is shown while the
        // app is in the foreground.
        if ((filter == null || !filter.isHandled(message)) && ((message == null || kotlin.text.StringsKt.isBlank(message)) ^ true)) {
            if (ActivityContext.getInstance().isAppOnForeground()) {
                // Two exact server messages are swapped for fixed replacement texts; any other
                // message is shown as it is.
                if (TextUtils.equals(message, "验证码错误")) {
                    ToastHelper.INSTANCE.showSuccessToast("验证码错误, 请重新输入");
                } else if (TextUtils.equals(message, "验证失败")) {
                    toastHelper = ToastHelper.INSTANCE;
                    String string = AppContext.getString(R.string.login_failure_show_success_toast_2);
                    toastHelper.showSuccessToast(string);
                } else {
                    toastHelper = ToastHelper.INSTANCE;
                    toastHelper.showSuccessToast(message);
                }
                // True means a toast was shown, and logEvent uses that to choose between the
                // UI-hint report and the no-hint report.
                return true;
            }
            // In the background nothing is shown and false is returned, so the caller's outcome is
            // reported as no-hint.
            AppLogger.getInstance().info("ExceptionHandler", "App is in background, ignore alert toast: " + message);
        }
        return false;
    }

    public final void startLoginActivity(Activity activity, KwaiException e) {
        // The exception is not read; only the activity decides where the login page starts.
        LoginNavigator.INSTANCE.openLoginPage(activity);
    }

    @Override
    public boolean handleWithListener(@NotNull Context context, @Nullable Throwable e, @Nullable ExceptionReporter.ExceptionFilter listener) {
        // Any throwable raised while handling is swallowed and reported as not handled, so error
        // handling never throws into the caller.
        try {
            return handleThrowable(context, e, listener, false);
        } catch (Throwable th) {
            return false;
        }
    }

    @Override
    public boolean handleQuietly(@NotNull Context c, @Nullable Throwable e) {
        try {
            // Quiet mode differs only for server exceptions. There is no immediate dialog, only a
            // delayed attempt for code 109.
            return handleThrowable(c, e, (ExceptionReporter.ExceptionFilter) null, true);
        } catch (Throwable th) {
            return false;
        }
    }

    public final void logEvent(boolean handled, ErrorAction errorAction, String errorType, Map<String, String> extra) {
        // A shown hint is logged at once. Otherwise the no-hint report is submitted to
        // AsyncExecutor with the current log session id, or null when there is no session.
        if (handled) {
            logger.onErrorWithUIHint(errorAction, errorType, extra);
            return;
        }
        error.report.ExceptionReporter reporter = logger;
        LogManager logManager = (LogManager) ServiceLocator.get(1261527171);
        LogSession session = logManager.getSession();
        String sessionId = session != null ? session.sessionId : null;
        AsyncExecutor.submit(new ReportNoUiHintTask(sessionId, errorType, reporter, extra, logManager));
    }

    public final boolean handleThrowable(Context context, Throwable e, ExceptionReporter.ExceptionFilter listener, boolean quietly) {
        if (e == null) {
            return false;
        }
        // The original wrapper is logged before unwrapping, so the full cause chain stays in the
        // log.
        AppLogger.getInstance().error("ExceptionHandler", "handleException: ", e);
        try {
            // Routing below uses the root cause. Guava throws IllegalArgumentException on a
            // looping cause chain, and in that case the outer throwable is kept.
            Throwable rootCause = Throwables.getRootCause(e);
            e = rootCause;
        } catch (IllegalArgumentException e2) {
        }
        boolean handled = false;
        // Every server exception returns true, even when its code is ignored or no toast follows.
        if (e instanceof KwaiException) {
            KwaiException kwaiException = (KwaiException) e;
            int errorCode = kwaiException.getErrorCode();
            // Ignored codes skip all feedback and logging. Example: code 705 goes straight to
            // return true.
            if (!ignoredErrorCodes.contains(Integer.valueOf(errorCode))) {
                if (!quietly) {
                    handled = showReloginDialog(kwaiException, (View) null);
                } else if (kwaiException.getErrorCode() != 109 || !this.reloginEnabled) {
                    handled = false;
                } else {
                    MainThreadRunner.postDelayed(new ReloginTask(this, kwaiException), 300L);
                    handled = true;
                }
                // Without a dialog, the toast text is chosen in order: the code table first, then
                // the server message for codes whose decimal form starts with 100110 or for a
                // ValmeDexException flagged to show toasts. Example: 100110131 uses its table
                // text; 100110999 is not in the table but starts with 100110, so it uses the
                // server message; 500 gets nothing.
                if (!handled) {
                    if (errorMessages.containsKey(Integer.valueOf(errorCode))) {
                        this.logEvent(showErrorToast(listener, errorMessages.get(Integer.valueOf(errorCode))), new ErrorAction.ToastAction(errorMessages.get(Integer.valueOf(errorCode))), "ApiError", kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("apiCode", String.valueOf(errorCode))));
                    } else if (kotlin.text.StringsKt.startsWith(String.valueOf(errorCode), "100110", false) || ((kwaiException instanceof ValmeDexException) && ((ValmeDexException) kwaiException).showErrorToast)) {
                        String message = kwaiException.getMessage();
                        // An empty server message falls back to the default message of the latest
                        // key config, when that config and its base config exist and the default
                        // is not empty. Otherwise showErrorToast skips the toast as blank.
                        if (message == null || message.length() == 0) {
                            KeyConfig config = ((KeyConfigManager) ServiceLocator.get(910572950)).getLatestConfig();
                            if ((config != null ? config.mBaseConfig : null) != null) {
                                String defaultMessage = config.mBaseConfig.getDefaultMessage();
                                if (defaultMessage.length() > 0) {
                                    message = defaultMessage;
                                }
                            }
                        }
                        this.logEvent(Boolean.valueOf(showErrorToast(listener, message)), new ErrorAction.ToastAction(message), "ApiError", kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("apiCode", String.valueOf(errorCode))));
                    }
                }
            }
            return true;
        } else if (e instanceof HttpException) {
            // A 404 returns true with no toast and no log. Any other HTTP code shows a generic
            // toast, logged with that code.
            if (((HttpException) e).code() != 404) {
                String string = context.getString(R.string.exception_2);
                logEvent(showErrorToast(listener, string), new ErrorAction.ToastAction(string), "HttpError", kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("httpCode", String.valueOf(((HttpException) e).code()))));
            }
            return true;
        } else {
            boolean shouldCheckNetwork = true;
            // Every IOException ends in this branch: network-like failures return true after a
            // toast, and all others return false.
            if (e instanceof IOException) {
                IOException ioException = (IOException) e;
                Pattern errnoPattern = ErrorUtils.NETWORK_ERROR_PATTERN;
                // Counts as a network failure: socket, timeout and unknown-host exceptions, the
                // Apache no-response exception matched by class name, and an ErrnoException whose
                // message matches ErrorUtils.NETWORK_ERROR_PATTERN. NetworkException and
                // SSLException are added in the check below.
                boolean isNetworkError = ioException instanceof SocketTimeoutException
                        || ioException instanceof ConnectTimeoutException
                        || ioException instanceof SocketException
                        || ioException instanceof UnknownHostException
                        || ioException.getClass().getName().equals("org.apache.http.NoHttpResponseException")
                        || (ioException.getClass().getSimpleName().equalsIgnoreCase("ErrnoException")
                        && ioException.getMessage() != null
                        && errnoPattern.matcher(ioException.getMessage()).find());
                if (!isNetworkError && !(e instanceof NetworkException) && !(e instanceof SSLException)) {
                    shouldCheckNetwork = false;
                }
                if (shouldCheckNetwork) {
                    // This toast goes straight to ToastHelper, so neither the filter nor the
                    // foreground check applies. The event is logged as not handled, through the
                    // no-hint path.
                    ToastHelper toastHelper = ToastHelper.INSTANCE;
                    String string2 = context.getString(R.string.main_avatar_long_click_toast);
                    toastHelper.showSuccessToast(string2);
                    ErrorAction.ToastAction toastAction = new ErrorAction.ToastAction(string2);
                    String errorType = "NetworkError";
                    if (e instanceof NetworkException) {
                        // For a NetworkException, its error code and internal error code are added
                        // to the report extras.
                        Map<String, String> mapOf = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("errorCode", String.valueOf(((NetworkException) e).getErrorCode())), kotlin.TuplesKt.to("internalErrorCode", String.valueOf(((NetworkException) e).getCronetInternalErrorCode())));
                        logEvent(false, toastAction, errorType, mapOf);
                        return true;
                    }
                    logEvent(false, toastAction, errorType, null);
                    return true;
                }
                return false;
            }
            String errorMessage = e.getMessage();
            // Disk-full is matched by exception type, by ENOSPC in the message of a class named
            // ErrnoException (name compared ignoring case), or by the system's no-space text in
            // any message.
            if ((e instanceof CacheManager.NoMoreDiskSpaceException) || (kotlin.text.StringsKt.equals(e.getClass().getSimpleName(), "ErrnoException", true) && errorMessage != null && kotlin.text.StringsKt.contains(errorMessage, "ENOSPC", false)) || (errorMessage != null && kotlin.text.StringsKt.contains(errorMessage, "No space left on device", false))) {
                ((CacheManager) ServiceLocator.get(1596841652)).setDiskFull(true);
                // The disk-full flag is set before any UI choice, so it is recorded even when no
                // dialog or toast appears.
                if (context instanceof GifshowActivity) {
                    boolean hasNoSpaceLeft = !((CacheManager) ServiceLocator.get(1596841652)).hasCleanableSpace();
                    // Only a GifshowActivity context whose cache has nothing left to clean runs
                    // DiskNoSpaceRunnable on its UI thread and logs a dialog hint with the
                    // cleanable cache size. Every other case falls through to a toast.
                    if (hasNoSpaceLeft) {
                        ((GifshowActivity) context).runOnUiThread(new DiskNoSpaceRunnable(context));
                        logger.onErrorWithUIHint(new ErrorAction.DialogAction(null, 1, null), "DiskNoSpace", kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("cacheSize", String.valueOf(CacheSizePreferences.getCleanableCacheSize()))));
                        return true;
                    }
                }
                String string3 = context.getString(R.string.bridge_m_msg);
                logEvent$default(this, Boolean.valueOf(showErrorToast(listener, string3)), new ErrorAction.ToastAction(string3), "DiskNoSpace", (Map) null, 8, (Object) null);
                return true;
            } else if (!(errorMessage != null ? kotlin.text.StringsKt.contains(errorMessage, "EROFS", false) : false)) {
                // Missing files, matched by type or by ENOENT or its text in the message, get a
                // file-not-found toast. Any other throwable returns false so the caller can handle
                // it.
                if ((e instanceof FileNotFoundException) || (errorMessage != null && kotlin.text.StringsKt.contains(errorMessage, "ENOENT", false)) || (errorMessage != null && kotlin.text.StringsKt.contains(errorMessage, "No such file or directory", false))) {
                    String string4 = context.getString(R.string.exception);
                    logEvent$default(this, Boolean.valueOf(showErrorToast(listener, context.getString(R.string.exception))), new ErrorAction.ToastAction(string4), "FileNotFound", (Map) null, 8, (Object) null);
                    return true;
                }
                return false;
            } else {
                String string5 = context.getString(R.string.download);
                logEvent$default(this, Boolean.valueOf(showErrorToast(listener, context.getString(R.string.download))), new ErrorAction.ToastAction(string5), "InvalidStorage", (Map) null, 8, (Object) null);
                return true;
            }
        }
    }

    /**
     * Always forwards null extras to logEvent; the mask and marker arguments are not read.
     */
    public static void logEvent$default(ExceptionHandlerImpl handler, boolean handled, ErrorAction errorAction, String errorType, Map extra, int mask, Object marker) {
        handler.logEvent(handled, errorAction, errorType, null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    @Override
    public boolean reportException(@NotNull Throwable e, @Nullable ClientEvent.ExceptionEvent exceptionEvent) {
        // With this build flag set, every reported exception is rethrown wrapped in a
        // RuntimeException instead of being reported.
        if (app.featureOptOptimization.BuildConfig.ENABLE_CRASH) {
            throw new RuntimeException(e);
        }
        try {
            if (exceptionEvent == null) {
                exceptionEvent = new ClientEvent.ExceptionEvent();
            }
            CrashInfo crashInfo = new DefaultCrashInfo();
            String name = Thread.currentThread().getName();
            crashInfo.mThreadName = name;
            // Only on the thread named AnrAsyncSched is a thread-status snapshot added, as JSON.
            if ("AnrAsyncSched".equals(name)) {
                crashInfo.mStatusMap = MonitorConstants.GSON.toJson((Object) CrashInfoCollector.getThreadStatus());
            }
            CrashInfoCollector.fillCrashInfo(e, crashInfo);
            // The whole crash info travels as JSON in the event message, with the event type set
            // to 2.
            exceptionEvent.message = JsonSerializer.gson.toJson((Object) crashInfo);
            exceptionEvent.type = 2;
            String patchBaseVersion = AppContextHolder.patchBaseVersion;
            // Missing patch versions are sent as empty strings.
            if (patchBaseVersion == null) {
                patchBaseVersion = "";
            }
            exceptionEvent.androidPatchBaseVersion = patchBaseVersion;
            String patchVersion = AppContextHolder.patchVersion;
            if (patchVersion == null) {
                patchVersion = "";
            }
            exceptionEvent.androidPatchVersion = patchVersion;
            EventLogUtils.reportException(exceptionEvent);
            return true;
        } catch (Throwable it) {
            // A failure while reporting is printed when the log flag is non-zero. It is rethrown
            // wrapped only on debuggable builds and otherwise yields false.
            boolean rethrow = true;
            if (LogOptFlag.logOptFlag != 0) {
                it.printStackTrace();
            }
            boolean debuggable = SystemUtil.isDebuggable();
            if (!debuggable) {
                rethrow = false;
            }
            if (!rethrow) {
                return false;
            }
            throw new RuntimeException(it);
        }
    }
}
