/*
 * Dims the face button to half opacity while an observed Boolean flag is true and returns it to
 * full opacity when the flag is false.
 */
package app.valmedex.refer;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.ImageReferenceComponent;

public final class FaceAlphaObserver<T> implements Observer {
    public final ImageReferenceComponent component;

    public FaceAlphaObserver(ImageReferenceComponent component) {
        this.component = component;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        // A null value throws when unboxed below; for example, true sets alpha 0.5 and false sets
        // 1.0.
        Boolean bool = (Boolean) o;
        if (PatchProxy.applyVoidOneRefs(bool, this, FaceAlphaObserver.class, "1")) {
            return;
        }
        this.component.getFaceButton().setAlpha(bool.booleanValue() ? 0.5f : 1.0f);
    }
}
