/*
 * Shows a compare view while a finger is held down. On press it vibrates briefly and sets
 * showingCompare to true on the video-page item at the image list's selected index. On release or
 * cancel it sets showingCompare back to false. The index is read from the image list model but is
 * used to index the video page's items.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import android.view.MotionEvent;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexImageVideoViewPage2;

import util.HapticUtil;

public final class PressStateTouchListener implements View.OnTouchListener {

    public final DalriNorPageMediaGroup mediaGroup;

    public PressStateTouchListener(DalriNorPageMediaGroup dalriNorPageMediaGroup) {
        this.mediaGroup = dalriNorPageMediaGroup;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        Object patchResult = PatchProxy.applyTwoRefs(v, motionEvent, this, PressStateTouchListener.class, "1");
        if (patchResult != PatchProxyResult.class) {
            return ((Boolean) patchResult).booleanValue();
        }
        // The 25 ms vibration runs on every press, even when no item can be updated.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            HapticUtil.vibrate(GifshowActivity.getCurrentActivity(), 25L);
            Integer num = (Integer) ((DalriNorPageMediaGroup.MediaGroupViewModel) this.mediaGroup.getModel()).getImageListModel().getSelectedIndex().getValue();
            if (num != null) {
                DalriNorPageMediaGroup dalriNorPageMediaGroup = this.mediaGroup;
                int intValue = num.intValue();
                // Skips -1 and any index at or beyond the item count, so with 2 items only indices
                // 0 and 1 are changed.
                if (intValue != -1 && ((DalriNorPageMediaGroup.MediaGroupViewModel) dalriNorPageMediaGroup.getModel()).getVideoPageModel().getItems().size() > intValue) {
                    ((ValmeDexImageVideoViewPage2.ItemModel) ((DalriNorPageMediaGroup.MediaGroupViewModel) dalriNorPageMediaGroup.getModel()).getVideoPageModel().getItems().get(intValue)).getShowingCompare().setValue(Boolean.TRUE);
                }
            }
        }
        // CANCEL is handled together with UP, so showingCompare is cleared even when the gesture
        // is taken away before the finger lifts.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            Integer num2 = (Integer) ((DalriNorPageMediaGroup.MediaGroupViewModel) this.mediaGroup.getModel()).getImageListModel().getSelectedIndex().getValue();
            if (num2 != null) {
                DalriNorPageMediaGroup dalriNorPageMediaGroup2 = this.mediaGroup;
                int intValue2 = num2.intValue();
                if (intValue2 != -1 && ((DalriNorPageMediaGroup.MediaGroupViewModel) dalriNorPageMediaGroup2.getModel()).getVideoPageModel().getItems().size() > intValue2) {
                    ((ValmeDexImageVideoViewPage2.ItemModel) ((DalriNorPageMediaGroup.MediaGroupViewModel) dalriNorPageMediaGroup2.getModel()).getVideoPageModel().getItems().get(intValue2)).getShowingCompare().setValue(Boolean.FALSE);
                }
            }
        }
        // Returning true consumes every event, which keeps MOVE and UP arriving after DOWN, and
        // also keeps the view's own touch and click handling from seeing these touches.
        return true;
    }
}
