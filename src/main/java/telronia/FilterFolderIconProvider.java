/*
 * Each invoke looks up the filter bar's folder icon by id through the item and casts it to
 * ImageView, so a view of another type under that id throws ClassCastException.
 */
package telronia;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.assets.item.RalviRiaFilterItem;

import kotlin.jvm.functions.Function0;

/**
 * Lazily supplies the filter bar's folder icon from its root.
 */
public final class FilterFolderIconProvider implements Function0 {
    public final RalviRiaFilterItem item;

    public FilterFolderIconProvider(RalviRiaFilterItem item) {
        this.item = item;
    }

    @Override
    public final Object invoke() {
        return (ImageView) this.item.findViewById(R.id.valmedex_assets_folder_icon);
    }
}
