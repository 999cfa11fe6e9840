/*
 * Looks up the frame layout of the identity item component through findViewById2 on each invoke,
 * and the raw Function0 returns it as an Object.
 */
package app.valmedex.ui2;

import android.widget.FrameLayout;

import com.kwai.kling.R;

import kotlin.jvm.functions.Function0;

public final class IdentityRnLayoutLazy implements Function0 {
    private final IdentityDetailPageItemComponent component;

    @Override
    public final Object invoke() {
        return (FrameLayout) this.component.findViewById2(R.id.valmedex_identity_rn_layout);
    }

    public IdentityRnLayoutLazy(IdentityDetailPageItemComponent component) {
        super();
        this.component = component;
    }
}
