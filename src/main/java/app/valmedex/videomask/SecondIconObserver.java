/*
 * Listens to a Boolean flag and switches the component's second icon between two image resources:
 * the first when the flag is true, the second when it is false.
 */
package app.valmedex.videomask;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class SecondIconObserver<T> implements Observer {
    public final VideoEditComponent component;

    public SecondIconObserver(VideoEditComponent videoEditComponent) {
        this.component = videoEditComponent;
    }

    @Override
    public void onChanged(Object obj) {
        // A null value fails when it is unboxed below, before any image is set.
        Boolean visible = (Boolean) obj;
        if (!PatchProxy.applyVoidOneRefs(visible, this, SecondIconObserver.class, "1")) {
            if (visible.booleanValue()) {
                this.component.getSecondIcon().setImageResource(2131231990);
            } else {
                this.component.getSecondIcon().setImageResource(2131231991);
            }
        }
    }
}
