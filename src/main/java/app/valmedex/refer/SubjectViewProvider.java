/*
 * Function0 that reads one view of an ImageReferenceComponent by id whenever it is invoked. A
 * PatchProxy answer that is anything but PatchProxyResult.class is returned directly. Otherwise
 * the view is looked up, and PatchProxy.onMethodExit is called before the return.
 */
package app.valmedex.refer;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.ImageReferenceComponent;

import kotlin.jvm.functions.Function0;

/**
 * Lazily supplies the subject view, R.id.valmedex_refer_type_subject, from the component's root.
 */
public final class SubjectViewProvider implements Function0 {
    public final ImageReferenceComponent component;

    public SubjectViewProvider(ImageReferenceComponent imageReferenceComponent) {
        this.component = imageReferenceComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final View invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        // PatchProxyResult.class marks that the proxy gave no answer, so the check below compares
        // references rather than calling equals.
        Object result = PatchProxy.applyOneRefsWithListener(uiComponent, null, ImageReferenceComponent.class, "20");
        View view;
        if (result != PatchProxyResult.class) {
            view = (View) result;
        } else {
            view = uiComponent.findViewById(R.id.valmedex_refer_type_subject);
            PatchProxy.onMethodExit(ImageReferenceComponent.class, "20");
        }
        return view;
    }
}
