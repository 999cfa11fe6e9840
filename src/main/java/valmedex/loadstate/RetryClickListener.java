/*
 * Click handler for the retry button that passes FALSE to the retry model's listener, if one is
 * set.
 */
package valmedex.loadstate;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class RetryClickListener implements View.OnClickListener {
    public final RetryComponent.RetryModel model;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, RetryClickListener.class, "1")) {
            // The listener is read at click time, so one set after binding still takes effect, and
            // none means the tap is ignored.
            FenmeRexModel.Consumer<Boolean> consumer = this.model.retryListener;
            if (consumer != null) {
                consumer.accept(Boolean.FALSE);
            }
        }
    }

    public RetryClickListener(RetryComponent.RetryModel retryModel) {
        this.model = retryModel;
    }
}
