/*
 * Observer of a visibility flag that shows or hides the crop component's progress bar, using
 * VISIBLE or GONE.
 */
package com.velbeno.gifshow.valmedex.create.audio.item;

import android.view.View;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class VisibilityObserver<T> implements Observer {

    public VisibilityObserver(AudioCropComponent pageModel) {
        this.pageModel = pageModel;
    }

    @Override
    public void onChanged(Object value) {
        Boolean visible = (Boolean) value;
        if (!PatchProxy.applyVoidOneRefs(visible, this, VisibilityObserver.class, "1")) {
            AudioCropComponent component = this.pageModel;
            // The bar comes from PatchProxy when it returns something other than the
            // PatchProxyResult.class sentinel, otherwise from getProgressBar. GONE also removes
            // the bar's space from the layout.
            Object result = PatchProxy.apply(component, AudioCropComponent.class, "4");
            View progressBar = result != PatchProxyResult.class
                    ? (View) result : (View) component.getProgressBar();
            progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final AudioCropComponent pageModel;


}
