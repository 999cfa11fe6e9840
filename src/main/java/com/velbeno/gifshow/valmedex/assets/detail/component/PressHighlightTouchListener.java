/*
 * Highlights the selected media page while the user touches it. On press it vibrates and sets the
 * selected item's pressed flag to true, and on release or cancel it clears the flag.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import android.view.MotionEvent;
import android.view.View;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexImageVideoViewPage2;

import util.HapticUtil;

public final class PressHighlightTouchListener implements View.OnTouchListener {
    public final MediaGroupComponent component;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Integer releasedIndex;
        // The press gives a 25 ms vibration through the current activity whether or not a valid
        // item is selected.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            HapticUtil.vibrate(GifshowActivity.getCurrentActivity(), 25L);
            Integer pressedIndex = (Integer) ((MediaGroupComponent.DetailViewModel) this.component.getBizModel()).getHorizontalListModel().getSelectedIndexLive().getValue();
            // The flag is set only when the selected index is non-null, not -1 and below the item
            // count; for example, index 3 with 3 items is skipped.
            if (!(pressedIndex == null || pressedIndex.intValue() == -1 || ((MediaGroupComponent.DetailViewModel) this.component.getBizModel()).getPageViewModel().getItems().size() <= pressedIndex.intValue())) {
                ((ValmeDexImageVideoViewPage2.ItemModel) ((MediaGroupComponent.DetailViewModel) this.component.getBizModel()).getPageViewModel().getItems().get(pressedIndex)).getPressedLive().setValue(true);
            }
        }
        // The index is read again on release, so the flag is cleared on whichever item is selected
        // at that moment, with the same bounds checks.
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && (releasedIndex = (Integer) ((MediaGroupComponent.DetailViewModel) this.component.getBizModel()).getHorizontalListModel().getSelectedIndexLive().getValue()) != null && releasedIndex.intValue() != -1 && ((MediaGroupComponent.DetailViewModel) this.component.getBizModel()).getPageViewModel().getItems().size() > releasedIndex.intValue()) {
            ((ValmeDexImageVideoViewPage2.ItemModel) ((MediaGroupComponent.DetailViewModel) this.component.getBizModel()).getPageViewModel().getItems().get(releasedIndex)).getPressedLive().setValue(false);
        }
        // Every event is consumed, so other handlers never receive it.
        return true;
    }

    public PressHighlightTouchListener(MediaGroupComponent component) {
        this.component = component;
    }
}
