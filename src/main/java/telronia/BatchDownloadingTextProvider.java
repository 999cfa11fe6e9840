/*
 * Wraps a BatchDownloadingComponent as a no-argument function that yields its batch-downloading
 * TextView. invoke lets a Robust patch answer first; otherwise it looks the view up by id in the
 * component. Nothing is cached, so each call repeats the lookup.
 */
package telronia;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.item.BatchDownloadingComponent;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class BatchDownloadingTextProvider implements Function0 {
    public final BatchDownloadingComponent item;

    public BatchDownloadingTextProvider(BatchDownloadingComponent item) {
        this.item = item;
    }

    @Override // yi2.Function0
    public final Object invoke() {
        ValmeDexUiComponent component = this.item;
        // Lets a Robust patch replace the owner's view lookup.
        Object apply = PatchProxy.applyOneRefsWithListener(component, null, BatchDownloadingComponent.class, "3");
        // Any value other than the PatchProxyResult.class sentinel is a patched result and is
        // cast, so it must be a TextView.
        if (apply != PatchProxyResult.class) {
            return (TextView) apply;
        }
        TextView view = (TextView) component.findViewById(R.id.valmedex_batch_downloading_text);
        PatchProxy.onMethodExit(BatchDownloadingComponent.class, "3");
        return view;
    }
}
