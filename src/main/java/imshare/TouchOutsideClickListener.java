package imshare;

import android.view.View;

import com.velbeno.gifshow.share.widget.ForwardGridSectionWithImPanelFragment;

/**
 * A tap outside the panel takes the panel's close/reset path (keyboard, then multi-select, then
 * the panel itself).
 */
public final class TouchOutsideClickListener implements View.OnClickListener {
    private final ForwardGridSectionWithImPanelFragment fragment;

    public TouchOutsideClickListener(ForwardGridSectionWithImPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.refreshSelection(true);
    }
}
