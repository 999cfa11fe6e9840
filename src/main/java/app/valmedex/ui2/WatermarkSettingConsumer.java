/*
 * Reacts to watermark setting events. When an event reports the setting closed, and the owner is
 * bound with a pending selection, it starts that download for the owner's current work item. It
 * then stores false under the download model's title.
 */
package app.valmedex.ui2;

import androidx.fragment.app.FragmentActivity;

import storage.KeyValueStore;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.component.ValmeDexDownloadInfoComponent;
import com.velbeno.gifshow.valmedex.assets.event.ValmeDexWatermarkSettingEvent;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

public final class WatermarkSettingConsumer<T> implements Consumer {
    public final DetailPageFeedItemComponent owner;

    @Override
    public void accept(Object o) {
        ValmeDexWatermarkSettingEvent event = (ValmeDexWatermarkSettingEvent) o;
        // Events with isOpen true are ignored, as is every event when the patch guard returns
        // true.
        if (!PatchProxy.applyVoidOneRefs(event, this, WatermarkSettingConsumer.class, "1") && !event.isOpen()) {
            ValmeDexWorkItem workItem = (ValmeDexWorkItem) this.owner.getData();
            if (workItem != null) {
                DetailPageFeedItemComponent owner = this.owner;
                // Resume the download that waited for the watermark setting.
                if (owner.isBound() && ((DetailFeedItemViewModel) owner.getModel()).getSelectionCallback() != null) {
                    ValmeDexDownloadInfoComponent.ViewModel2 downloadModel =
                            ((DetailFeedItemViewModel) owner.getModel()).getDetailComponent();
                    FragmentActivity activity = owner.getActivity();
                    // The pending pair supplies the string passed to startDownload as its first
                    // value and the boolean as its second. It is read twice, so it must stay
                    // non-null between the reads.
                    Pair<String, Boolean> pendingDownload = ((DetailFeedItemViewModel) owner.getModel()).getSelectionCallback();
                    String first = pendingDownload.getFirst();
                    Pair<String, Boolean> pendingDownload1 = ((DetailFeedItemViewModel) owner.getModel()).getSelectionCallback();
                    downloadModel.startDownload(activity, first, workItem, pendingDownload1.getSecond().booleanValue());
                    // After the download starts, false is stored under the download model's title as
                    // the key.
                    KeyValueStore.INSTANCE.putBoolean(
                            ((DetailFeedItemViewModel) owner.getModel()).getDetailComponent().getTitle(), false);
                }
            }
        }
    }

    public WatermarkSettingConsumer(DetailPageFeedItemComponent owner) {
        this.owner = owner;
    }
}
