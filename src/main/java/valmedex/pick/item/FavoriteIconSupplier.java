/*
 * Lazily resolves the favourite mark icon of a cell for PickItemComponent.favoriteView. bindItem
 * shows or hides the icon on every bind, and the lookup behind it runs only once.
 */
package valmedex.pick.item;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class FavoriteIconSupplier implements Function0 {
    public final PickItemComponent owner;

    public FavoriteIconSupplier(PickItemComponent owner) { this.owner = owner; }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent component = owner;
        Object result = PatchProxy.applyOneRefsWithListener(component, null, PickItemComponent.class, "19");
        ImageView view;
        // The sentinel means no replacement value for key "19". The id lookup then runs, followed
        // by the exit callback.
        if (result != PatchProxyResult.class) {
            view = (ImageView) result;
        } else {
            view = (ImageView) component.findViewById(R.id.iv_favorite);
            PatchProxy.onMethodExit(PickItemComponent.class, "19");
        }
        return view;
    }
}
