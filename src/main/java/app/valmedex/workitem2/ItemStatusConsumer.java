/*
 * On an ItemRemovedEvent, rebinds the component with its current asset and position when the asset
 * id equals the event's work id turned into a string.
 */
package app.valmedex.workitem2;

import app.valmedex.media.ValmeDexAsset;

import com.kwai.robust.PatchProxy;

import event.ItemRemovedEvent;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class ItemStatusConsumer<T> implements Consumer {
    public final WorkItemComponent component;

    @Override
    public void accept(Object o) {
        ItemRemovedEvent event = (ItemRemovedEvent) o;
        if (PatchProxy.applyVoidOneRefs(event, this, ItemStatusConsumer.class, "1")) {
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

    public ItemStatusConsumer(WorkItemComponent component) {
        this.component = component;
    }
}
