/*
 * Supplies the valmedex_plus_image_generation view of its owning ValmeDexCreateEntranceBottom as a
 * Kotlin no-argument function. It asks PatchProxy with "20" first and otherwise falls back to
 * findViewById on the owner.
 */
package valmedex.create.entrance2;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class ImageGenerationViewSupplier implements kotlin.jvm.functions.Function0 {

    public final ValmeDexCreateEntranceBottom owner;

    @Override
    public final Object invoke() {
        ValmeDexCreateEntranceBottom bottom = this.owner;
        // Any result other than PatchProxyResult.class replaces the lookup of
        // valmedex_plus_image_generation. onMethodExit runs only when the lookup itself ran.
        Object patched = PatchProxy.applyOneRefsWithListener(bottom, (Object) null, ValmeDexCreateEntranceBottom.class, "20");
        // A patched value must be a View or null, or this cast throws ClassCastException. The
        // lookup itself yields null when the owner has no view with that id.
        View view = patched != PatchProxyResult.class ? (View) patched : bottom.findViewById(R.id.valmedex_plus_image_generation);
        if (patched == PatchProxyResult.class) {
            PatchProxy.onMethodExit(ValmeDexCreateEntranceBottom.class, "20");
        }
        return view;
    }

    public ImageGenerationViewSupplier(ValmeDexCreateEntranceBottom owner) {
        super();
        this.owner = owner;
    }
}
