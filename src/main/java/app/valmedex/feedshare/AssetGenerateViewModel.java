/*
 * Builds the bottom action bar for a selected asset: the constructor makes four click listeners,
 * wraps each in a BottomManipulation and stores it in actionButtons. The listeners read
 * selectedItem only when clicked, so it has to be set before a click to open anything.
 * GENERATE_VIDEO, ADD_REFERENCE and MULTI_ELEMENTS open the create page with the item's id, and
 * MORE hands the item to moreDialogViewModel. The constructor puts no button into the inherited
 * row; updateActions is the method here that does.
 */
package app.valmedex.feedshare;

import android.content.Context;
import android.view.View;

import app.valmedex.assets.AssetItem;
import app.valmedex.assets.BottomManipulation;

import app.bramevio.ValmeDexPageJumper;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;

import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.exception.AppContext;

import kotlin.Unit;
import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extends FeedActionViewModel, whose manipulationItems row and reportOperation are used by
 * updateActions and the listeners.
 */
public final class AssetGenerateViewModel extends FeedActionViewModel {
    @NotNull
    public View.OnClickListener addReferenceListener;
    /**
     * Every listener reads this at click time; while it is null, each click only reports its
     * operation and opens nothing.
     */
    @Nullable
    public AssetItem selectedItem;
    @NotNull
    public View.OnClickListener multiEditListener;
    @NotNull
    public View.OnClickListener generateVideoListener;
    @NotNull
    public View.OnClickListener moreListener;
    /**
     * Must be assigned before MORE is clicked with an item selected; while it is null, that click
     * throws an uninitialized-property exception, unless PatchProxy returns a dialog model under
     * id "2".
     */
    public FeedMoreViewModel moreDialogViewModel;
    /**
     * Keys match the strings passed to reportOperation, so a button's key names the operation its
     * listener reports.
     */
    @NotNull
    public Map<String, BottomManipulation> actionButtons;

