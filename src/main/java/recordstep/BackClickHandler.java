/*
 * Takes a clicked View and first lets PatchProxy handle the call under key "29". Otherwise it
 * closes the RecordStepComponent's activity when one exists and returns Unit.
 */
package recordstep;

import android.app.Activity;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.identity.recordvideo.RecordStepComponent;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexBaseComponent;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * 点击返回时结束当前 Activity。
 */
public final class BackClickHandler implements kotlin.jvm.functions.Function1 {
    public final RecordStepComponent screen;

    public BackClickHandler(RecordStepComponent screen) {
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object p0) {
        ValmeDexBaseComponent component = this.screen;
        View view = (View) p0;
        Object patchResult = PatchProxy.applyTwoRefsWithListener(component, view, null, RecordStepComponent.class, "29");
        // A non-sentinel result is returned directly, skipping the null check, the finish and
        // onMethodExit.
        if (patchResult != PatchProxyResult.class) {
            return (Unit) patchResult;
        }
        // The null check follows the PatchProxy call, so a null view reaches PatchProxy before
        // this throws.
        Intrinsics.checkNotNullParameter(view, "it");
        Activity activity = component.getActivity();
        // When getActivity returns null, nothing is finished and Unit is still returned.
        if (activity != null) {
            activity.finish();
        }
        Unit result = Unit.INSTANCE;
        PatchProxy.onMethodExit(RecordStepComponent.class, "29");
        return result;
    }
}
