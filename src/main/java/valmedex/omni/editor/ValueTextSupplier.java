/*
 * Looks up the owner component's omni_submit_inspiration_value view and returns it as a TextView,
 * repeating the lookup on each invocation.
 */
package valmedex.omni.editor;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class ValueTextSupplier implements Function0 {
    public final OmniEditComponent owner;

    public ValueTextSupplier(OmniEditComponent omniEditInputComponent) {
        this.owner = omniEditInputComponent;
    }

    @Override
    public final Object invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, OmniEditComponent.class, "34");
        // A non-marker value supplied by PatchProxy is returned instead of the lookup, and
        // onMethodExit is skipped on that path.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (TextView) applyOneRefsWithListener;
        }
        TextView view = (TextView) this.owner.findViewById(R.id.omni_submit_inspiration_value);
        PatchProxy.onMethodExit(OmniEditComponent.class, "34");
        return view;
    }
}
