/*
 * Inflates the refresh header layout into the given container and lets the held
 * ValmedexRefreshView choose its indicator. When both lottie ViewStubs are found it uses a
 * RefreshLottieHolder over them, and otherwise it forces default mode. A patch hook can replace
 * the whole result or skip the indicator setup.
 */
package app.valmedex.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.view.ValmedexRefreshView;
import com.velbeno.gifshow.valmedex.view.RefreshLottieHolder;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ViewFactory;

public final class RefreshViewFactory implements ViewFactory {
    public RefreshViewFactory(ValmedexRefreshView valmedexRefreshView) {
        this.refreshView = valmedexRefreshView;
    }

    public final ValmedexRefreshView refreshView;

    @Override
    public View createView(Context context, ViewGroup container) {
        // A result other than the PatchProxyResult.class sentinel is returned as the view in place
        // of the inflated one.
        Object patchResult = PatchProxy.applyTwoRefs(context, container, this, RefreshViewFactory.class, "1");
        if (patchResult != PatchProxyResult.class) {
            return (View) patchResult;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(container, "container");
        // With attachToRoot true, inflate returns the container itself, so the stub lookups below
        // search the whole container and the container is what gets returned.
        View apply = LayoutInflater.from(context).inflate(2131559009, container, true);
        ValmedexRefreshView valmedexRefreshView = this.refreshView;
        Intrinsics.checkNotNull(apply);
        // Use the lottie stubs when both are present, otherwise fall back to the default indicator
        if (!PatchProxy.applyVoidOneRefs(apply, valmedexRefreshView, ValmedexRefreshView.class, "9")) {
            ViewStub pullStub = (ViewStub) apply.findViewById(R.id.wgt_lottie_pull);
            ViewStub refreshStub = (ViewStub) apply.findViewById(R.id.wgt_lottie_refresh);
            if (pullStub != null && refreshStub != null) {
                // The holder is created only once, so later calls keep the stubs found on the
                // first inflate.
                if (valmedexRefreshView.lottieHolder == null) {
                    valmedexRefreshView.lottieHolder = new RefreshLottieHolder(pullStub, refreshStub);
                }
            } else {
                // If either stub is missing, default mode is forced and no lottie holder is
                // created here.
                valmedexRefreshView.setForceDefault(true);
            }
        }
        Intrinsics.checkNotNullExpressionValue(apply, "apply(...)");
        return apply;
    }
}
