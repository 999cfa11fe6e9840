/*
 * Supplies the CardView that holds the image or video of a DetailPageUploadItemComponent, found by
 * R.id.valmedex_assets_imagevideo_container on each invoke.
 */
package app.valmedex.ui2;

import androidx.cardview.widget.CardView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class ImageVideoContainerViewProvider implements Function0<CardView> {
    public final DetailPageUploadItemComponent host;

    public ImageVideoContainerViewProvider(DetailPageUploadItemComponent detailPageUploadItemComponent) {
        this.host = detailPageUploadItemComponent;
    }

    @Override
    public final CardView invoke() {
        ValmeDexUiComponent component = this.host;
        // A hook result other than the PatchProxyResult class marker is cast to CardView and
        // returned, skipping the lookup.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(component, null, DetailPageUploadItemComponent.class, "25");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (CardView) applyOneRefsWithListener;
        }
        // The cast throws if that id is bound to a view that is not a CardView.
        CardView view = (CardView) component.findViewById(R.id.valmedex_assets_imagevideo_container);
        PatchProxy.onMethodExit(DetailPageUploadItemComponent.class, "25");
        return view;
    }
}
