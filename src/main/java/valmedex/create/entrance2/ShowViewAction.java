/*
 * Reacts to a SecondSingletonHolder event by making the owner's root view visible and then posting
 * ShowBottomEntranceRunnable to that view. invoke first hands the owner and event to PatchProxy
 * with "32", and any result other than PatchProxyResult.class is returned as the Unit. Otherwise
 * the visible-and-post step runs only when PatchProxy.applyVoid with "18" returns false.
 */
package valmedex.create.entrance2;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ShowViewAction implements kotlin.jvm.functions.Function1 {

    public final ValmeDexCreateEntranceBottom owner;

    @Override
    public final Object invoke(Object event) {
        ValmeDexCreateEntranceBottom bottom = this.owner;
        valmedex.create.entrance2.SecondSingletonHolder holder = (valmedex.create.entrance2.SecondSingletonHolder) event;
        // The event must be a SecondSingletonHolder; the cast on the line above throws
        // ClassCastException for any other type.
        Object patched = PatchProxy.applyTwoRefsWithListener(bottom, holder, (Object) null, ValmeDexCreateEntranceBottom.class, "32");
        Unit result;
        if (patched != PatchProxyResult.class) {
            result = (Unit) patched;
        } else {
            // A null event throws here, before any view is touched.
            Intrinsics.checkNotNullParameter(holder, "it");
            Objects.requireNonNull(bottom);
            if (!PatchProxy.applyVoid(bottom, ValmeDexCreateEntranceBottom.class, "18")) {
                bottom.getRootView().setVisibility(View.VISIBLE);
                // Posting runs ShowBottomEntranceRunnable on a later UI-thread turn, after this
                // visibility change.
                bottom.getRootView().post(new ShowBottomEntranceRunnable(bottom));
            }
            result = Unit.INSTANCE;
            // The exit call for "32" is made only on this unpatched path, after the body has run.
            PatchProxy.onMethodExit(ValmeDexCreateEntranceBottom.class, "32");
        }
        return result;
    }

    public ShowViewAction(ValmeDexCreateEntranceBottom owner) {
        super();
        this.owner = owner;
    }
}
