/*
 * A zero-argument function that looks up the preview switch view in an OmniEditComponent each time
 * it is invoked; nothing is cached.
 */
package valmedex.omni.editor;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class PreviewSwitchViewProvider implements Function0 {
    public final OmniEditComponent component;

    public PreviewSwitchViewProvider(OmniEditComponent omniEditInputComponent) {
        this.component = omniEditInputComponent;
    }

    @Override
    public final Object invoke() {
        OmniEditComponent omniEditInputComponent = this.component;
        // A Robust hot patch may supply the view instead
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(omniEditInputComponent, null, OmniEditComponent.class, "28");
        // A value other than the PatchProxyResult class marker is a patched result and is returned
        // as the view; the exit hook runs only on the unpatched path.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (View) applyOneRefsWithListener;
        }
        View view = omniEditInputComponent.findViewById(R.id.omni_edit_preview_switch);
        PatchProxy.onMethodExit(OmniEditComponent.class, "28");
        return view;
    }
}
