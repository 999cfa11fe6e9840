/*
 * Callback that stores the held text as videoCoverUrl on the video edit item UI data. The body and
 * the single field write each go through a Robust patch proxy first, and a patched write leaves
 * the field as it was.
 */
package aldatro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.videomaskselect.ValmeDexVideoAldaTroPageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.valmedex.videomask.VideoEditItemUiData;

public final class SetTextAction implements Function1 {
    public final String text;

    public SetTextAction(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object o) {
        VideoEditItemUiData it = (VideoEditItemUiData) o;
        Object proxyResult = PatchProxy.applyTwoRefsWithListener(text, it, null, ValmeDexVideoAldaTroPageViewModel.class, "37");
        if (proxyResult != PatchProxyResult.class) {
            return (Unit) proxyResult;
        }
        Intrinsics.checkNotNullParameter(it, "it");
        // Robust hook of the inlined setter
        if (!PatchProxy.applyVoidOneRefs(text, it, VideoEditItemUiData.class, "2")) {
            // A null text is rejected with an exception instead of being stored.
            Intrinsics.checkNotNullParameter(text, "<set-?>");
            it.videoCoverUrl = text;
        }
        PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "37");
        return Unit.INSTANCE;
    }
}
