package telronia;

import android.view.View;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.assets.item.RalviRiaManagerBottomBar;

import kotlin.jvm.functions.Function0;

/**
 * Lazily supplies the upload button of the manager bar (title/upload form) from its root.
 */
public final class BottomBarUploadViewProvider implements Function0 {
    public final RalviRiaManagerBottomBar item;

    public BottomBarUploadViewProvider(RalviRiaManagerBottomBar item) {
        this.item = item;
    }

    @Override
    public final Object invoke() {
        return this.item.findViewById(R.id.valmedex_assets_bottom_upload);
    }
}
