/*
 * Binds one reference image item to a doodle view. onBindModel subscribes observers and action
 * consumers to the shared ReferImageEditItemModel. bindItem loads the item's image through Fresco
 * only when its URL differs from currentUrl, then repaints the newest stroke snapshot for the
 * item's current type. Views are looked up by id on first use and cached. Each method first offers
 * the call to PatchProxy and runs its own body only when PatchProxy declines it.
 */
package com.velbeno.gifshow.valmedex.create.imgreferarea.component;

import android.net.Uri;
import android.view.View;

import kotlin.collections.CollectionsKt;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.view.DoodleImageListener;
import com.velbeno.gifshow.valmedex.view.ValmeDexCustomDoodleImageView;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import listitem.ItemModel;

import app.valmedex.refer.ChangeBrushSize;
import app.valmedex.refer.DoodleActionHandler;
import app.valmedex.refer.DoodleClearAction;
import app.valmedex.refer.DoodleDrawModeObserver;
import app.valmedex.refer.DoodleVisibilityObserver;
import app.valmedex.refer.DrawEnableObserver;
import app.valmedex.refer.ExportImageAction;
import app.valmedex.refer.ExportReferenceImage;
import app.valmedex.refer.ReferImageEditItemModel;
import app.valmedex.refer.ReferSizeConsumer;

import app.valmedex.refer2.ReferImageItem;

import app.viewpage.ViewPageItemComponent;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.Ref;

public final class DoodleImageComponent extends ViewPageItemComponent<ReferImageEditItemModel, ReferImageItem> {

    @NotNull
    public final Lazy doodleView$delegate = LazyKt.lazy(() -> findViewById(R.id.valmedex_refer_image));

    /**
     * URL last handed to the doodle view. It is set as soon as the load starts, so rebinding an
     * item with the same URL only repaints masks and never restarts its load.
     */
    @NotNull
    public String currentUrl = "";

    @NotNull
    public final Lazy placeholderView$delegate = LazyKt.lazy(() -> findViewById(R.id.valmedex_refer_brush_indicator));

    public DoodleImageComponent(@NotNull ReferImageEditItemModel referImageEditItemModel) {
        super(referImageEditItemModel);
    }

    public final View getPlaceholderView() {
        // PatchProxy returns PatchProxyResult.class when it does not handle the call; any other
        // value is used instead of the lazy lookup.
        Object apply = PatchProxy.apply(this, DoodleImageComponent.class, "3");
        return apply != PatchProxyResult.class ? (View) apply : (View) this.placeholderView$delegate.getValue();
    }

    @Override
    public void onBindModel(ReferImageEditItemModel fenmeRexModel) {
        ReferImageEditItemModel referImageEditItemModel = fenmeRexModel;
        if (PatchProxy.applyVoidOneRefs(referImageEditItemModel, this, DoodleImageComponent.class, "1")) {
            return;
        }
        // Three observers track upload state, edit type and doodle visibility. The two onInAction
        // consumers handle brush size changes and reference image export for this component.
        observe(referImageEditItemModel.getUploading(), new DrawEnableObserver<>(this));
        observe(referImageEditItemModel.getEditType(), new DoodleDrawModeObserver<>(this));
        observe(referImageEditItemModel.getDoodleVisible(), new DoodleVisibilityObserver<>(this));
        referImageEditItemModel.onInAction(this, ChangeBrushSize.class, new ReferSizeConsumer(this));
        referImageEditItemModel.onInAction(this, ExportReferenceImage.class, new ExportImageAction(referImageEditItemModel, this));
    }

    @Override
    public void bindItem(ReferImageItem itemModel, int i2) {
        ReferImageItem referImageItem = itemModel;
        if (!PatchProxy.applyVoidObjectInt(DoodleImageComponent.class, "4", this, referImageItem, i2)) {
            if (!Objects.equals(referImageItem.getImageUrl(), this.currentUrl)) {
                ValmeDexCustomDoodleImageView doodleView2 = getDoodleView();
                String label2 = referImageItem.getImageUrl();
                // Both callbacks are built from this component and the item being bound, so each
                // load carries the item that started it.
                final DoodleActionHandler doodleActionHandler = new DoodleActionHandler(this, referImageItem);
                final DoodleClearAction doodleClearAction = new DoodleClearAction(referImageItem, this);
                // Loads the new image into the doodle view through Fresco
                if (!PatchProxy.applyVoidThreeRefs(label2, doodleActionHandler, doodleClearAction, doodleView2, ValmeDexCustomDoodleImageView.class, "28")) {
                    doodleView2.drawActionListener = doodleActionHandler;
                    // Called with null before the new image arrives; the item's stroke history is
                    // repainted at the end of bindItem.
                    doodleView2.redrawMasks(null);
                    doodleView2.setEnableDraweeMatrix(false);
                    // Mutable Kotlin box that starts as an empty string and is shared with
                    // DoodleImageListener, so its callbacks can read and replace one value.
                    Ref.ObjectRef objectRef = new Ref.ObjectRef<>();
                    objectRef.element = "";
                    AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                            .setUri(Uri.parse(label2))
                            .setOldController(doodleView2.getController());
                    builder.setControllerListener(new DoodleImageListener(doodleView2, objectRef, doodleClearAction));
                    AbstractDraweeController controller = builder.build();
                    doodleView2.setController(controller);
                }
                this.currentUrl = referImageItem.getImageUrl();
            }
            // Strokes are looked up by the item's group key. A group with no entry passes null to
            // redrawMasks.
            LinkedList<List<ValmeDexCustomDoodleImageView.Mask>> list = (LinkedList) referImageItem.getMaskHistory().get(referImageItem.getCurrentType());
            getDoodleView().redrawMasks(list == null ? null : CollectionsKt.lastOrNull(list));
        }
    }

    @Override
    public void setupViews() {
    }

    @Override
    public int getLayoutRes() {
        return 2131558747;
    }

    public final ValmeDexCustomDoodleImageView getDoodleView() {
        Object apply = PatchProxy.apply(this, DoodleImageComponent.class, "2");
        return apply != PatchProxyResult.class ? (ValmeDexCustomDoodleImageView) apply : (ValmeDexCustomDoodleImageView) this.doodleView$delegate.getValue();
    }
}
