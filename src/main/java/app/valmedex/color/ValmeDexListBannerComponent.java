/*
 * Recycle-list item that shows a banner carousel built from the banner list of a
 * ValmeDexSkitWorkMixData. setupViews must run before bindItem, because it finds and stores the
 * KwaiHomeBannerView that bindItem fills. bindItem keeps only banners that have an image, then
 * sets the carousel's aspect ratio from the first banner. It then refreshes the carousel and
 * installs a new ValmeDexBannerListener for clicks.
 */
package app.valmedex.color;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexBannerData.BannerInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.view.KwaiHomeBannerView;
import com.velbeno.gifshow.widget.banner.BannerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import listitem.ItemModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexListBannerComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexListBannerComponent.kt\ncom/velbeno/gifshow/valmedex/home/list/item/ValmeDexListBannerComponent\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,70:1\n774#2:71\n865#2,2:72\n1863#2,2:74\n*S KotlinDebug\n*F\n+ 1 ValmeDexListBannerComponent.kt\ncom/velbeno/gifshow/valmedex/home/list/item/ValmeDexListBannerComponent\n*L\n27#1:71\n27#1:72,2\n27#1:74,2\n*E\n")
public final class ValmeDexListBannerComponent extends ValmeDexRecycleItemComponent {
    /**
     * Set in setupViews. Every read goes through a null check that throws
     * UninitializedPropertyAccessException naming mBannerView.
     */
    public KwaiHomeBannerView mBannerView;

    public ValmeDexListBannerComponent() {
        super(new ValmeDexRecycleItemViewModel());
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(
                this,
                ValmeDexListBannerComponent.class,
                "3"
        )) {
            return;
        }

        // If the layout lacks this view id, findViewById returns null and the check below turns
        // that into an exception at setup time.
        KwaiHomeBannerView bannerView = (KwaiHomeBannerView) this.findViewById(
                R.id.valmedex_home_banner_view
        );
        this.mBannerView = bannerView;
        if (bannerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBannerView");
            bannerView = null;
        }

        // All banner images are then loaded through ImageLoadFunction.instance.
        bannerView.setImageControllerBuilder(ImageLoadFunction.instance);
    }

    @Override
    public int getLayoutRes() {
        return 2131558842;
    }



    @Override
    public void onBindModel(FenmeRexModel model) {
        ValmeDexRecycleItemViewModel viewModel = (ValmeDexRecycleItemViewModel) model;
        if (PatchProxy.applyVoidOneRefs(
                viewModel,
                this,
                ValmeDexListBannerComponent.class,
                "1"
        )) {
            return;
        }

        Intrinsics.checkNotNullParameter(viewModel, "data");
    }


    @Override
    public void bindItem(ItemModel itemModel, int position) {
        ValmeDexSkitWorkMixData data = (ValmeDexSkitWorkMixData) itemModel;
        if (PatchProxy.applyVoidObjectInt(
                ValmeDexListBannerComponent.class,
                "2",
                this,
                data,
                position
        )) {
            return;
        }

        Intrinsics.checkNotNullParameter(data, "data");
        Collection bannerData = data.getBannerData();
        // A null or empty banner list leaves the view untouched, including any banners and
        // listener from an earlier bind.
        if (bannerData != null && !bannerData.isEmpty()) {
            KwaiHomeBannerView bannerView = this.mBannerView;
            if (bannerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBannerView");
                bannerView = null;
            }

            // Stays empty if the second getBannerData() call returns null, in which case setBanner
            // receives an empty list.
            ArrayList<BannerView.Banner> bannerItems = new ArrayList<>();
            List<BannerInfo> infos = data.getBannerData();
            if (infos != null) {
                // only banners that have an image are shown
                ArrayList<BannerInfo> withImage = new ArrayList<>();
                for (BannerInfo info : infos) {
                    if (info.getImageUrl() != null) {
                        withImage.add(info);
                    }
                }

                for (BannerInfo info : withImage) {
                    String jumpUrl = info.getJumpUrl();
                    // A missing jump URL becomes "", so every Banner gets a non-null second
                    // argument. For example, image "a.png" with a null jump URL becomes
                    // Banner("a.png", "").
                    BannerView.Banner bannerItem = new BannerView.Banner(
                            info.getImageUrl(),
                            jumpUrl == null ? "" : jumpUrl
                    );
                    bannerItems.add(bannerItem);
                }
            }

            bannerView.setBanner(bannerItems);
            bannerView.setRadius(0);
            List<BannerInfo> bannerList = data.getBannerData();
            BannerInfo firstBanner;
            float aspectRatio;
            // The ratio comes from the first entry of the unfiltered list, even if that entry had
            // no image and was dropped above. A null list or a null first entry falls back to 1.0.
            if (bannerList != null && (firstBanner = bannerList.get(0)) != null) {
                aspectRatio = firstBanner.aspectRatio();
            } else {
                aspectRatio = 1.0F;
            }

            // The ratio, zero padding and zero radius are all set before refresh(), so the redraw
            // uses them.
            bannerView.setAspectRatio(aspectRatio);
            bannerView.setPaddingHorizontal(0);
            bannerView.setPaddingRelative(0, 0, 0, 0);
            bannerView.refresh();
            BannerView listenerView = this.mBannerView;
            if (listenerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBannerView");
                listenerView = null;
            }

            // The field is read again with its own null check, and a fresh listener is set on
            // every bind that has banners.
            listenerView.setListener(new ValmeDexBannerListener(this));
        }

    }
}
