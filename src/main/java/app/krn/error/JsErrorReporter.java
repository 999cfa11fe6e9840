/*
 * Handles JavaScript errors from React. It wraps the message and extra-data JSON in a
 * JavascriptException and logs it. It then sends a krn_page_error analytics event with the escaped
 * message, the page's KrnContext, whether the page was preloaded and whether loading had
 * completed. The isFatal flag plays no part in the report.
 */
package app.krn.error;

import com.kuaishou.krn.context.KrnContext;
import com.kuaishou.krn.context.KrnContextUtils;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.JavascriptException;

import org.jetbrains.annotations.Nullable;

import analytics.KrnAnalytics;

import app.react.perf.LoadCallback;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import jserror.JsErrorHandler;

import log.KrnLog;

import util.StackTraceUtil;

public final class JsErrorReporter implements JsErrorHandler {
    @Override
    public void onJavascriptException(@Nullable ReactContext reactContext, boolean isFatal, @Nullable String message, @Nullable String extraDataJson) {
        // The context can be null here, and every later step checks for that.
        KrnContext krnContext = KrnContextUtils.getKrnContext(reactContext);
        JavascriptException extraDataAsJson = new JavascriptException(message).setExtraDataAsJson(extraDataJson);
        Intrinsics.checkNotNullExpressionValue(extraDataAsJson, "exception");
        KrnLog.logException("JavascriptException has reported !", extraDataAsJson);
        // A null message becomes an empty string, so escapeDetail always receives non-null text.
        String localizedMessage = extraDataAsJson.getLocalizedMessage() != null ? extraDataAsJson.getLocalizedMessage() : "";
        Intrinsics.checkNotNullExpressionValue(localizedMessage, "exception.localizedMessage");
        KrnAnalytics krnAnalytics = KrnAnalytics.INSTANCE;
        LoadCallback loadCallback = new LoadCallback(krnContext, StackTraceUtil.escapeDetail(localizedMessage));
        loadCallback.setPreload(krnContext != null && krnContext.isPreload());
        // With no context, load-completed is left null (unknown), whereas preload falls back to
        // false.
        loadCallback.setLoadCompleted(krnContext != null ? Boolean.valueOf(krnContext.isLoadCompleted()) : null);
        Unit unit = Unit.INSTANCE;
        krnAnalytics.report("krn_page_error", loadCallback);
    }
}
