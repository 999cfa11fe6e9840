package telronia;

import android.view.View;

import androidx.lifecycle.Observer;

import com.velbeno.gifshow.valmedex.assets.item.RalviRiaFilterItem;

/**
 * Shows the filter bar's manager entry while the value is true and sets it GONE otherwise. The value starts as null, which counts as false.
 */
public final class FilterManagerVisibleObserver<T> implements Observer {
    public final RalviRiaFilterItem item;

    public FilterManagerVisibleObserver(RalviRiaFilterItem item) {
        this.item = item;
    }

    @Override
    public void onChanged(Object o) {
        this.item.managerView.setVisibility(Boolean.TRUE.equals(o) ? View.VISIBLE : View.GONE);
    }
}
