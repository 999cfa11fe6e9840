/*
 * Applies a like toggle locally once the request reports success. It flips starred and moves
 * starNum by one in the same direction. It then stores change_like as true in KeyValueStore and
 * pushes TRUE to the item's notifyItemChange.
 */
package app.valmedex.workitem;

import app.bramevio.ValmeDexWorkUtil;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import storage.KeyValueStore;

public final class StarToggleCallback implements ValmeDexWorkUtil.ResultCallback {
    public final ValmeDexSkitWorkMixData data;

    @Override
    public final void onResult(boolean success) {
        if (PatchProxy.applyVoidBoolean(StarToggleCallback.class, "1", this, success)) {
            return;
        }
        if (success) {
            data.setStarred(!data.getStarred());
            // Example: starred false with starNum 5 becomes starred true with starNum 6; starred
            // true with 6 goes back to false with 5.
            if (data.getStarred()) {
                data.setStarNum(data.getStarNum() + 1);
            } else {
                data.setStarNum(data.getStarNum() - 1);
            }
            KeyValueStore keyValueStore = KeyValueStore.INSTANCE;
            Boolean value = Boolean.TRUE;
            keyValueStore.put("change_like", value);
            data.getNotifyItemChange().setValue(value);
        }
    }

    public StarToggleCallback(ValmeDexSkitWorkMixData valmeDexSkitWorkMixData) {
        this.data = valmeDexSkitWorkMixData;
    }
}
