/*
 * Returns the host's icon view, found by id on each call: null when the layout lacks that id, and
 * a ClassCastException if that view is not an ImageView.
 */
package home;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.main.ValmeDexHomeBottomEntrance;

import kotlin.jvm.functions.Function0;

/**
 * The panel's create icon.
 */
public final class IconViewFactory implements Function0 {
    public final ValmeDexHomeBottomEntrance host;

    public IconViewFactory(ValmeDexHomeBottomEntrance host) {
        this.host = host;
    }

    @Override
    public final Object invoke() {
        return (ImageView) this.host.findViewById(R.id.valmedex_bottom_entrance_icon);
    }
}
