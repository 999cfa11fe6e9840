/*
 * Function0 returning the owner dub page's ll_upload_dub_container LinearLayout: the hook may
 * supply it, and otherwise findViewById on the owner looks it up and the method exit is then
 * reported.
 */
package app.valmedex.zenrevel2;

import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class UploadDubContainerProvider implements kotlin.jvm.functions.Function0 {
    public final ZenreVelDubPageComponent owner;

    public UploadDubContainerProvider(ZenreVelDubPageComponent owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Keyed on ZenreVelDubPageComponent with "15". A result other than the sentinel is returned
        // instead of the findViewById lookup.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, ZenreVelDubPageComponent.class, "15");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (LinearLayout) applyOneRefsWithListener;
        }
        // The cast requires a LinearLayout under this id, and a null lookup result is returned as
        // null.
        LinearLayout result = (LinearLayout) this.owner.findViewById(R.id.ll_upload_dub_container);
        PatchProxy.onMethodExit(ZenreVelDubPageComponent.class, "15");
        return result;
    }
}
