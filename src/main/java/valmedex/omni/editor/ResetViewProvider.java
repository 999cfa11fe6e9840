/*
 * A zero-argument function that looks up the reset view in an OmniEditComponent on each call,
 * without caching.
 */
package valmedex.omni.editor;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class ResetViewProvider implements Function0 {
    public final OmniEditComponent component;

    public ResetViewProvider(OmniEditComponent omniEditInputComponent) {
        this.component = omniEditInputComponent;
    }

    @Override
    public final Object invoke() {
        OmniEditComponent omniEditInputComponent = this.component;
        // A Robust hot patch may supply the view instead
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(omniEditInputComponent, null, OmniEditComponent.class, "29");
        // Anything but the PatchProxyResult marker is a patched result and is returned directly;
        // only the unpatched lookup reports its exit with key "29".
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (View) applyOneRefsWithListener;
        }
        View view = omniEditInputComponent.findViewById(R.id.omni_edit_reset);
        PatchProxy.onMethodExit(OmniEditComponent.class, "29");
        return view;
    }
}
