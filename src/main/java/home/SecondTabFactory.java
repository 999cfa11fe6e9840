/*
 * Returns the host's second tab slot, found by id on each call: null when the layout lacks that
 * id, and a ClassCastException if that view is not a ViewGroup.
 */
package home;

import android.view.ViewGroup;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.main.ValmeDexHomeBottomEntrance;

import kotlin.jvm.functions.Function0;

/**
 * Slot of the second entrance.
 */
public final class SecondTabFactory implements Function0 {
    public final ValmeDexHomeBottomEntrance host;

    public SecondTabFactory(ValmeDexHomeBottomEntrance host) {
        this.host = host;
    }

    @Override
    public final Object invoke() {
        return (ViewGroup) this.host.findViewById(R.id.valmedex_bottom_entrance_tab_2);
    }
}
