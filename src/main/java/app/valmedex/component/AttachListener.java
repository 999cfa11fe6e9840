package app.valmedex.component;

import android.view.View;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

/**
 * Starts the component when its root view is attached to a window and stops it when the view is
 * detached.
 */
public final class AttachListener implements View.OnAttachStateChangeListener {
    public final ValmeDexUiComponent<FenmeRexModel> component;

    public AttachListener(ValmeDexUiComponent<FenmeRexModel> component) {
        this.component = component;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        this.component.start();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        this.component.stop();
    }
}
