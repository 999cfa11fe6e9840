/*
 * Function0 supplier that looks up the view with id omni_submit_inspiration_icon in the owning
 * OmniEditComponent each time it is invoked.
 */
package valmedex.omni.editor;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class OwnerIconSupplier implements Function0 {
    public final OmniEditComponent owner;

    public OwnerIconSupplier(OmniEditComponent omniEditInputComponent) {
        this.owner = omniEditInputComponent;
    }

    @Override
    public final Object invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, OmniEditComponent.class, "33");
        // A non-marker value from PatchProxy is returned in place of the lookup, and onMethodExit
        // is then skipped because it is reached only on the normal path.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (View) applyOneRefsWithListener;
        }
        View view = this.owner.findViewById(R.id.omni_submit_inspiration_icon);
        PatchProxy.onMethodExit(OmniEditComponent.class, "33");
        return view;
    }
}
