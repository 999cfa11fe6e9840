/*
 * Copies the small-banner list from a BannerResponse2 into the view model and then sets
 * bannerVisible to true.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.variationsix;

import valmedex.model.BannerResponse2;
import valmedex.model.QuavoZaEntry;

import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class SmallBannerDataConsumer<T> implements io.reactivex.functions.Consumer {
    public final ValmeDexHomeSmallBanner.SmallBannerViewModel viewModel;

    @Override
    public void accept(Object it) {
        ArrayList<QuavoZaEntry> list;
        BannerResponse2.BannerData data = ((BannerResponse2) it).getData();
        // A missing data object, a missing list or an empty list leaves the current items and
        // bannerVisible untouched.
        if (data != null && (list = data.getSmallBannerList()) != null) {
            ValmeDexHomeSmallBanner.SmallBannerViewModel bannerModel = this.viewModel;
            if (!list.isEmpty()) {
                // Items are cleared before refilling, so a response with two entries replaces what
                // was there rather than adding to it.
                bannerModel.getBannerItems().clear();
                for (QuavoZaEntry entry : list) {
                    String imageUrl = entry.getImageNew();
                    // Falls back to the older image field when the new one is blank.
                    if (StringsKt.isBlank(imageUrl)) {
                        imageUrl = entry.getImage();
                    }
                    // With three entries where only the second has a blank imageNew, the items use
                    // imageNew, image and imageNew in that order, each paired with its href.
                    bannerModel.getBannerItems().add(new ValmeDexHomeSmallBanner.SmallBannerItem(imageUrl, entry.getHref()));
                }
                bannerModel.bannerVisible.setValue(true);
            }
        }
    }

    public SmallBannerDataConsumer(ValmeDexHomeSmallBanner.SmallBannerViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
