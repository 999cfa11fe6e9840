/*
 * List item component for the spring card: it shows the first image of a double-row item, makes it
 * clickable through RowsImageClickListener and logs a show on CHUNJIE_FUNCTION_CARD. setupViews
 * finds and resets the image view, bindItem loads the image and attaches the click listener, and
 * onRecycle clears the image. Every step checks contentImage for null, so a layout without
 * content_img binds without error and shows nothing.
 */
package app.valmedex.color;

import android.widget.ImageView;

import kotlin.collections.CollectionsKt;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexBaseComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkWrap.DoubleRowsInfo;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import app.exception.AppContext;
import app.insets.ImageViewUtilsKt;
import imagehelper.ImageResetHelper;

import kotlin.jvm.internal.Intrinsics;

import listitem.ItemModel;

public final class ValmeDexRowsSpringComponent extends ValmeDexRecycleItemComponent {
    /**
     * Null until setupViews runs, and stays null when the layout has no content_img view.
     */
    @Nullable
    public KwaiImageView contentImage;

    public ValmeDexRowsSpringComponent() {
        super(new ValmeDexRecycleItemViewModel());
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        ValmeDexRecycleItemViewModel data2 = (ValmeDexRecycleItemViewModel) model;
        // Only checks the model for null; the real binding is done in bindItem.
        if (!PatchProxy.applyVoidOneRefs(data2, this, ValmeDexRowsSpringComponent.class, "1")) {
            Intrinsics.checkNotNullParameter(data2, "data");
        }
    }

    @Override
    public int getLayoutRes() {
        return 2131558855;
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, ValmeDexRowsSpringComponent.class, "3")) {
            return;
        }
        KwaiImageView kwaiImageView = (KwaiImageView) findViewById(R.id.content_img);
        this.contentImage = kwaiImageView;
        if (kwaiImageView != null) {
            // The reset runs once, when the views are set up, not on each bind.
            ImageResetHelper.reset(kwaiImageView);
        }
    }

    @Override
    public void onRecycle() {
        if (PatchProxy.applyVoid(this, ValmeDexRowsSpringComponent.class, "4")) {
            return;
        }
        // The base recycle runs before the image is cleared.
        super.onRecycle();
        KwaiImageView kwaiImageView = this.contentImage;
        if (kwaiImageView != null) {
            kwaiImageView.clearImage();
        }
    }

    @Override
    public void bindItem(ItemModel data2, int position) {
        ValmeDexSkitWorkMixData it = (ValmeDexSkitWorkMixData) data2;
        if (PatchProxy.applyVoidObjectInt(ValmeDexRowsSpringComponent.class, "2", this, it, position)) {
            return;
        }
        Intrinsics.checkNotNullParameter(it, "data");
        DoubleRowsInfo doubleRowsInfo = it.getDoubleRowsData();
        if (doubleRowsInfo != null) {
            List<String> images = doubleRowsInfo.getImages();
            // Only the first image is shown; a null or empty list passes a null url to the loader.
            String imageUrl = images != null ? CollectionsKt.firstOrNull(images) : null;
            KwaiImageView it2 = this.contentImage;
            if (it2 != null) {
                // The image is requested at 180dp converted to pixels.
                ImageViewUtilsKt.loadImageVariant$default(it2, imageUrl, AppContext.dpToPx(180.0f), 0, 4, null);
            }
            ImageView it3 = this.contentImage;
            if (it3 != null) {
                // Each bind with data replaces the click listener, so a click uses the info from
                // the last bind that had double-row data.
                it3.setOnClickListener(new RowsImageClickListener(this, doubleRowsInfo));
            }
        }
    }

    @Override
    public void reportShow() {
        if (PatchProxy.applyVoid(this, ValmeDexRowsSpringComponent.class, "5")) {
            return;
        }
        // Logs the show under the same element name that ChunjieCardClickAction uses for its click
        // log.
        ValmeDexBaseComponent.logShow(this, "CHUNJIE_FUNCTION_CARD", null, 2, null);
    }
}
