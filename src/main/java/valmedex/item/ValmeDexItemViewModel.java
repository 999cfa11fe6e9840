/*
 * Empty view-model subclass used as the model type of BindableItemComponent.
 */
package valmedex.item;

import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;

public final class ValmeDexItemViewModel extends ValmeDexRecycleItemViewModel {
}
