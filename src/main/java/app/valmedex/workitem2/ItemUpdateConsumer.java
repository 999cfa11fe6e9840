/*
 * On an ItemInsertedEvent, rebinds the component with its current asset and position when the
 * asset id equals the event's work id turned into a string.
 */
package app.valmedex.workitem2;

import app.valmedex.media.ValmeDexAsset;

import com.kwai.robust.PatchProxy;

import event.ItemInsertedEvent;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class ItemUpdateConsumer<T> implements Consumer {
    public final WorkItemComponent component;

    @Override
    public void accept(Object o) {
        ItemInsertedEvent event = (ItemInsertedEvent) o;
        if (PatchProxy.applyVoidOneRefs(event, this, ItemUpdateConsumer.class, "1")) {
            return;
        }
        ValmeDexAsset asset = (ValmeDexAsset) this.component.getData();
        // A component with no data yet ignores the event.
        if (asset == null) {
            return;
        }
        // The comparison is textual, so a work id of 42 matches only the asset id "42".
        if (Intrinsics.areEqual(asset.baseProperty().getAssetId(), String.valueOf(event.getWorkId()))) {
            component.bind(asset, this.component.getPosition());
        }
    }

    public ItemUpdateConsumer(WorkItemComponent component) {
        this.component = component;
    }
}
