/*
 * Looks up the component's fail-image view by id on each call, with no caching, unless a patch
 * supplies the view instead.
 */
package app.valmedex.asset;

import android.widget.ImageView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetItemComponent;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class FailImageSupplier implements Function0 {
    public final ValmeDexCommonAssetItemComponent component;

    @Override
    public final Object invoke() {
        ValmeDexUiComponent component = this.component;
        // A non-sentinel patch result is returned as the view, and the lookup is skipped.
        Object result = PatchProxy.applyOneRefsWithListener(component, null, ValmeDexCommonAssetItemComponent.class, "8");
        ImageView view;
        if (result != PatchProxyResult.class) {
            view = (ImageView) result;
        } else {
            view = (ImageView) component.findViewById(com.kwai.valmedex.R.id.valmedex_work_fail_image);
            PatchProxy.onMethodExit(ValmeDexCommonAssetItemComponent.class, "8");
        }
        return view;
    }

    public FailImageSupplier(ValmeDexCommonAssetItemComponent component) {
        this.component = component;
    }
}
