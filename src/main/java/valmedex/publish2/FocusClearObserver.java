/*
 * Drops focus from the description input whenever the enabled LiveData emits. The Boolean value
 * itself is only handed to PatchProxy, so true and false both clear focus.
 */
package valmedex.publish2;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class FocusClearObserver<T> implements Observer<T> {
    public final PublishInputDescComponent item;

    public FocusClearObserver(PublishInputDescComponent item) {
        this.item = item;
    }

    @Override
    public final void onChanged(T it) {
        if (PatchProxy.applyVoidOneRefs((Boolean) it, this, FocusClearObserver.class, "1")) {
            return;
        }
        this.item.input.clearFocus();
    }
}
