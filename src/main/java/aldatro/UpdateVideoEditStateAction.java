/*
 * Callback that refreshes the video edit item UI data from a VideoEditMaskStatus. Progress and the
 * mark list come from its video-edit data, and submit is enabled only if the page has masks. A
 * Robust patch proxy keyed on the page view model may handle the call first.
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

public final class UpdateVideoEditStateAction implements Function1 {
    public final VideoEditMaskStatus component;
    public final ValmeDexVideoAldaTroPageViewModel page;

    public UpdateVideoEditStateAction(VideoEditMaskStatus component, ValmeDexVideoAldaTroPageViewModel page) {
        this.component = component;
        this.page = page;
    }

    @Override
    public final Object invoke(Object o) {
        VideoEditItemUiData it = (VideoEditItemUiData) o;
        Object proxyResult = PatchProxy.applyThreeRefsWithListener(component, page, it, null, ValmeDexVideoAldaTroPageViewModel.class, "59");
        if (proxyResult != PatchProxyResult.class) {
            return (Unit) proxyResult;
        }
        Intrinsics.checkNotNullParameter(it, "it");
        // Unlike UpdateVideoEditAction, progress is copied along with the mark list.
        it.setProgress(component.getVideoEditComponentData().getProgress());
        it.setMarkList(component.getVideoEditComponentData().getMarkList());
        it.setCanSubmit(page.hasMasks());
        PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "59");
        return Unit.INSTANCE;
    }
}
