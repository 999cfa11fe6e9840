/*
 * Supplies the favorite ImageView of an IdentityItemComponent as a no-argument function, looking
 * the view up by id in the component on each call.
 */
package zenvemex;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.picker.identity.common.IdentityItemComponent;

import kotlin.jvm.functions.Function0;

public final class FavoriteIconProvider implements Function0 {
    public final IdentityItemComponent component;

    @Override
    public final Object invoke() {
        IdentityItemComponent identityItemComponent = this.component;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener((Object) identityItemComponent, (Object) null, IdentityItemComponent.class, "18");
        // A result other than the PatchProxyResult.class sentinel is returned as the view instead
        // of running the body. Otherwise the id lookup runs and onMethodExit closes the call.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (ImageView) applyOneRefsWithListener;
        }
        ImageView imageView = (ImageView) identityItemComponent.findViewById(R.id.iv_favorite);
        PatchProxy.onMethodExit(IdentityItemComponent.class, "18");
        return imageView;
    }

    public FavoriteIconProvider(IdentityItemComponent component) {
        this.component = component;
    }
}
