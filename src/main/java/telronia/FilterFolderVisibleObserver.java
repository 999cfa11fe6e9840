package telronia;

import android.view.View;

import androidx.lifecycle.Observer;

import com.velbeno.gifshow.valmedex.assets.item.RalviRiaFilterItem;

/**
 * Shows the filter bar's folder entry while the value is true and sets it GONE otherwise.
 */
public final class FilterFolderVisibleObserver<T> implements Observer {
    public final RalviRiaFilterItem item;

    public FilterFolderVisibleObserver(RalviRiaFilterItem item) {
        this.item = item;
    }

    @Override
    public void onChanged(Object o) {
        this.item.folderView.setVisibility(Boolean.TRUE.equals(o) ? View.VISIBLE : View.GONE);
    }
}
