/*
 * Dims the subject button to half opacity while an observed Boolean flag is true and brings it
 * back to full opacity once the flag is false.
 */
package app.valmedex.refer;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.ImageReferenceComponent;

public final class SubjectAlphaObserver<T> implements Observer {
    public final ImageReferenceComponent component;

    public SubjectAlphaObserver(ImageReferenceComponent component) {
        this.component = component;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        // Unboxing a null value below throws; true maps to alpha 0.5 and false to 1.0.
        Boolean bool = (Boolean) o;
        if (PatchProxy.applyVoidOneRefs(bool, this, SubjectAlphaObserver.class, "1")) {
            return;
        }
        this.component.getSubjectButton().setAlpha(bool.booleanValue() ? 0.5f : 1.0f);
    }
}
