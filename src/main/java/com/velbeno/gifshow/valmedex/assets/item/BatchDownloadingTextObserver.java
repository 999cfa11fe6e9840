/*
 * Writes each new batch-download title into the component's status TextView, wrapped in
 * parentheses and followed by the downloading hint string. For example, a value of 3/10 becomes
 * (3/10) followed by the hint. The TextView comes from a PatchProxy result when one is returned,
 * otherwise from the component's lazy statusView.
 */
package com.velbeno.gifshow.valmedex.assets.item;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.exception.AppContext;

public final class BatchDownloadingTextObserver<T> implements Observer {
    public final BatchDownloadingComponent component;

    public BatchDownloadingTextObserver(BatchDownloadingComponent batchDownloadingComponent) {
        this.component = batchDownloadingComponent;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        String str = (String) obj;
        if (!PatchProxy.applyVoidOneRefs(str, this, BatchDownloadingTextObserver.class, "1")) {
            BatchDownloadingComponent component = this.component;
            Object apply = PatchProxy.apply(component, BatchDownloadingComponent.class, "1");
            TextView statusView = apply != PatchProxyResult.class ? (TextView) apply : (TextView) component.statusView.getValue();
            // String concatenation turns a null value into the text (null) rather than throwing.
            statusView.setText("(" + str + ")" + AppContext.getString(R.string.valmedex_downloading_hint));
        }
    }
}
