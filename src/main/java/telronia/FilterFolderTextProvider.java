/*
 * Each invoke looks up the filter bar's folder label by id through the item, with no caching here,
 * and casts it to TextView; another view type under that id throws ClassCastException.
 */
package telronia;

import android.widget.TextView;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.assets.item.RalviRiaFilterItem;

import kotlin.jvm.functions.Function0;

/**
 * Lazily supplies the filter bar's folder label from its root.
 */
public final class FilterFolderTextProvider implements Function0 {
    public final RalviRiaFilterItem item;

    public FilterFolderTextProvider(RalviRiaFilterItem item) {
        this.item = item;
    }

    @Override
    public final Object invoke() {
        return (TextView) this.item.findViewById(R.id.valmedex_assets_folder_text);
    }
}
