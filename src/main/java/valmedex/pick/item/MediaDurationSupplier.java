/*
 * Resolves the text view that shows a video's duration. It is the lazy initializer behind
 * PickItemComponent.durationView, so getDurationView finds the view once per component.
 */
package valmedex.pick.item;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class MediaDurationSupplier implements Function0 {
    public final PickItemComponent owner;

    public MediaDurationSupplier(PickItemComponent owner) { this.owner = owner; }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent component = owner;
        Object result = PatchProxy.applyOneRefsWithListener(component, null, PickItemComponent.class, "18");
        TextView view;
        // Key "18": a hook value other than the sentinel stands in for the view. The default path
        // looks it up by id and then signals method exit.
        if (result != PatchProxyResult.class) {
            view = (TextView) result;
        } else {
            view = (TextView) component.findViewById(R.id.media_duration);
            PatchProxy.onMethodExit(PickItemComponent.class, "18");
        }
        return view;
    }
}
