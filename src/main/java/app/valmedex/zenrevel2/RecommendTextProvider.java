/*
 * Function0 supplying the owner dub page's tv_recommend TextView: the hook keyed "17" may return
 * it directly, and otherwise findViewById on the owner finds it and the exit is then reported.
 */
package app.valmedex.zenrevel2;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class RecommendTextProvider implements kotlin.jvm.functions.Function0 {
    public final ZenreVelDubPageComponent owner;

    public RecommendTextProvider(ZenreVelDubPageComponent owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Keyed on ZenreVelDubPageComponent with "17". A result other than the sentinel is returned
        // instead of the findViewById lookup.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, ZenreVelDubPageComponent.class, "17");
        // An identity comparison against PatchProxyResult.class separates a supplied view from the
        // no-result marker.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (TextView) applyOneRefsWithListener;
        }
        TextView result = (TextView) this.owner.findViewById(R.id.tv_recommend);
        PatchProxy.onMethodExit(ZenreVelDubPageComponent.class, "17");
        return result;
    }
}
