/*
 * Undoes an OverlayAddAction once the overlay reports its first frame: it runs the stored callback
 * and then detaches the overlay from the root it was added to.
 */
package page.monitor2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import widget.OverlayView;

public final class OverlayRemoveAction extends Lambda implements Function1 {
    public final OverlayView view;
    public final OverlayAddAction overlayAdd;

    /**
     * The callback runs before the view is removed, so it still sees the overlay attached. The
     * removed view is the stored overlay, not the argument it.
     */
    public final void invoke(@NotNull View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Function0<Unit> callback = overlayAdd.callback;
        // A null callback is skipped, and the overlay is still removed.
        if (callback != null) {
            Unit unit = callback.invoke();
        }
        overlayAdd.rootView.removeView((View) view);
    }

    @Override
    public Object invoke(Object object) {
        invoke((View) object);
        return Unit.INSTANCE;
    }

    public OverlayRemoveAction(OverlayView view, OverlayAddAction overlayAdd) {
        super(1);
        this.view = view;
        this.overlayAdd = overlayAdd;
    }
}
