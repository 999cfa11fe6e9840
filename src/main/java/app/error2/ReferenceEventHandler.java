/*
 * Consumes HistoryStatusChange events for the host view model and copies each event's enabled flag
 * directly into a live value on maskComponent. It keeps no state beyond the host reference.
 */
package app.error2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.NoWhenBranchMatchedException;

import app.valmedex.refer.HistoryStatusChange;

import com.velbeno.gifshow.valmedex.create.imgreferarea.ValmeDexImageReferenceAreaViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pushes undo/redo availability from the mask history into the mask component's live values. A
 * RedoStatusChange enables the redo (secondary) button and an UndoStatusChange the undo (primary) one.
 */
public final class ReferenceEventHandler implements Function1 {
	public final ValmeDexImageReferenceAreaViewModel host;

	public ReferenceEventHandler(ValmeDexImageReferenceAreaViewModel host){
		this.host = host;
	}

	@Override
    public final Object invoke(Object o) {
		ValmeDexImageReferenceAreaViewModel host = this.host;
		HistoryStatusChange change = (HistoryStatusChange) o;
		Object result = PatchProxy.applyTwoRefsWithListener(host, change, null,
				ValmeDexImageReferenceAreaViewModel.class, "26");
		Unit unit;
		if (result != PatchProxyResult.class) {
			unit = (Unit) result;
		}
		else {
			Intrinsics.checkNotNullParameter(change, "it");
			if (change instanceof HistoryStatusChange.RedoStatusChange) {
				// Each event writes only its own button's value; the other button's value keeps
				// whatever it held before.
				host.maskComponent.getSecondaryEnabled().setValue(((HistoryStatusChange.RedoStatusChange) change).enabled);
			}
			else {
				// Any other HistoryStatusChange subtype throws NoWhenBranchMatchedException, and
				// onMethodExit is called first, as on the normal path.
				if (!(change instanceof HistoryStatusChange.UndoStatusChange)) {
					NoWhenBranchMatchedException e = new NoWhenBranchMatchedException();
					PatchProxy.onMethodExit(ValmeDexImageReferenceAreaViewModel.class, "26");
					throw e;
				}
				host.maskComponent.getPrimaryEnabled().setValue(((HistoryStatusChange.UndoStatusChange) change).enabled);
			}
			unit = Unit.INSTANCE;
			PatchProxy.onMethodExit(ValmeDexImageReferenceAreaViewModel.class, "26");
		}
        return unit;
    }
}
