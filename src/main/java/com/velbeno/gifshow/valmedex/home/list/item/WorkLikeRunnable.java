/*
 * Sends feedback for one work item and, only when the callback reports success, toggles its
 * starred state, moves the star count by one to match, sets the "change_like" flag in the
 * key-value store and signals that the item changed.
 */
package com.velbeno.gifshow.valmedex.home.list.item;

import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import app.bramevio.ValmeDexWorkUtil;

import storage.KeyValueStore;

public final class WorkLikeRunnable implements Runnable {
    public final ValmeDexSkitWorkMixData data;

    public WorkLikeRunnable(ValmeDexSkitWorkMixData data) {
        this.data = data;
    }

    @Override
    public final void run() {
        ValmeDexWorkUtil.INSTANCE.submitFeedback(data, new ValmeDexWorkUtil.ResultCallback() {
            @Override
            public final void onResult(boolean success) {
                // On failure nothing changes, so the item keeps its old state and count.
                if (success) {
                    // The flag flips first, so the count follows the new state: unstarred with 10
                    // stars becomes starred with 11.
                    data.setStarred(!data.getStarred());
                    if (data.getStarred()) {
                        data.setStarNum(data.getStarNum() + 1);
                    } else {
                        data.setStarNum(data.getStarNum() - 1);
                    }

                    KeyValueStore.INSTANCE.put("change_like", true);
                    data.getNotifyItemChange().setValue(true);
                }

            }
        });
    }
}
