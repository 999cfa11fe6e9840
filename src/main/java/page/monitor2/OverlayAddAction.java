/*
 * Builds an OverlayView on the root's context, gives it a fresh id, attaches an
 * OverlayRemoveAction as its first-frame listener, and adds it to the root. The remove action
 * reads rootView and callback back from this object, so both fields must outlive the overlay.
 */
package page.monitor2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import widget.OverlayView;

public final class OverlayAddAction extends Lambda implements Function0 {
    public final ViewGroup rootView;
    public final Function0<Unit> callback;

    /**
     * Entry point used when BackgroundTaskRunner runs this as a Function0; the Unit result carries
     * nothing.
     */
    @Override
    public Object invoke() {
        addOverlay();
        return Unit.INSTANCE;
    }

    public final void addOverlay() {
        Context context = rootView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "rootView.context");
        OverlayView overlayView = new OverlayView(context);
        // A generated id keeps this overlay's id from clashing with ids already used in the root's
        // hierarchy.
        overlayView.setId(View.generateViewId());
        // The listener keeps a reference to this action so it can later reach the root and the
        // callback.
        overlayView.setOnFirstFrameListener(new OverlayRemoveAction(overlayView, this));
        rootView.addView(overlayView);
    }

    public OverlayAddAction(ViewGroup rootView, Function0 callback) {
        super(0);
        this.rootView = rootView;
        this.callback = callback;
    }
}
