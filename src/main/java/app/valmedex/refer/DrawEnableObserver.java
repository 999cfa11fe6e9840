/*
 * androidx Observer that switches drawing on a component's doodle view according to each Boolean
 * it receives. true enables both the view and drawing. false disables both and then resets the
 * current drawing.
 */
package app.valmedex.refer;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.DoodleImageComponent;

import kotlin.jvm.internal.Intrinsics;

public final class DrawEnableObserver<T> implements Observer {
    public final DoodleImageComponent component;

    public DrawEnableObserver(DoodleImageComponent doodleImageComponent) {
        this.component = doodleImageComponent;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        if (PatchProxy.applyVoidOneRefs(bool, this, DrawEnableObserver.class, "1")) {
            return;
        }
        ImageView doodleView = this.component.getDoodleView();
        // A null value throws here, before the view's state changes.
        Intrinsics.checkNotNull(bool);
        doodleView.setEnabled(bool.booleanValue());
        this.component.getDoodleView().setEnableDraw(bool.booleanValue());
        if (bool.booleanValue()) {
            return;
        }
        // The reset runs only after drawing was disabled, so an enabled view keeps its strokes.
        this.component.getDoodleView().resetDrawing();
    }
}
