/*
 * Function0 that yields the owner dub page's v_play_position_indicate view; the hook keyed "25"
 * may provide it, and otherwise findViewById on the owner does.
 */
package app.valmedex.zenrevel2;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class PlayPositionIndicatorProvider implements kotlin.jvm.functions.Function0 {
    public final ZenreVelDubPageComponent owner;

    public PlayPositionIndicatorProvider(ZenreVelDubPageComponent owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Keyed on ZenreVelDubPageComponent with "25". A result other than the sentinel replaces
        // the lookup.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, ZenreVelDubPageComponent.class, "25");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (View) applyOneRefsWithListener;
        }
        // Returned as a plain View with no cast, so any view type under this id is accepted; exit
        // is reported only on this path.
        View result = this.owner.findViewById(R.id.v_play_position_indicate);
        PatchProxy.onMethodExit(ZenreVelDubPageComponent.class, "25");
        return result;
    }
}
