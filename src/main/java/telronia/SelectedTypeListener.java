/*
 * Single-method callback that receives a ValmeDexMyWorkListHeadComponent.SelectedType value, which
 * is marked as never null.
 */
package telronia;

import com.velbeno.gifshow.valmedex.assets.item.ValmeDexMyWorkListHeadComponent;

import org.jetbrains.annotations.NotNull;

public interface SelectedTypeListener {
    void onSelectedTypeChanged(@NotNull ValmeDexMyWorkListHeadComponent.SelectedType selectedType);
}
