/*
 * Callback for a change of the published-list header's selected type; ListHeadViewModel holds one
 * in an optional field.
 */
package app.valmedex.workitem;

import com.velbeno.gifshow.valmedex.my.published.item.ValmeDexMyPublishedListHeadComponent;

import org.jetbrains.annotations.NotNull;

public interface OnSelectedTypeListener {
    void onSelectedTypeChanged(@NotNull ValmeDexMyPublishedListHeadComponent.SelectedType selectedType);
}
