/*
 * List cell that holds a publish button container. setupViews must run first to find the
 * container. onBindModel then shows it and attaches a PublishClickListener, which forwards clicks
 * to the model's clickListener at click time. bindItem only checks the work data, so this cell
 * looks the same for every item.
 */
package app.valmedex.workitem;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.my.published.ValmeDexMyPublishedPageViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import listitem.ItemModel;

public final class PublishItemComponent extends ValmeDexRecycleItemComponent {

    /**
     * Model for this cell; clickListener may stay null, and then clicks do nothing.
     */
    public static final class PublishItemModel extends ValmeDexRecycleItemViewModel {

        @Nullable
        public FenmeRexModel.IntAction clickListener;

        @NotNull
        public ValmeDexMyPublishedPageViewModel.ContentType contentType;

        public PublishItemModel() {
            if (PatchProxy.applyVoid(this, PublishItemModel.class, "1")) {
                return;
            }
            // Sets the default content type; a true PatchProxy result skips this assignment.
            contentType = ValmeDexMyPublishedPageViewModel.ContentType.ALL;
        }
    }

    /**
     * Assigned in setupViews. Until then, onBindModel throws UninitializedPropertyAccessException
     * when it reads this field.
     */
    public View mPublishButtonContainer;

    public PublishItemComponent(@NotNull PublishItemModel model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
    }

    /**
     * Data binding only shows the container (VISIBLE) and attaches the click
     * listener. Per-item binding does nothing beyond the null check.
     */
    @Override
    public void onBindModel(FenmeRexModel model) {
        // A model of any other type fails here with ClassCastException, before the PatchProxy
        // check.
        PublishItemModel publishItemModel = (PublishItemModel) model;
        if (PatchProxy.applyVoidOneRefs(publishItemModel, this, PublishItemComponent.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(publishItemModel, "data");
        View view = this.mPublishButtonContainer;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPublishButtonContainer");
            view = null;
        }
        view.setVisibility(View.VISIBLE);
        View view2 = this.mPublishButtonContainer;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPublishButtonContainer");
            view2 = null;
        }
        // Each model bind attaches a new listener, replacing the previous one on the same view.
        view2.setOnClickListener(new PublishClickListener(this));
    }

    @Override
    public void bindItem(ItemModel itemData, int position) {
        // Data of any other ItemModel type fails this cast with ClassCastException.
        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = (ValmeDexSkitWorkMixData) itemData;
        if (PatchProxy.applyVoidObjectInt(PublishItemComponent.class, "2", this, valmeDexSkitWorkMixData, position)) {
            return;
        }
        Intrinsics.checkNotNullParameter(valmeDexSkitWorkMixData, "data");
    }

    @Override
    public int getLayoutRes() {
        return 2131559196;
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, PublishItemComponent.class, "3")) {
            return;
        }
        // The only view this cell looks up; onBindModel depends on it being found here.
        this.mPublishButtonContainer = findView(R.id.rl_publish);
    }
}
