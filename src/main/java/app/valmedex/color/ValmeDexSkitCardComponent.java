/*
 * Recycle-list card for one skit work. setupViews looks up the main image and the action button,
 * and bindItem sizes and loads the card image and attaches click listeners. releaseCover clears
 * the image when the cover is released. Both views are nullable and every use is guarded, so a
 * layout without them still binds, just without that image or button handler.
 */
package app.valmedex.color;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiBindableImageView;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.common.CreativeLauncher;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.aspect.AspectRatioView;
import imagehelper.ImageResetHelper;
import app.insets.ImageViewUtilsKt;
import app.valmedex.color.ValmeDexWorkCard.WorkItemModel;
import listitem.ItemModel;
import valmedex.model.VideoResource;
import kotlin.jvm.internal.Intrinsics;

public final class ValmeDexSkitCardComponent extends ValmeDexRecycleItemComponent {
    /**
     * Null before setupViews runs, or when the layout lacks img_main; bindItem and releaseCover
     * then skip it.
     */
    @Nullable
    public KwaiImageView mImageView;
    @Nullable
    public TextView mActionButton;
    @NotNull
    public CreativeLauncher mCreativeLauncher;

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(
                this,
                ValmeDexSkitCardComponent.class,
                "3"
        )) {
            return;
        }

        KwaiImageView imageView = (KwaiImageView) this.findView(R.id.img_main);
        this.mImageView = imageView;
        if (imageView != null) {
            // The found image view is reset once at setup, before any bind loads an image into it.
            ImageResetHelper.reset(imageView);
        }

        this.mActionButton = (TextView) this.findView(R.id.btn_action);
    }

    @Override
    public void releaseCover() {
        if (PatchProxy.applyVoid(
                this,
                ValmeDexSkitCardComponent.class,
                "4"
        )) {
            return;
        }

        // The base release runs first, and then this card's image is cleared if the view exists.
        super.releaseCover();
        KwaiBindableImageView imageView = this.mImageView;
        if (imageView != null) {
            imageView.clearImage();
        }

    }


    public ValmeDexSkitCardComponent(@NotNull WorkItemModel model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
        // The launcher is created once per component and always uses the HOME_RECO track type.
        this.mCreativeLauncher = new CreativeLauncher(
                ValmeDexFeedTrackType.HOME_RECO,
                null,
                null,
                6,
                null
        );
    }

    @Override
    public int getLayoutRes() {
        return 2131558869;
    }


    @Override
    public void onBindModel(FenmeRexModel model) {
        WorkItemModel data = (WorkItemModel) model;
        if (PatchProxy.applyVoidOneRefs(
                data,
                this,
                ValmeDexSkitCardComponent.class,
                "1"
        )) {
            return;
        }

        Intrinsics.checkNotNullParameter(data, "data");
    }


    @Override
    public void bindItem(ItemModel itemModel, int position) {
        ValmeDexSkitWorkMixData data = (ValmeDexSkitWorkMixData) itemModel;
        if (PatchProxy.applyVoidObjectInt(
                ValmeDexSkitCardComponent.class,
                "2",
                this,
                data,
                position
        )) {
            return;
        }

        Intrinsics.checkNotNullParameter(data, "data");
        // The root view is anchored under data.hashCode(), so items with equal hash codes share an
        // anchor key.
        this.setAnchor(this.getRootView(), data.hashCode());
        // Non-video data takes its image from getResource(), and video data from getCover(). A
        // null source skips both sizing and loading, but the click listeners below are still
        // attached.
        if (!data.isVideo()) {
            VideoResource resource = data.getResource();
            if (resource != null) {
                AspectRatioView ratioView = this.mImageView;
                if (ratioView != null) {
                    // A width not greater than the height gives 0.75 (3:4), otherwise 1.3333334
                    // (4:3). For example, 1080x1920 and a square 1000x1000 both give 0.75, while
                    // 1920x1080 gives 1.3333334.
                    ratioView.setAspectRatio(resource.getWidth() <= resource.getHeight() ? 0.75F : 1.3333334F);
                }

                KwaiImageView imageView = this.mImageView;
                if (imageView != null) {
                    // The image loads with the sizes 720 and 0, the same pair
                    // ImageControllerFactory passes to newResourceRequestBuilder.
                    ImageViewUtilsKt.loadImageSized$default(
                            imageView,
                            resource.getUrl(),
                            720,
                            0,
                            4,
                            null
                    );
                }
            }
        } else {
            VideoResource cover = data.getCover();
            if (cover != null) {
                AspectRatioView ratioView = this.mImageView;
                if (ratioView != null) {
                    // The same orientation rule is applied here to the cover's width and height.
                    ratioView.setAspectRatio(cover.getWidth() <= cover.getHeight() ? 0.75F : 1.3333334F);
                }

                KwaiImageView imageView = this.mImageView;
                if (imageView != null) {
                    ImageViewUtilsKt.loadImageSized$default(
                            imageView,
                            cover.getUrl(),
                            720,
                            0,
                            4,
                            null
                    );
                }
            }
        }

        // A new listener carrying this bind's data and position is set on every bind, replacing
        // the previous one when the view is recycled.
        this.getRootView().setOnClickListener(new WorkItemClickListener(
                data,
                position,
                this
        ));
        TextView actionButton = this.mActionButton;
        if (actionButton != null) {
            // The button gets its own listener with this data. Without a button, only the root
            // click remains.
            actionButton.setOnClickListener(new CardPreviewClickListener(this, data));
        }
    }
}