    public AssetGenerateViewModel() {

        // When PatchProxy handles the constructor, none of the listeners or buttons below are
        // created and the fields stay null.
        if (!PatchProxy.applyVoid(this, AssetGenerateViewModel.class, "1")) {
            this.generateVideoListener = new View.OnClickListener() {
                public final void onClick(View view) {
                    if (!PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                        Context context = view.getContext();
                        AssetItem assetItem = AssetGenerateViewModel.this.selectedItem;
                        if (assetItem != null) {
                            ValmeDexPageJumper valmeDexPageJumper = ValmeDexPageJumper.INSTANCE;
                            // Throws if the view has no context, before the page is opened or the
                            // click is reported.
                            Intrinsics.checkNotNull(context);
                            // Opens the ImageToVideo task from the MyAssetGenerate source, with
                            // isShowRefImage set to "true" and the item's id.
                            ValmeDexPageJumper.openCreatePage$default(valmeDexPageJumper, context, ValmeDexCreatePageTaskType.ImageToVideo, ValmeDexCreatePageSource.MyAssetGenerate, MapsKt.mapOf(TuplesKt.to("isShowRefImage", "true")), false, assetItem.getId(), null, 80, null);
                        }
                        AssetGenerateViewModel.this.reportOperation("GENERATE_VIDEO");
                    }
                }
            };
            this.addReferenceListener = new View.OnClickListener() {
                public final void onClick(View view) {
                    if (!PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                        AssetItem assetItem = AssetGenerateViewModel.this.selectedItem;
                        if (assetItem != null) {
                            ValmeDexPageJumper valmeDexPageJumper = ValmeDexPageJumper.INSTANCE;
                            Context context = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // Same request as the generate button, but for the Img2Img task from
                            // the MyAssetReference source.
                            ValmeDexPageJumper.openCreatePage$default(valmeDexPageJumper, context, ValmeDexCreatePageTaskType.Img2Img, ValmeDexCreatePageSource.MyAssetReference, MapsKt.mapOf(TuplesKt.to("isShowRefImage", "true")), false, assetItem.getId(), null, 80, null);
                        }
                        AssetGenerateViewModel.this.reportOperation("ADD_REFERENCE");
                    }
                }
            };
            this.multiEditListener = new View.OnClickListener() {
                public final void onClick(View view) {
                    if (!PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                        AssetItem assetItem = AssetGenerateViewModel.this.selectedItem;
                        if (assetItem != null) {
                            ValmeDexPageJumper valmeDexPageJumper = ValmeDexPageJumper.INSTANCE;
                            Context context = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // Unlike the two buttons above, no parameters map is passed here; the
                            // item's id still is.
                            ValmeDexPageJumper.openCreatePage$default(valmeDexPageJumper, context, ValmeDexCreatePageTaskType.MULTI_MODEL, ValmeDexCreatePageSource.MyAssetMultiEdit, null, false, assetItem.getId(), null, 88, null);
                        }
                        AssetGenerateViewModel.this.reportOperation("MULTI_ELEMENTS");
                    }
                }
            };
            this.moreListener = new View.OnClickListener() {
                public final void onClick(View view) {
                    if (!PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                        AssetGenerateViewModel assetGenerateViewModel = AssetGenerateViewModel.this;
                        AssetItem assetItem = assetGenerateViewModel.selectedItem;
                        if (assetItem != null) {
                            Objects.requireNonNull(assetGenerateViewModel);
                            // Lets PatchProxy supply the dialog model under id "2"; otherwise the
                            // field is used directly.
                            Object result = PatchProxy.apply(assetGenerateViewModel, AssetGenerateViewModel.class, "2");
                            FeedMoreViewModel feedMoreViewModel;
                            if (result != PatchProxyResult.class) {
                                feedMoreViewModel = (FeedMoreViewModel) result;
                            } else {
                                feedMoreViewModel = assetGenerateViewModel.moreDialogViewModel;
                                if (feedMoreViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("moreDialogViewModel");
                                    feedMoreViewModel = null;
                                }
                            }
                            feedMoreViewModel.setWorkItem(assetItem);
                        }
                        AssetGenerateViewModel.this.reportOperation("MORE");
                    }
                }
            };
            // The three create buttons share one secondary icon and one secondary text colour and
            // take 1 as their fourth argument; MORE, built in the map below, takes 0 and gets
            // neither secondary setting.
            BottomManipulation bottomManipulation = new BottomManipulation("GENERATE_VIDEO", 2131232357, 2131822500, 1, this.generateVideoListener, 0, 32, null);
            bottomManipulation.setSecondaryIconRes(2131232623);
            bottomManipulation.setSecondaryTextRes(AppContext.getColor(2131102802));
            Unit unit = Unit.INSTANCE;
            BottomManipulation bottomManipulation2 = new BottomManipulation("ADD_REFERENCE", 2131232331, 2131831193, 1, this.addReferenceListener, 0, 32, null);
            bottomManipulation2.setSecondaryIconRes(2131232623);
            bottomManipulation2.setSecondaryTextRes(AppContext.getColor(2131102802));
            BottomManipulation bottomManipulation3 = new BottomManipulation("MULTI_ELEMENTS", 2131232041, 2131831625, 1, this.multiEditListener, 0, 32, null);
            bottomManipulation3.setSecondaryIconRes(2131232623);
            bottomManipulation3.setSecondaryTextRes(AppContext.getColor(2131102802));
            // MapsKt.mapOf keeps insertion order, so iterating actionButtons yields
            // GENERATE_VIDEO, ADD_REFERENCE, MULTI_ELEMENTS, MORE.
            this.actionButtons = MapsKt.mapOf(TuplesKt.to("GENERATE_VIDEO", bottomManipulation), TuplesKt.to("ADD_REFERENCE", bottomManipulation2), TuplesKt.to("MULTI_ELEMENTS", bottomManipulation3), TuplesKt.to("MORE", new BottomManipulation("MORE", 2131232366, 2131838339, 0, this.moreListener, 0, 32, null)));
        }
    }

    /**
     * Ends the bar's manipulation row with MORE, after the actions the item's bind put there, so
     * every item can open the more dialog.
     */
    public final void updateActions() {
        BottomManipulation more = actionButtons.get("MORE");
        if (more != null) {
            manipulationItems.add(more);
        }
    }
}
