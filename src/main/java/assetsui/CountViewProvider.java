package assetsui;

import android.view.View;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.assets.item.AssetsCountBarComponent;

import kotlin.jvm.functions.Function0;

/** Lazily supplies the selected-count text of the count bar's root. */
public final class CountViewProvider implements Function0<View> {
    public final AssetsCountBarComponent item;

    public CountViewProvider(AssetsCountBarComponent item) {
        this.item = item;
    }

    @Override
    public View invoke() {
        return this.item.findViewById(R.id.valmedex_assets_selected_count);
    }
}
