package imshare;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.velbeno.gifshow.share.widget.ForwardGridSectionWithImPanelFragment;

/**
 * Back on the panel's dialog takes the panel's close/reset path (keyboard, then multi-select,
 * then the panel itself) instead of closing the dialog at once.
 */
public final class PanelKeyListener implements DialogInterface.OnKeyListener {
    private final ForwardGridSectionWithImPanelFragment fragment;

    public PanelKeyListener(ForwardGridSectionWithImPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            fragment.refreshSelection(true);
        }
        return true;
    }
}
