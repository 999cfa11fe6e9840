/*
 * Page that shows picked items of an upload view model in a recycler. buildPage wires the shared
 * PickedItemManager into the view model and its component model and mounts a recycler component
 * built with RecycleItemFactory; onPageCreated then observes the manager's allowed flag and marks
 * the page created, which lets ModelChangeObserver refresh on later changes.
 */
package ui.recycle;

import androidx.lifecycle.LifecycleOwner;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;

import valmedex.picker.PickedItemManager;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PickedItemPage extends FenmeRexPage {
    /**
     * Set true only at the end of onPageCreated; ModelChangeObserver reads it to ignore earlier
     * changes.
     */
    public boolean pageCreated;
    @NotNull
    public final PickedItemManager pickedItemManager;

    @Override
    public void buildPage(ValmeDexPageViewModel model) {
        UploadViewModel uploadViewModel = (UploadViewModel)model;
        // When a hot patch handles this method the proxy returns true and the body is skipped.
        if (!PatchProxy.applyVoidOneRefs(uploadViewModel, this, PickedItemPage.class, "1")) {
            Intrinsics.checkNotNullParameter(uploadViewModel, "viewModel");
            // Both the view model and its component model need the manager;
            // UploadViewModel.fetchItems reads its media type and allowed flag.
            uploadViewModel.setPickedManager(pickedItemManager);
            uploadViewModel.getComponentModel().setPickedManager(pickedItemManager);
            addComponent(new ValmeDexRecycleViewComponent<>(uploadViewModel.getRecycleViewModel(), new RecycleItemFactory(uploadViewModel)), R.id.recycler_view_stub);
        }
    }

    @Override
    public void onPageCreated(ValmeDexPageViewModel model) {
        UploadViewModel uploadViewModel = (UploadViewModel)model;
        if (!PatchProxy.applyVoidOneRefs(uploadViewModel, this, PickedItemPage.class, "2")) {
            Intrinsics.checkNotNullParameter(uploadViewModel, "viewModel");
            super.onPageCreated(uploadViewModel);
            // Registered before pageCreated is set, so a change delivered during registration is
            // ignored by the observer.
            onChange(uploadViewModel.getPickedManager().getAllowed(), new ModelChangeObserver<>(this, uploadViewModel));
            this.pageCreated = true;
        }
    }

    @Override
    public int layoutId() {
        return 2131558980;
    }

    public PickedItemPage(@NotNull LifecycleOwner owner, @NotNull PickedItemManager pickedItemManager) {
        // Passes UploadViewModel.class so the base page supplies that view model type to buildPage
        // and onPageCreated.
        super(owner, UploadViewModel.class);
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(pickedItemManager, "pickedItemManager");
        this.pickedItemManager = pickedItemManager;
    }
}
