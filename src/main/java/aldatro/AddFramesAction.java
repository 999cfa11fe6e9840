/*
 * Kotlin one-argument callback that adds a held list of frames to the frames of the video
 * component UI data it receives. A Robust patch proxy is asked first; when it returns anything
 * other than the PatchProxyResult class marker, that value is returned as the result and the
 * frames are left as they were.
 */
package aldatro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.videomaskselect.ValmeDexVideoAldaTroPageViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.valmedex.videomask.ValmeDexMaskVideoComponent;

public final class AddFramesAction implements Function1 {
    public final List frames;

    public AddFramesAction(List frames) {
        this.frames = frames;
    }

    @Override
    public final Object invoke(Object o) {
        ValmeDexMaskVideoComponent.VideoComponentUiData uidata = (ValmeDexMaskVideoComponent.VideoComponentUiData) o;
        Object proxyResult = PatchProxy.applyTwoRefsWithListener(frames, uidata, null, ValmeDexVideoAldaTroPageViewModel.class, "50");
        if (proxyResult != PatchProxyResult.class) {
            return (Unit) proxyResult;
        }
        Intrinsics.checkNotNullParameter(uidata, "uidata");
        // Existing frames are kept, and nothing here checks the held frames against them before
        // adding.
        uidata.getFrames().addAll(frames);
        PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "50");
        return Unit.INSTANCE;
    }
}
