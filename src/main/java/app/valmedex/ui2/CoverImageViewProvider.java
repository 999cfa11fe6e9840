/*
 * Supplies the cover KwaiImageView of a DetailPageUploadItemComponent on demand, looking up
 * R.id.valmedex_image_cover in the component on each invoke without caching it.
 */
package app.valmedex.ui2;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class CoverImageViewProvider implements Function0<KwaiImageView> {
    public final DetailPageUploadItemComponent host;

    public CoverImageViewProvider(DetailPageUploadItemComponent detailPageUploadItemComponent) {
        this.host = detailPageUploadItemComponent;
    }

    @Override
    public final KwaiImageView invoke() {
        ValmeDexUiComponent component = this.host;
        // When the hook answers, its result is cast to KwaiImageView and returned instead of the
        // lookup.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(component, null, DetailPageUploadItemComponent.class, "22");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (KwaiImageView) applyOneRefsWithListener;
        }
        // The cast throws if that id belongs to a view of another type.
        KwaiImageView view = (KwaiImageView) component.findViewById(R.id.valmedex_image_cover);
        PatchProxy.onMethodExit(DetailPageUploadItemComponent.class, "22");
        return view;
    }
}
