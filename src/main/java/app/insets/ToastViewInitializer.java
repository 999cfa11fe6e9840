/*
 * ToastUtil view callback that puts TouchBlocker on each toast view once the view is created, so
 * touches on the toast are consumed there.
 */
package app.insets;

import android.view.View;

import com.kwai.robust.PatchProxy;

import app.toast2.ToastUtil;

public final class ToastViewInitializer implements ToastUtil.ViewCallback {

    public static final ToastViewInitializer INSTANCE = new ToastViewInitializer();

    @Override
    public final void onViewCreated(View toastView, ToastUtil.Builder toastBuilder) {
        if (PatchProxy.applyVoidTwoRefs(toastView, toastBuilder, this, ToastViewInitializer.class, "1")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toastView, "toastView");
        // TouchBlocker holds no state, so one instance serves every toast.
        toastView.setOnTouchListener(TouchBlocker.INSTANCE);
    }
}
