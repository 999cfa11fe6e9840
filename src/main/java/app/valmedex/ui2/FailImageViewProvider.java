/*
 * Supplies the failure ImageView of a DetailPageFeedItemComponent, looked up by
 * R.id.valmedex_fail_image each time invoke runs.
 */
package app.valmedex.ui2;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class FailImageViewProvider implements Function0<ImageView> {
    public final DetailPageFeedItemComponent host;

    public FailImageViewProvider(DetailPageFeedItemComponent detailPageFeedItemComponent) {
        this.host = detailPageFeedItemComponent;
    }

    @Override
    public final ImageView invoke() {
        ValmeDexUiComponent component = this.host;
        // When the hook answers with anything but the PatchProxyResult class marker, that value is
        // cast to ImageView and returned.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(component, null, DetailPageFeedItemComponent.class, "51");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (ImageView) applyOneRefsWithListener;
        }
        // The cast throws if the id is bound to a view that is not an ImageView.
        ImageView view = (ImageView) component.findViewById(R.id.valmedex_fail_image);
        PatchProxy.onMethodExit(DetailPageFeedItemComponent.class, "51");
        return view;
    }
}
