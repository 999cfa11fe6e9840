/*
 * Bridge module that handles two method names before deferring to BaseModule. "openPage" parses a
 * JSON string and reports an event with a page name and page data. "closePage" passes the context
 * to the registered reporter's init. Both need a context and a registered reporter and return
 * silently otherwise. Any other method name goes to the base handler, and null is returned.
 */
package app.bridge8;

import android.content.Context;

import app.render.bridge.EventReporter;
import app.render.bridge.RenderRegistry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.base.BaseModule;
import app.json.JsonUtils;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PageModule extends BaseModule {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * 关闭页面
     */
    public final void closePage() {
        Context context = getContext();
        if (context == null) return;

        // The reporter comes from a global registry and may be absent, in which case nothing is
        // passed on.
        EventReporter reporter = RenderRegistry.INSTANCE.getEventReporter();
        if (reporter != null) {
            reporter.init(context);
        }
    }


    /**
     * 打开页面
     */
    public final void openPage(String data) {
        Context context = getContext();
        if (context == null) return;

        JSONObject payload = JsonUtils.toJsonObject(data);
        // optString returns an empty string for a missing key, so a payload without pageName stops
        // at the length check. For example, {"pageData":{}} reports nothing.
        String pageName = payload.optString("pageName");
        Intrinsics.checkNotNull(pageName);
        if (pageName.length() == 0) return;

        JSONObject pageData = payload.optJSONObject("pageData");
        // A missing or non-object pageData becomes an empty object, so the reporter always
        // receives a non-null object.
        if (pageData == null) {
            pageData = new JSONObject();
        }

        EventReporter reporter = RenderRegistry.INSTANCE.getEventReporter();
        if (reporter != null) {
            reporter.reportEvent(context, pageName, pageData);
        }
    }

    /**
     * 处理方法调用
     */
    @Override
    @Nullable
    public Object handleMethod(@NotNull String method, @Nullable String data, @Nullable Function1<Object, Unit> callback) {
        Intrinsics.checkNotNullParameter(method, "method");
        if (Intrinsics.areEqual(method, "openPage")) {
            openPage(data);
            // Unit marks a call handled here; the null returned below means the base handler took
            // it.
            return Unit.INSTANCE;
        } else if (Intrinsics.areEqual(method, "closePage")) {
            closePage();
            return Unit.INSTANCE;
        }

        super.handleMethod(method, data, callback);
        return null;
    }


    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
