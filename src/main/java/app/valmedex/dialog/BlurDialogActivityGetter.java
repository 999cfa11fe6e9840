/*
 * Supplies the host activity to a FenmeRexModel set up by ValmeDexBlurBottomDialog, reading it
 * through a weak reference so the model never holds the activity strongly itself.
 */
package app.valmedex.dialog;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

public final class BlurDialogActivityGetter implements Function0 {

    public final WeakReference activityRef;

    public BlurDialogActivityGetter(WeakReference activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public final Object invoke() {
        Object obj = this.activityRef;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(obj, null, ValmeDexBlurBottomDialog.class, "4");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (FragmentActivity) applyOneRefsWithListener;
        }
        // Yields null once the activity has been garbage collected, so callers must null-check the
        // returned activity.
        FragmentActivity activity = (FragmentActivity) this.activityRef.get();
        PatchProxy.onMethodExit(ValmeDexBlurBottomDialog.class, "4");
        return activity;
    }
}
