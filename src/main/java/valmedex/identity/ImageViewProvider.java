/*
 * Looks up the image view with id kiv_image inside AssetItemComponent's views. AssetItemComponent
 * wraps it in a lazy value, so the lookup runs on the first read of imageView only.
 */
package valmedex.identity;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class ImageViewProvider implements Function0 {
    public final AssetItemComponent component;

    public ImageViewProvider(AssetItemComponent assetItemComponent) {
        this.component = assetItemComponent;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent component = this.component;
        Object apply = PatchProxy.applyOneRefsWithListener(component, null, AssetItemComponent.class, "6");
        KwaiImageView imageView;
        // A non-marker result from PatchProxy is used as the view, and no lookup is made.
        if (apply != PatchProxyResult.class) {
            imageView = (KwaiImageView) apply;
        } else {
            imageView = (KwaiImageView) component.findViewById(R.id.kiv_image);
            PatchProxy.onMethodExit(AssetItemComponent.class, "6");
        }
        return imageView;
    }
}
