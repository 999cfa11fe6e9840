/*
 * Supplies the KwaiImageView of an IdentityItemComponent as a no-argument function, finding the
 * image view by id in the component on each call.
 */
package zenvemex;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.picker.identity.common.IdentityItemComponent;

import kotlin.jvm.functions.Function0;

public final class KivImageProvider implements Function0 {
    public final IdentityItemComponent component;

    @Override
    public final Object invoke() {
        IdentityItemComponent identityItemComponent = this.component;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener((Object) identityItemComponent, (Object) null, IdentityItemComponent.class, "15");
        // When PatchProxy gives back anything but its sentinel, that object is returned as the
        // image view. Otherwise the lookup runs and onMethodExit closes the call.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (KwaiImageView) applyOneRefsWithListener;
        }
        KwaiImageView kwaiImageView = (KwaiImageView) identityItemComponent.findViewById(R.id.kiv_image);
        PatchProxy.onMethodExit(IdentityItemComponent.class, "15");
        return kwaiImageView;
    }

    public KivImageProvider(IdentityItemComponent component) {
        this.component = component;
    }
}
