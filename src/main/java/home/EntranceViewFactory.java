/*
 * Looks up the host's close view by id each time it is invoked, or gets null when the layout lacks
 * that id; the raw Function0 returns Object, so callers cast.
 */
package home;

import android.view.View;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.main.ValmeDexHomeBottomEntrance;

import kotlin.jvm.functions.Function0;

/**
 * The panel's close area; tapping it dismisses the panel.
 */
public final class EntranceViewFactory implements Function0 {
    public final ValmeDexHomeBottomEntrance host;

    public EntranceViewFactory(ValmeDexHomeBottomEntrance host) {
        this.host = host;
    }

    @Override
    public final Object invoke() {
        return this.host.findViewById(R.id.valmedex_bottom_entrance_close);
    }
}
