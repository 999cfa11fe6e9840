/*
 * Supplies the valmedex_plus_video_generation view of its owning ValmeDexCreateEntranceBottom as a
 * Kotlin no-argument function. It asks PatchProxy with "26" first and otherwise falls back to
 * findViewById on the owner.
 */
package valmedex.create.entrance2;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class VideoGenerationViewSupplier implements kotlin.jvm.functions.Function0 {

    public final ValmeDexCreateEntranceBottom owner;

    @Override
    public final Object invoke() {
        ValmeDexCreateEntranceBottom bottom = this.owner;
        // Any result other than PatchProxyResult.class replaces the lookup of
        // valmedex_plus_video_generation. onMethodExit runs only after the real lookup.
        Object patched = PatchProxy.applyOneRefsWithListener(bottom, (Object) null, ValmeDexCreateEntranceBottom.class, "26");
        // A patched value must be a View or null, or this cast throws ClassCastException. An id
        // missing from the owner's hierarchy gives null.
        View view = patched != PatchProxyResult.class ? (View) patched : bottom.findViewById(R.id.valmedex_plus_video_generation);
        if (patched == PatchProxyResult.class) {
            PatchProxy.onMethodExit(ValmeDexCreateEntranceBottom.class, "26");
        }
        return view;
    }

    public VideoGenerationViewSupplier(ValmeDexCreateEntranceBottom owner) {
        super();
        this.owner = owner;
    }
}
