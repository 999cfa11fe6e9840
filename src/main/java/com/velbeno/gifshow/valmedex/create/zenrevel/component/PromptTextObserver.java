/*
 * Copies each new prompt string into the header's title view as it changes.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class PromptTextObserver<T> implements Observer {
    public final ZenreVelHeaderComponent model;

    public PromptTextObserver(ZenreVelHeaderComponent component) {
        this.model = component;
    }

    @Override
    public void onChanged(Object value) {
        // The raw Observer passes an Object, so a value that is not a String fails this cast.
        String text = (String) value;
        if (!PatchProxy.applyVoidOneRefs(text, this, PromptTextObserver.class, "1")) {
            // The title view is fetched the same way the header's own getter does it: PatchProxy's
            // result if it supplies one, otherwise the lazily created view from
            // titleView$delegate.
            ZenreVelHeaderComponent header = this.model;
            // Inlined text view getter of the header component
            Object apply = PatchProxy.apply(header, ZenreVelHeaderComponent.class, "1");
            (apply != PatchProxyResult.class ? (TextView) apply : (TextView) header.titleView$delegate.getValue()).setText(text);
        }
    }
}
