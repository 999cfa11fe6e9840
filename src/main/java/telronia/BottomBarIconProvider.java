package telronia;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.assets.item.RalviRiaManagerBottomBar;

import kotlin.jvm.functions.Function0;

/**
 * Lazily supplies the icon of the manager bar (title/upload form) from its root.
 */
public final class BottomBarIconProvider implements Function0 {
    public final RalviRiaManagerBottomBar item;

    public BottomBarIconProvider(RalviRiaManagerBottomBar item) {
        this.item = item;
    }

    @Override
    public final Object invoke() {
        return (ImageView) this.item.findViewById(R.id.valmedex_assets_bottom_icon);
    }
}
