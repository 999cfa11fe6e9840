/*
 * Shows or hides the doodle placeholder view as an observed Boolean flag changes: true makes it
 * visible and false sets it to GONE.
 */
package app.valmedex.refer;

import android.view.View;
import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.DoodleImageComponent;

public final class DoodleVisibilityObserver<T> implements Observer {
    public final DoodleImageComponent component;

    public DoodleVisibilityObserver(DoodleImageComponent component) {
        this.component = component;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        // The incoming value is cast to Boolean before PatchProxy sees it, so a value of any other
        // type fails here.
        Boolean bool = (Boolean) o;
        if (PatchProxy.applyVoidOneRefs(bool, this, DoodleVisibilityObserver.class, "1")) {
            return;
        }
        // A hidden layer takes no layout space. A null value throws when unboxed.
        this.component.getPlaceholderView().setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
    }
}
