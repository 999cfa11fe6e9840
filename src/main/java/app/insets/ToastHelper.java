/*
 * Shows a toast with the given text in a fixed custom layout. ToastViewInitializer then makes the
 * created toast view swallow touches.
 */
package app.insets;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import app.toast2.ToastUtil;

public final class ToastHelper {

    @NotNull
    public static final ToastHelper INSTANCE = new ToastHelper();

    public final void showToast(@NotNull String text) {
        if (PatchProxy.applyVoidOneRefs(text, this, ToastHelper.class, "1")) {
            return;
        }
        // A null text throws before any toast is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        ToastUtil.Builder builder = new ToastUtil.Builder();
        builder.setText(text);
        builder.setDuration(1000);
        builder.setLayoutRes(2131558716);
        builder.setViewCallback(ToastViewInitializer.INSTANCE);
        ToastUtil.show(builder);
    }
}
