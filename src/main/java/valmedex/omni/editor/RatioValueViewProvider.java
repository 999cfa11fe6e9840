/*
 * Supplies the TextView with id R.id.omni_edit_ratio_value from the OmniEditComponent, looking it
 * up again each time invoke() runs.
 */
package valmedex.omni.editor;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class RatioValueViewProvider implements Function0 {
    public final OmniEditComponent component;

    public RatioValueViewProvider(OmniEditComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        // A PatchProxy result other than PatchProxyResult.class is cast to TextView and returned
        // instead of the lookup, and onMethodExit is then not reported.
        Object applyOneRefs = PatchProxy.applyOneRefsWithListener(uiComponent, null, OmniEditComponent.class, "37");
        TextView view;
        if (applyOneRefs != PatchProxyResult.class) {
            view = (TextView)applyOneRefs;
        } else {
            // The cast throws ClassCastException if the view found under this id is not a
            // TextView.
            view = (TextView)uiComponent.findViewById(R.id.omni_edit_ratio_value);
            PatchProxy.onMethodExit(OmniEditComponent.class, "37");
        }
        return view;
    }
}
