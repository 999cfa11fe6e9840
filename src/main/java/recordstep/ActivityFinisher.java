/*
 * Before any work, offers the call to PatchProxy with PermissionCallback.class and key "2"; the
 * Integer argument serves only that check.
 */
package recordstep;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.identity.recordvideo.PermissionCallback;

/**
 * 结束传入的 Activity 并返回 1。
 */
public final class ActivityFinisher implements kotlin.jvm.functions.Function1 {
    public final FragmentActivity activity;

    public ActivityFinisher(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        Activity target = this.activity;
        // p0 must be an Integer or null; any other type throws ClassCastException here.
        Object patchResult = PatchProxy.applyTwoRefsWithListener(target, (Integer) p0, null, PermissionCallback.class, "2");
        // Any value other than the PatchProxyResult.class sentinel is returned directly, so the
        // activity stays open and onMethodExit is not called.
        if (patchResult != PatchProxyResult.class) {
            return (Integer) patchResult;
        }
        target.finish();
        Integer result = 1;
        PatchProxy.onMethodExit(PermissionCallback.class, "2");
        return result;
    }
}
