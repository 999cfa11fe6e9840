/*
 * Yoda bridge function "ui.showErrorPage". It parses an error style from JSON, maps it to an error
 * code, and asks the web view's page status manager to show that error on the main thread.
 */
package app.webview.bridge;

import util.MainThreadRunner;
import app.yoda.function.BaseFunction;
import app.yoda.function.FunctionResult;
import manager.ManagerProvider;
import manager.PageStatusManager;
import app.utils.GsonUtil2;

import com.kwai.yoda.bridge.YodaBaseWebView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShowErrorPageFunction extends BaseFunction {

    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Gson argument holder; errorStyle defaults to 0 when the key is absent.
         */
        public static final class ShowErrorPageArgs {

            @com.google.gson.annotations.SerializedName("errorStyle")
            @Nullable
            @kotlin.jvm.JvmField
            public Integer errorStyle = 0;
        }
    }

    @Override
    @NotNull
    public String getNameSpace() {
        return "ui";
    }

    @Override
    @NotNull
    public String getCommandName() {
        return "showErrorPage";
    }

    @Override
    @NotNull
    public FunctionResult showErrorPage(@Nullable final YodaBaseWebView yodaBaseWebView, @Nullable String params) {
        // Style 1 maps to -6, 2 to 400 and 3 to 500; 0, null or any other value maps to -1.
        Integer errorStyle = GsonUtil2.fromJson(params, Companion.ShowErrorPageArgs.class).errorStyle;
        // Map the requested error style to the error code shown by the page
        final int errorCode = (errorStyle != null && errorStyle.intValue() == 1) ? -6 : (errorStyle != null && errorStyle.intValue() == 2) ? 400 : (errorStyle != null && errorStyle.intValue() == 3) ? 500 : -1;
        // The UI work is posted to the main thread, and the function returns before it runs.
        MainThreadRunner.run(new Runnable() {
            @Override
            public final void run() {
                // A null web view, manager provider or status manager at any step skips showing
                // the error without reporting it.
                if (yodaBaseWebView != null) {
                    ManagerProvider managerProvider = yodaBaseWebView.getManagerProvider();
                    if (managerProvider != null) {
                        PageStatusManager statusManager = managerProvider.getPageStatusManager();
                        if (statusManager != null) {
                            statusManager.showError(errorCode);
                        }
                    }
                }
            }
        });
        // Success is reported even when the error page could not be shown.
        return FunctionResult.Companion.success();
    }
}
