package assetui;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetUiItem;

/**
 * Maps the selection state onto the cell: in selection mode the check icon shows (selected when
 * Selected), the mask covers cells that are Selected or can't be selected, and the root's content
 * description carries the selected or unselected label. CanClick hides icon and mask.
 */
public final class SelectStateObserver<T> implements Observer {
    public final ValmeDexCommonAssetUiItem item;

    public SelectStateObserver(ValmeDexCommonAssetUiItem item) {
        this.item = item;
    }

    @Override
    public void onChanged(Object o) {
        ValmeDexCommonAssetUiItem.SelectedState state = (ValmeDexCommonAssetUiItem.SelectedState) o;
        ImageView checkIcon = this.item.getCheckIcon();
        if (state == null || state == ValmeDexCommonAssetUiItem.SelectedState.CanClick) {
            checkIcon.setVisibility(View.GONE);
            this.item.getMaskView().setVisibility(View.GONE);
            return;
        }
        boolean selected = state == ValmeDexCommonAssetUiItem.SelectedState.Selected;
        checkIcon.setVisibility(state == ValmeDexCommonAssetUiItem.SelectedState.CanNotSelected ? View.GONE : View.VISIBLE);
        checkIcon.setSelected(selected);
        this.item.getMaskView().setVisibility(selected || state == ValmeDexCommonAssetUiItem.SelectedState.CanNotSelected ? View.VISIBLE : View.GONE);
        this.item.getRootView().setContentDescription(selected ? this.item.selectedLabel : this.item.unselectedLabel);
    }
}
