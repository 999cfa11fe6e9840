/*
 * Observer of a status string. Non-empty text replaces the play button's label and shows the
 * loading view; empty text restores the cancel-or-continue label and hides the loading view.
 */
package com.velbeno.gifshow.valmedex.create.audio.item;

import android.view.View;

import androidx.lifecycle.Observer;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;

public final class StatusTextObserver<T> implements Observer {

    public StatusTextObserver(AudioItemComponent pageModel) {
        this.component = pageModel;
    }

    @Override
    public void onChanged(Object value) {
        String text = (String) value;
        if (!PatchProxy.applyVoidOneRefs(text, this, StatusTextObserver.class, "1")) {
            // Only the length decides the branch. A null value throws here.
            if (text.length() > 0) {
                component.getPlayButton().setText(text);
                component.getLoadingView().setVisibility(View.VISIBLE);
            } else {
                component.getPlayButton().setText(component.getString(R.string.valmedex_cancel_or_continue));
                component.getLoadingView().setVisibility(View.GONE);
            }

        }
    }

    public final AudioItemComponent component;

}
