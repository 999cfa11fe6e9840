package valmedex.publish2;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.publish.item.PublishWorkPreviewComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

/**
 * Forwards each new work item from the observed value to the preview component, which re-renders
 * its details.
 */
public final class ItemStateObserver<T> implements Observer<T> {
    public final PublishWorkPreviewComponent item;

    public ItemStateObserver(PublishWorkPreviewComponent item) {
        this.item = item;
    }

    @Override
    public final void onChanged(T it) {
        // The raw Observer accepts any type, and a value that is not a ValmeDexWorkItem throws
        // ClassCastException here.
        ValmeDexWorkItem object = (ValmeDexWorkItem) it;
        if (PatchProxy.applyVoidOneRefs(object, this, ItemStateObserver.class, "1")) {
            return;
        }
        this.item.renderWorkDetail(object);
    }
}
