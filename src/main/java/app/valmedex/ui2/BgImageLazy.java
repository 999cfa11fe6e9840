/*
 * Looks up the background image view in the identity item component through findViewById2 on each
 * invoke, and the raw Function0 returns it as an Object.
 */
package app.valmedex.ui2;

import com.kwai.kling.R;
import com.velbeno.gifshow.image.KwaiImageView;

import kotlin.jvm.functions.Function0;

public final class BgImageLazy implements Function0 {
    private final IdentityDetailPageItemComponent component;

    @Override
    public final Object invoke() {
        return (KwaiImageView) this.component.findViewById2(R.id.bg_image);
    }

    public BgImageLazy(IdentityDetailPageItemComponent component) {
        super();
        this.component = component;
    }
}
