/*
 * Callback that copies the mark list from a VideoEditMaskStatus's video-edit data onto the video
 * edit item UI data. It enables submit only when the page reports masks. Both the status and the
 * page are read when the callback runs.
 */
package aldatro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.videomaskselect.ValmeDexVideoAldaTroPageViewModel;

import app.edit.state.VideoEditMaskStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.valmedex.videomask.VideoEditItemUiData;

public final class UpdateVideoEditAction implements Function1 {
    public final VideoEditMaskStatus component;
    public final ValmeDexVideoAldaTroPageViewModel page;

    public UpdateVideoEditAction(VideoEditMaskStatus component, ValmeDexVideoAldaTroPageViewModel page) {
        this.component = component;
        this.page = page;
    }

    @Override
    public final Object invoke(Object o) {
        VideoEditItemUiData it = (VideoEditItemUiData) o;
        Object proxyResult = PatchProxy.applyThreeRefsWithListener(component, page, it, null, ValmeDexVideoAldaTroPageViewModel.class, "57");
        if (proxyResult != PatchProxyResult.class) {
            return (Unit) proxyResult;
        }
        Intrinsics.checkNotNullParameter(it, "it");
        // Progress is not copied here; UpdateVideoEditStateAction is the variant that also sets
        // it.
        it.setMarkList(component.getVideoEditComponentData().getMarkList());
        it.setCanSubmit(page.hasMasks());
        PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "57");
        return Unit.INSTANCE;
    }
}
