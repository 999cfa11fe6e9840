/*
 * Wraps a privacy-sensitive call so that it runs only when configuration allows it and otherwise
 * gives a fixed default. execute reads the log flag from PrivacyConfigProvider and the debug flag
 * from the privacy service, then takes the debug path or the production path. Both paths allow the
 * call only when logging is enabled. The debug path also requires location and photo calls to pass
 * a whitelist found by reflection, and it logs the caller found on the stack. invokeOrDefault
 * turns any failure of the wrapped call into the default.
 */
package privacy;

import com.kwai.logger.KwaiLog;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

import config.PrivacyService;

import privacy.kit.FloatCache;
import privacy.kit.PrivacyLog;

import reflect.FieldReader;

import service.ServiceLocator;

import util.ArrayUtils;

/**
 * 隐私access检查
 */
public class PrivacyCheck<T> {

    private static final String TAG = "PRIVACY_KIT";
    public final String category;
    public final String functionName;

    public final Callable<T> action;
    public final T defaultValue;

    public PrivacyCheck(String category, String functionName, Callable<T> action, T defaultValue) {
        this.category = category;
        this.functionName = functionName;

        this.action = action;
        this.defaultValue = defaultValue;
    }

    public PrivacyCheck(String category, String functionName, Function0<T> action, T defaultValue) {
        // Adapts a Kotlin Function0 to a Callable through invoke, so both constructors share one
        // path.
        this(category, functionName, (Callable<T>) action::invoke, defaultValue);
    }


    /**
     * 判断隐私access检测能力是否打开
     */
    public boolean isPrivacyEnabled() {
        return true;
    }

    /**
     * Catching Throwable means even errors from the wrapped call are logged and replaced by
     * defaultValue; a null result from the call is returned as it is.
     */
    public final T invokeOrDefault() {
        try {
            return action.call();
        } catch (Throwable t) {
            logError("exception while executing " + this.functionName, t);
        }
        return this.defaultValue;
    }

    public T execute() {
        logDebug("onEnter: " + this.functionName);

        boolean logEnabled = PrivacyConfigProvider.isLogEnabled();
        boolean debugEnabled = false;

        try {
            // Any failure to get the service or the flag leaves debugEnabled false, so the
            // production path runs.
            debugEnabled = ((PrivacyService) ServiceLocator.getService(1640532189)).isDebugEnabled();
        } catch (Exception e) {
            // ignore
        }

        if (debugEnabled) {
            return handleDebugEnv(logEnabled);
        } else {
            return handleProductEnv(logEnabled);
        }
    }

    /**
     * 调试环境的处理
     */
    private T handleDebugEnv(boolean logEnabled) {
        // isPrivacyEnabled returns true in this class, so the log flag alone decides until the
        // whitelist step below.
        boolean allowExecute = logEnabled && isPrivacyEnabled();

        boolean inWhiteList = true;
        if (category.equals("location") || category.equals("photo")) {
            try {
                // A reflection failure, including a missing checker class, counts as not
                // whitelisted and blocks the call.
                inWhiteList = (boolean) FieldReader.invoke("com.kwai.privacykit.anti_deterioration.dialog.WhiteListChecker", "inWhiteList", category, functionName);
            } catch (Throwable throwable) {
                logError("check inWhiteList error", throwable);
                inWhiteList = false;
            }

            logDebug("function:" + functionName + ", inWhiteList:" + inWhiteList);
            allowExecute = allowExecute && inWhiteList;
        }
        logDebug("handleDebugEnv allowExecute:" + allowExecute + ", function:" + functionName + ", inWhiteList:" + inWhiteList);
        // reading the field makes sure FloatCache is initialized
        Map<String, Float> cache = FloatCache.floatValues;
        String traceStack = getTraceStack(new Throwable().getStackTrace());
        logDebug(functionName + " trace stack: " + traceStack);
        return allowExecute ? invokeOrDefault() : defaultValue;
    }

    /**
     * 找到拦截器之后的第一个调用方；找不到时返回整个调用栈
     */
    private static String getTraceStack(StackTraceElement[] stackTrace) {
        if (ArrayUtils.isEmpty(stackTrace)) {
            return "";
        }
        try {
            boolean afterInterceptor = false;
            // Example: for the frames handleDebugEnv, execute, a class in the interceptor package
            // whose remaining name contains Interceptor, then Caller, the result is Caller's class
            // name. If that caller is in the utility package, the whole stack is returned instead,
            // just as when no interceptor frame is found.
            for (StackTraceElement element : stackTrace) {
                String className = element.getClassName();
                if (afterInterceptor) {
                    if (className.startsWith("com.velbeno.utility")) {
                        className = Arrays.toString(stackTrace);
                    }
                    logDebug("traced function\uff1a" + className);
                    return className;
                }
                // 31 is the length of "com.kwai.privacykit.interceptor"
                if (className.startsWith("com.kwai.privacykit.interceptor")
                        && className.substring(31).contains("Interceptor")) {
                    afterInterceptor = true;
                }
            }
        } catch (Exception e) {
            logError("trace stack error", e);
        }
        return Arrays.toString(stackTrace);
    }

    /**
     * 生产环境的处理
     */
    private T handleProductEnv(boolean logEnabled) {
        boolean allowExecute = logEnabled && isPrivacyEnabled();
        logDebug("handleProductEnv allowExecute:" + allowExecute + ", function:" + functionName);
        // reading the field makes sure FloatCache is initialized
        Map<String, Float> cache = FloatCache.floatValues;
        return allowExecute ? invokeOrDefault() : defaultValue;
    }


    public static void logDebug(String msg) {
        KwaiLog.log(TAG, "PrivacyChecker", msg);
    }

    public static void logError(String msg, Throwable tr) {
        PrivacyLog.logError("PrivacyChecker", msg, tr);
    }

}
