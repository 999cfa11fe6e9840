package listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.fragment.DialogContainerFragment;

import backpress.BackPressable;

/**
 * The back key on a dialog container goes first to the fragment it hosts; the dialog handles it
 * as usual when that fragment does not take it.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final DialogContainerFragment fragment;

    public DialogKeyListener(DialogContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        Fragment content = fragment.contentFragment;
        return content instanceof BackPressable && ((BackPressable) content).onBackPressed();
    }
}
