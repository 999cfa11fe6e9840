package assetui;

import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetUiItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handed out with a long press: the receiver answers true when it has entered selection mode, and
 * the pressed item then becomes Selected. False leaves the state as it is.
 */
public final class OnProcessCallback implements Function1<Boolean, Unit> {
    public final ValmeDexCommonAssetUiItem item;

    public OnProcessCallback(ValmeDexCommonAssetUiItem item) {
        this.item = item;
    }

    @Override
    public Unit invoke(Boolean processed) {
        if (processed != null && processed.booleanValue()) {
            ((ValmeDexCommonAssetUiItem.CommonAssetViewModel) this.item.getViewModel()).getSelectState()
                    .setValue(ValmeDexCommonAssetUiItem.SelectedState.Selected);
        }
        return Unit.INSTANCE;
    }
}
