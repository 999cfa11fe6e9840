/*
 * Shows or hides the creating notice from the model's notifyText LiveData: an empty string hides
 * the whole component root, while any other text shows the root and sets the label.
 */
package com.velbeno.gifshow.valmedex.home.item;

import android.view.View;
import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class NotifyTextObserver<T> implements Observer<String> {

    public final ValmeDexHomeCreatingInfo creatingInfo;

    public NotifyTextObserver(ValmeDexHomeCreatingInfo valmeDexHomeCreatingInfo) {
        this.creatingInfo = valmeDexHomeCreatingInfo;
    }

    @Override
    public void onChanged(String str) {
        if (!PatchProxy.applyVoidOneRefs(str, this, NotifyTextObserver.class, "1")) {
            // notifyText starts as an empty string, so the root stays GONE until a successful
            // fetch delivers non-empty text; a later empty value hides it again.
            if (str.length() == 0) {
                this.creatingInfo.getRootView().setVisibility(View.GONE);
                return;
            }
            this.creatingInfo.getRootView().setVisibility(View.VISIBLE);
            this.creatingInfo.mNotifyText.setText(str);
        }
    }
}
