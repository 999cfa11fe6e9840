package telronia;

import android.widget.TextView;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.assets.item.RalviRiaManagerBottomBar;

import kotlin.jvm.functions.Function0;

/**
 * Lazily supplies the title of the manager bar (title/upload form) from its root.
 */
public final class BottomBarTitleViewProvider implements Function0 {
    public final RalviRiaManagerBottomBar item;

    public BottomBarTitleViewProvider(RalviRiaManagerBottomBar item) {
        this.item = item;
    }

    @Override
    public final Object invoke() {
        return (TextView) this.item.findViewById(R.id.valmedex_assets_bottom_title);
    }
}
