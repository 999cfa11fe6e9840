/*
 * Gives ValmeDexBottomDialog's component model lazy access to the host activity through the weak
 * reference passed at construction.
 */
package app.valmedex.dialog;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

public final class DialogActivityGetter implements Function0 {

    public final WeakReference activityRef;

    public DialogActivityGetter(WeakReference activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public final Object invoke() {
        Object obj = this.activityRef;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(obj, null, ValmeDexBottomDialog.class, "3");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (FragmentActivity) applyOneRefsWithListener;
        }
        // Null after the activity is collected, so the caller must check it; the PatchProxy branch
        // above can return a different activity instead.
        FragmentActivity activity = (FragmentActivity) this.activityRef.get();
        PatchProxy.onMethodExit(ValmeDexBottomDialog.class, "3");
        return activity;
    }
}
