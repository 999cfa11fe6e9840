package motion;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import app.valmedex.assets3.MotionAssetsViewModel;

import com.velbeno.gifshow.valmedex.assets.common.RalviRiaOfCommonPage;
import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetItemComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;

import org.jetbrains.annotations.NotNull;

/**
 * The motion-control assets page: the common asset grid over MotionAssetsViewModel, every asset
 * shown by the common asset item component.
 */
public final class MotionControlAssetsPage extends RalviRiaOfCommonPage<MotionAssetsViewModel> {

    public MotionControlAssetsPage(@NotNull LifecycleOwner lifecycleOwner, @NotNull Bundle bundle) {
        super(lifecycleOwner, bundle, MotionAssetsViewModel.class);
    }

    @Override
    @NotNull
    public ValmeDexRecycleItemComponent<?, ?> createItemComponent(int itemType) {
        // The assets state is the ItemViewModel MotionAssetsViewModel.createAssetsState builds.
        return new ValmeDexCommonAssetItemComponent((ValmeDexCommonAssetItemComponent.ItemViewModel) model().getAssetsState());
    }
}
