/*
 * Builds one recycle item component per view type for the folder list. Type 9999 gets a user-info
 * item and every other type gets a folder card, unless PatchProxy supplies the component.
 */
package app.valmedex.folder;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;

import folderitem.FolderCardComponent;

import app.valmedex.mine.UserInfoItemComponent;

public final class FolderItemFactory implements ValmeDexRecycleViewComponent.ItemBuilder {
    public final FolderListComponent component;

    public FolderItemFactory(FolderListComponent folderListComponent) {
        this.component = folderListComponent;
    }

    @Override
    public final ValmeDexRecycleItemComponent<?, ?> createComponent(int type) {
        Object result = PatchProxy.applyInt(FolderItemFactory.class, "1", this, type);
        if (result != PatchProxyResult.class) {
            return (ValmeDexRecycleItemComponent) result;
        }
        if (type == 9999) {
            return new UserInfoItemComponent();
        }
        // Each new card gets the dispatcher of the component's current view model, which is read
        // when the card is created.
        return new FolderCardComponent(((AssetsFolderPageViewModel) this.component.getViewModel()).dispatcher);
    }
}
