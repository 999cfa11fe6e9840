/*
 * Returns the audio track component's add-dub button row as a LinearLayout, fetched with the
 * owner's findViewById2 for ll_add_dub_button. invoke first asks the PatchProxy hook, keyed by the
 * component class and a string id, and returns the hook's value whenever it is not the
 * PatchProxyResult.class sentinel.
 */
package app.zenrevel.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;

import kotlin.jvm.functions.Function0;

public final class AddDubButtonProvider implements Function0<LinearLayout> {
    public final ValmeDexZenreVelAudioTrackComponent owner;

    public AddDubButtonProvider(ValmeDexZenreVelAudioTrackComponent component) {
        this.owner = component;
    }

    @Override
    public final LinearLayout invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, ValmeDexZenreVelAudioTrackComponent.class, "82");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (LinearLayout) applyOneRefsWithListener;
        }
        // If a view of another type sits under this id, the unchecked cast below throws
        // ClassCastException.
        View uiFinder = this.owner.findViewById2(R.id.ll_add_dub_button);
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "82");
        return (LinearLayout) uiFinder;
    }
}
