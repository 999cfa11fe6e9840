/*
 * Applies a finished like toggle to local state. On success it flips the work's starred flag and
 * moves its star count by one in the matching direction, then pushes refresh signals through
 * LiveData, calls the optional like callback, posts a LikeEvent on RxBus and, outside the my-like
 * list, writes a change flag to KeyValueStore. FeedRightModel.toggleLike creates it for
 * ValmeDexWorkUtil.submitFeedback, and a false result changes nothing.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import androidx.lifecycle.MutableLiveData;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.util.rx.RxBus;

import event.LikeEvent;
import storage.KeyValueStore;
import app.bramevio.ValmeDexWorkUtil;

public final class LikeResultCallback implements ValmeDexWorkUtil.ResultCallback {
    public final ValmeDexSkitWorkMixData workData;
    public final ValmeDexFeedRightComponent.FeedRightModel feedModel;
    public final boolean isOwnWork;

    @Override
    public final void onResult(boolean success) {
        if (PatchProxy.applyVoidBoolean(LikeResultCallback.class, "1", this, success)) {
            return;
        }
        if (success) {
            // Apply the toggled like state locally and notify listeners.
            ValmeDexSkitWorkMixData data = workData;
            // The flip comes before the count update, which reads the new flag. A work at
            // starred=false, starNum=5 ends at starred=true, starNum=6.
            data.setStarred(!data.getStarred());
            if (workData.getStarred()) {
                ValmeDexSkitWorkMixData likedData = workData;
                likedData.setStarNum(likedData.getStarNum() + 1);
            } else {
                ValmeDexSkitWorkMixData unlikedData = workData;
                unlikedData.setStarNum(unlikedData.getStarNum() - 1);
            }
            MutableLiveData<Boolean> visibleLiveData = feedModel.getVisibleLiveData();
            Boolean value = Boolean.TRUE;
            // One TRUE value drives both the visibility LiveData and the work's item-change
            // LiveData. LiveData.setValue asserts the main thread, so onResult has to be delivered
            // there.
            visibleLiveData.setValue(value);
            workData.getNotifyItemChange().setValue(value);
            FenmeRexModel.DeprecatedBiAction<Boolean, Boolean> likeCallback = feedModel.likeCallback;
            if (likeCallback != null) {
                likeCallback.accept(workData.getStarred(), isOwnWork);
            }
            LikeEvent likeEvent = new LikeEvent();
            String workId = workData.id();
            // workId is assigned only when applyVoidOneRefs does not handle the call, while
            // starred, index and starNum are set either way.
            if (!PatchProxy.applyVoidOneRefs(workId, likeEvent, LikeEvent.class, "2")) {
                likeEvent.workId = workId;
            }
            likeEvent.starred = workData.getStarred();
            likeEvent.index = feedModel.getIndex();
            likeEvent.starNum = workData.getStarNum();
            RxBus.INSTANCE.post(likeEvent);
            // Likes toggled while fromType is MY_LIKE_LIST do not write the change_like key.
            if (feedModel.fromType != ValmeDexFeedFromType.MY_LIKE_LIST) {
                KeyValueStore.INSTANCE.put("change_like", value);
            }
        }
    }

    public LikeResultCallback(ValmeDexSkitWorkMixData workData, ValmeDexFeedRightComponent.FeedRightModel feedModel, boolean isOwnWork) {
        this.workData = workData;
        this.feedModel = feedModel;
        this.isOwnWork = isOwnWork;
    }
}
