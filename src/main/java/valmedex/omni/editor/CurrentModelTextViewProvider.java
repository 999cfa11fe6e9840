/*
 * A zero-argument function that looks up the current-model text view in an OmniEditComponent on
 * every call, without caching.
 */
package valmedex.omni.editor;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class CurrentModelTextViewProvider implements Function0 {
    public final OmniEditComponent component;

    public CurrentModelTextViewProvider(OmniEditComponent omniEditInputComponent) {
        this.component = omniEditInputComponent;
    }

    @Override
    public final Object invoke() {
        OmniEditComponent omniEditInputComponent = this.component;
        // A Robust hot patch may supply the view instead
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(omniEditInputComponent, null, OmniEditComponent.class, "30");
        // A value other than the PatchProxyResult marker is returned as is. Otherwise the lookup
        // is cast to TextView, so the id must name a TextView or the call throws
        // ClassCastException.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (TextView) applyOneRefsWithListener;
        }
        TextView view = (TextView) omniEditInputComponent.findViewById(R.id.omni_edit_preview_cur_model);
        PatchProxy.onMethodExit(OmniEditComponent.class, "30");
        return view;
    }
}
