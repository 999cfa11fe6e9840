/*
 * Copies playback progress and duration from a PlayProgressAction into VideoEditItemUiData when
 * invoked as a Function1 on the UI data, and returns Unit. A PatchProxy result other than the
 * sentinel replaces the body.
 */
package aldatro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.valmedex.videomask.MaskVideoComponentModel.MaskAction;
import app.valmedex.videomask.MaskVideoComponentModel.MaskAction.PlayProgressAction;
import app.valmedex.videomask.VideoEditItemUiData;

import com.velbeno.gifshow.valmedex.create.videomaskselect.ValmeDexVideoAldaTroPageViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ItemBinder implements Function1 {

    public ItemBinder(MaskAction item) {
        this.item = item;
    }

    @Override
    public final Object invoke(Object p1) {
        MaskAction item = this.item;
        VideoEditItemUiData uiData = (VideoEditItemUiData) p1;
        Object patchResult = PatchProxy.applyTwoRefsWithListener(item, uiData, null, ValmeDexVideoAldaTroPageViewModel.class, "32");
        Unit result;
        if (patchResult != PatchProxyResult.class) {
            result = (Unit) patchResult;
        } else {
            Intrinsics.checkNotNullParameter(uiData, "ui");
            // The stored MaskAction must be a PlayProgressAction, or this cast throws
            // ClassCastException. Progress is read through its getter, while duration is read from
            // the public field.
            PlayProgressAction progressAction = (PlayProgressAction) item;
            uiData.setProgress(progressAction.getProgress());
            uiData.setDuration(progressAction.duration);
            result = Unit.INSTANCE;
            PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "32");
        }
        return result;
    }

    public final MaskAction item;
}
