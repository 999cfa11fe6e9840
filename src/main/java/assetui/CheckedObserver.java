package assetui;


import androidx.lifecycle.Observer;

import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetUiItem;

/**
 * Marks the check icon as checked (selected) or not.
 */
public final class CheckedObserver<T> implements Observer {
    public final ValmeDexCommonAssetUiItem item;

    public CheckedObserver(ValmeDexCommonAssetUiItem item) {
        this.item = item;
    }

    @Override
    public void onChanged(Object o) {
        Boolean checked = (Boolean) o;
        this.item.getCheckIcon().setSelected(checked != null && checked.booleanValue());
    }
}
