package telronia;

import android.view.View;

import androidx.lifecycle.Observer;

import com.velbeno.gifshow.valmedex.assets.item.RalviRiaFilterItem;

/**
 * Shows the filter bar's view-switch entry while the value is true and sets it GONE otherwise.
 */
public final class FilterSwitchVisibleObserver<T> implements Observer {
    public final RalviRiaFilterItem item;

    public FilterSwitchVisibleObserver(RalviRiaFilterItem item) {
        this.item = item;
    }

    @Override
    public void onChanged(Object o) {
        this.item.switchView.setVisibility(Boolean.TRUE.equals(o) ? View.VISIBLE : View.GONE);
    }
}
