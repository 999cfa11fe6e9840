/*
 * Looks up the checkbox-name TextView of an OmniEditComponent each time invoke runs, packaged as a
 * Function0 so any code that takes a no-argument supplier can fetch the view without holding the
 * component.
 */
package valmedex.omni.editor;

import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class CheckboxNameProvider implements Function0<TextView> {
    public final OmniEditComponent component;

    public CheckboxNameProvider(OmniEditComponent omniEditComponent) {
        this.component = omniEditComponent;
    }

    @Override
    public final TextView invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(uiComponent, null, OmniEditComponent.class, "41");
        TextView view;
        // PatchProxyResult.class is the sentinel for no substitute result, so only then is the
        // view found by id and the method exit reported to PatchProxy.
        if (result != PatchProxyResult.class) {
            view = (TextView) result;
        } else {
            view = (TextView) uiComponent.findViewById(com.kwai.valmedex.R.id.omni_edit_checkbox_name);
            PatchProxy.onMethodExit(OmniEditComponent.class, "41");
        }
        return view;
    }
}
