/*
 * Click listener that only asks the host panel to dismiss its dialog; it holds the host and does
 * nothing else.
 */
package home;

import android.view.View;

import com.velbeno.gifshow.valmedex.main.ValmeDexHomeBottomEntrance;

/**
 * Closes the bottom entrance panel.
 */
public final class EntranceClickListener implements View.OnClickListener {
    public final ValmeDexHomeBottomEntrance host;

    public EntranceClickListener(ValmeDexHomeBottomEntrance host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        this.host.dismissDialog();
    }
}
