/*
 * Writes each new title from the view model into the title view, then returns the panel's
 * selection to its default state.
 */
package com.velbeno.gifshow.valmedex.create.imgreferarea.component;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class TitleObserver<T> implements Observer {

    public final ReferImageAreaComponent owner;

    public TitleObserver(ReferImageAreaComponent referImageAreaComponent) {
        this.owner = referImageAreaComponent;
    }

    @Override
    public void onChanged(Object o) {
        String str = (String) o;
        if (PatchProxy.applyVoidOneRefs(str, this, TitleObserver.class, "1")) {
            return;
        }
        // The title view is fetched inline: PatchProxy key "1" is checked first, then the lazy
        // field.
        Object titleResult = PatchProxy.apply(this.owner, ReferImageAreaComponent.class, "1");
        (titleResult != PatchProxyResult.class ? (TextView) titleResult : (TextView) this.owner.titleView.getValue()).setText(str);
        // Every title change therefore also dispatches ResetAction and clears both option flags.
        this.owner.resetSelection();
    }
}
