/*
 * Rebuilds the cover strip each time it is notified; the notified value is ignored and the model's
 * items are read instead. An empty list hides the model and returns without touching the
 * container, so views from an earlier pass stay in it. Otherwise the container is cleared and up
 * to four items are inflated, each getting its cover image, its caption and a
 * CoverItemClickListener bound to the owning component.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.kwai.kling.R;
import com.velbeno.gifshow.image.KwaiImageView;

import app.insets.ImageRequestFactory;

import quavoza.CoverItemClickListener;

import valmedex.model.VideoCard;

import app.display2.ScreenUtils;

import inflater.ViewInflater;

import kotlin.text.StringsKt;

import java.util.List;

public final class CoverBindObserver<T> implements Observer {
    public final ValmeDexHomeCoverListComponent.CoverListModel model;
    public final ValmeDexHomeCoverListComponent component;

    @Override
    public void onChanged(Object it) {
        if (this.model.getItems().isEmpty()) {
            this.model.setVisible(false);
            return;
        }
        this.model.setVisible(true);
        ValmeDexHomeCoverListComponent owner = this.component;
        List<VideoCard> items = ((ValmeDexHomeCoverListComponent.CoverListModel) owner.getViewModel()).getItems();
        ((LinearLayout) owner.listContainerLazy.getValue()).removeAllViews();
        // At most four covers are shown.
        for (VideoCard item : items.subList(0, Math.min(4, items.size()))) {
            View inflate = ViewInflater.inflate(owner.context(), R.layout.layout_cover_item);
            // The item layout's root must be a ConstraintLayout; any other root fails this cast
            // with ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            KwaiImageView cover = (KwaiImageView) constraintLayout.findViewById(R.id.kiv_cover);
            TextView caption = (TextView) constraintLayout.findViewById(R.id.tv_caption);
            String coverUrl = item.getCoverUrl();
            // The request size is 149 dp converted to pixels through ScreenUtils; it is recomputed
            // for each item, though the value is the same every time.
            int size = ScreenUtils.dpToPx(owner.context(), 149.0f);
            // When coverUrl is null or StringsKt.isBlank accepts it, no image request is set and the cover
            // keeps its default.
            if (!(coverUrl == null || StringsKt.isBlank(coverUrl))) {
                // Only the path part of the url is tested, so a scheme or host containing the
                // prefix does not count, and the match is case-sensitive because the ignoreCase
                // argument is false.
                String path = Uri.parse(coverUrl).getPath();
                // Urls whose path matches "ksc2" under StringsKt.startsWith use createImageRequest. All others,
                // including urls with no path, use createResourceRequest.
                if (path != null && StringsKt.startsWith(path, "ksc2", false)) {
                    cover.setImageRequest(ImageRequestFactory.INSTANCE.newAssetRequestBuilder(coverUrl, size, 0).build());
                } else {
                    cover.setImageRequest(ImageRequestFactory.INSTANCE.newResourceRequestBuilder(coverUrl, size, 0).build());
                }
            }
            caption.setText(item.getCaption());
            // Each row's listener holds its own item, so a tap reports the card that row was built
            // from.
            constraintLayout.setOnClickListener(new CoverItemClickListener(owner, item));
            ((LinearLayout) owner.listContainerLazy.getValue()).addView(inflate);
        }
    }

    public CoverBindObserver(ValmeDexHomeCoverListComponent.CoverListModel model, ValmeDexHomeCoverListComponent component) {
        this.model = model;
        this.component = component;
    }
}
