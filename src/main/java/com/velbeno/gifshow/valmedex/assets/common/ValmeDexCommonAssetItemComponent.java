/*
 * A recycler cell for one work item, rendered through a child ValmeDexCommonAssetUiItem that
 * shares the uiModel CommonAssetViewModel with it. bindModel adds the child into its stub.
 * onBindModel then subscribes the event consumers and the select-mode observer and binds the
 * child. bindItem writes the loading and failure overlays, cover, duration, tag icon, subtitle and
 * select state into uiModel, and the observers in this package render them. The nested
 * ItemViewModel owns a lazily created prefetch manager. onBind asks it to prefetch the item, and
 * onComponentReady reports the item as shown; both are gated by the same switch.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.valmedex.asset.AssetConfig;
import app.valmedex.asset.FailImageSupplier;
import app.valmedex.asset.ItemDataSupplier;
import app.valmedex.media.ValmeDexAsset;
import app.startup2.LogOptFlag;

import kotlin.collections.MapsKt;

import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.valmedex.prefetch.ValmeDexPrefetchManager;
import com.velbeno.gifshow.valmedex.view.ValmeDexWorkLoadingView;

import events.FavoriteEvent;

import org.jetbrains.annotations.NotNull;

import listitem.ItemModel;

import valmedex.model.VideoResource;

import event.ItemInsertedEvent;
import event.ItemRemovedEvent;

import valmedex.asset.WorkRef;

import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Pair;
import kotlin.Lazy;

public final class ValmeDexCommonAssetItemComponent extends ValmeDexRecycleItemComponent {
    /**
     * These overlay views are looked up in setupViews and dereferenced by bindItem, so setupViews
     * must run before the first bindItem.
     */
    public TextView mLoadingTextTip;
    public TextView mLoadFailTextTip;
    public View mWorkItemLoadingView;
    public View mWorkItemFailedView;
    public ValmeDexWorkLoadingView mLoadingView;
    @NotNull
    public final Lazy placeholderIcon$delegate = LazyKt.lazy(new FailImageSupplier(this));
    @NotNull
    public final ValmeDexCommonAssetUiItem.CommonAssetViewModel uiModel = ((ItemViewModel) getModel()).addChild(new ValmeDexCommonAssetUiItem.CommonAssetViewModel());

    @Override
    public void setupViews() {
        // Every method here first calls PatchProxy with its class and a string key. When that call
        // reports true, or apply returns something other than PatchProxyResult.class, the method
        // skips its own body.
        if (PatchProxy.applyVoid(this, ValmeDexCommonAssetItemComponent.class, "7")) {
            return;
        }
        mWorkItemLoadingView = findViewById(R.id.valmedex_work_item_loading);
        mWorkItemFailedView = findViewById(R.id.valmedex_work_item_failer);
        mLoadingView = (ValmeDexWorkLoadingView) findViewById(R.id.valmedex_loading_view);
        mLoadingTextTip = (TextView) findViewById(R.id.valmedex_work_loading_text_tip);
        mLoadFailTextTip = (TextView) findViewById(R.id.valmedex_work_load_fail_text_tip);
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, ValmeDexCommonAssetItemComponent.class, "5")) {
            return;
        }
        // Prefetching needs data. prefetchWorkItem also returns early unless the switch is on and
        // the item is a video or an image.
        ValmeDexWorkItem workItem = (ValmeDexWorkItem) getData();
        if (workItem != null) {
            ((ItemViewModel) getModel()).prefetchWorkItem(workItem);
        }
    }

    @Override
    public void onComponentReady() {
        if (PatchProxy.applyVoid(this, ValmeDexCommonAssetItemComponent.class, "4")) {
            return;
        }
        // The base component's ready step runs first, before the shown report.
        super.onComponentReady();
        ValmeDexWorkItem workItem = (ValmeDexWorkItem) getData();
        if (workItem != null) {
            ItemViewModel viewModel = (ItemViewModel) getModel();
            // Runs the same switch and media-type checks as prefetchWorkItem, so onItemShown is
            // only reported for items that could have been prefetched.
            if (!PatchProxy.applyVoidOneRefs(workItem, viewModel, ItemViewModel.class, "4")) {
                if (ValmeDexSwitchManager.INSTANCE.getBoolean("kl_asset_video_cell_dispaly_preload", false)
                        && (workItem.isVideo() || workItem.isImage())) {
                    if (LogOptFlag.logOptFlag != 0) {
                        workItem.getWorkId();
                    }
                    // The id is passed as text, for example work id 42 becomes "42".
                    viewModel.getPrefetchManager().onItemShown(String.valueOf(workItem.getWorkId()));
                }
            }
        }
    }

    public ValmeDexCommonAssetItemComponent(@NotNull final ItemViewModel model) {
        super(model);
    }

    @Override
    public void bindModel(FenmeRexModel model) {
        ItemViewModel data = (ItemViewModel) model;
        if (!PatchProxy.applyVoidOneRefs(data, this, ValmeDexCommonAssetItemComponent.class, "6")) {
            // Adds the child UI item, built on the shared uiModel, at the valmedex_stub_asset_item
            // view.
            addChildComponent(new ValmeDexCommonAssetUiItem(uiModel), R.id.valmedex_stub_asset_item);
        }
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        ItemViewModel viewModel = (ItemViewModel) model;
        if (!PatchProxy.applyVoidOneRefs(viewModel, this, ValmeDexCommonAssetItemComponent.class, "2")) {
            // Each consumer compares the event's work id with this cell's current data. The
            // insert, remove and WorkRef consumers rebind on a match, and insert also prefetches.
            // The favorite consumer updates only the favored state.
            subscribeEvent(WorkRef.class, new WorkIdRefreshConsumer<>(this));
            subscribeEvent(ItemInsertedEvent.class, new WorkIdPrefetchConsumer<>(this, viewModel));
            subscribeEvent(ItemRemovedEvent.class, new WorkIdRebindConsumer<>(this));
            subscribeEvent(FavoriteEvent.class, new FavoredUpdateConsumer<>(this));
            viewModel.bindViewMode(uiModel, new ItemDataSupplier(this));
            // Select-mode changes recompute the select state through ActionStateObserver, the same
            // value that bindItem sets last.
            observe(viewModel.getSelectMode(), new ActionStateObserver<>(this, viewModel));
            // The child UI item binds to uiModel once, with the row (a row binds its own children).
            bindChildComponents();
        }
    }

    @Override
    public void bindItem(ItemModel data, int position) {
        // Bridges the generic ItemModel signature to the typed overload. An item that is not a
        // ValmeDexWorkItem makes the cast throw ClassCastException.
        bindItem((ValmeDexWorkItem) data, position);
    }

    public void bindItem(@NotNull final ValmeDexWorkItem workItem, final int position) {
        if (PatchProxy.applyVoidObjectInt(ValmeDexCommonAssetItemComponent.class, "3", this, workItem, position)) {
            return;
        }
        // The shrink id comes from the item's hashCode and serves as the root view's anchor, so
        // two items with equal hashes share an anchor.
        workItem.setShrinkId(workItem.hashCode());
        setAnchor(getRootView(), workItem.getShrinkId());
        // The loading overlay shows only for a running status and the failure overlay only for a
        // failure status. An item can show neither.
        mWorkItemLoadingView.setVisibility(workItem.isRunningStatus() ? View.VISIBLE : View.GONE);
        mWorkItemFailedView.setVisibility(workItem.isFailureStatus() ? View.VISIBLE : View.GONE);
        uiModel.getFavoredData().setValue(workItem.getFavored());
        // This check reuses the visibility just set, so the progress loader starts only for
        // running items.
        if (mWorkItemLoadingView.getVisibility() == View.VISIBLE) {
            mLoadingView.startLoading(workItem.getTaskId(), new ValmeDexWorkLoadingView.ProgressListener() {
                @Override
                public final void onProgress(int progress) {
                    if (PatchProxy.applyVoidInt(getClass(), "1", this, progress)) {
                        return;
                    }
                    // Example: progress 45 gives the string resource followed by " 45%...".
                    mLoadingTextTip.setText(ValmeDexCommonAssetItemComponent.this.getString(2131847781) + " " + progress + "%...");
                }
            });
        }
        if (mWorkItemFailedView.getVisibility() == View.VISIBLE) {
            mLoadFailTextTip.setText(context().getResources().getString(2131832130));
            // When apply returns PatchProxyResult.class, the lazy placeholder view is used.
            // Otherwise the returned object is cast to ImageView. Video items get one failure
            // image, and all other items get another.
            Object result = PatchProxy.apply(this, ValmeDexCommonAssetItemComponent.class, "1");
            ((ImageView) (result == PatchProxyResult.class ? placeholderIcon$delegate.getValue() : result))
                    .setImageResource(workItem.isVideo() ? 2131232805 : 2131232417);
        }
        boolean video = workItem.isVideo();
        boolean audio = workItem.isAudio();
        // The duration is cleared first so a reused cell never keeps the previous item's duration.
        // It is refilled only for a video or audio item that has a resource.
        uiModel.getDurationText().setValue("");
        // Items that are neither video nor audio use the resource itself as cover data. Video and
        // audio use getCover().
        if (!video && !audio) {
            uiModel.getCoverData().setValue(workItem.getResource());
        } else {
            uiModel.getCoverData().setValue(workItem.getCover());
            VideoResource resource = workItem.getResource();
            // With no resource the duration stays empty.
            if (resource != null) {
                // Duration is in milliseconds; shown as whole seconds.
                uiModel.getDurationText().setValue(resource.getDuration() / 1000 + "s");
            }
        }
        // Tag icon and subtitle are cleared first so a reused cell drops the previous item's tag.
        // In the chain below the first match wins, and an item that matches nothing keeps both
        // fields empty.
        uiModel.getTagIconData().setValue(null);
        uiModel.getSubtitleData().setValue("");
        // Example: a task whose isExtendVideo and isAIModel are both true gets only the
        // extend-video icon and no subtitle. The AI sound and enable-audio cases set the same
        // icon.
        if (workItem.isAiEffect()) {
            uiModel.getTagIconData().setValue(getDrawableRes(2131232843));
        } else {
            ValmeDexTaskInfo soundTaskInfo = workItem.getTaskInfo();
            if (soundTaskInfo != null && soundTaskInfo.isAiSoundTask()) {
                uiModel.getTagIconData().setValue(getDrawableRes(2131232844));
            } else {
                ValmeDexTaskInfo audioTaskInfo = workItem.getTaskInfo();
                if (audioTaskInfo != null && audioTaskInfo.isEnableAudio()) {
                    uiModel.getTagIconData().setValue(getDrawableRes(2131232844));
                } else {
                    ValmeDexTaskInfo extendTaskInfo = workItem.getTaskInfo();
                    if (extendTaskInfo != null && extendTaskInfo.isExtendVideo()) {
                        uiModel.getTagIconData().setValue(getDrawableRes(2131232845));
                    } else {
                        ValmeDexTaskInfo zenreVelTaskInfo = workItem.getTaskInfo();
                        if (zenreVelTaskInfo != null && zenreVelTaskInfo.isZenreVel()) {
                            uiModel.getTagIconData().setValue(getDrawableRes(2131232847));
                        } else {
                            ValmeDexTaskInfo modelTaskInfo = workItem.getTaskInfo();
                            if (modelTaskInfo != null && modelTaskInfo.isAIModel()) {
                                // The last two cases set subtitle text instead of a tag icon.
                                uiModel.getSubtitleData().setValue(getString(2131831213));
                            } else {
                                ValmeDexTaskInfo tryonTaskInfo = workItem.getTaskInfo();
                                if (tryonTaskInfo != null && tryonTaskInfo.isAITryon()) {
                                    uiModel.getSubtitleData().setValue(getString(2131831214));
                                }
                            }
                        }
                    }
                }
            }
        }
        // The select state is recomputed last, after every other field has been written.
        uiModel.getSelectState().setValue(((ItemViewModel) getModel()).computeSelectedState((ValmeDexAsset) getData()));
    }

    @Override
    public int getLayoutRes() {
        return 2131558729;
    }

    /**
     * View model for one cell. It holds the prefetch manager, created lazily from
     * PrefetchManagerFactory.INSTANCE on the first getPrefetchManager call and reused after that.
     */
    public static final class ItemViewModel extends CommonAssetItem {
        @NotNull
        public Lazy prefetchManager$delegate;

        public ItemViewModel() {
            if (PatchProxy.applyVoid(this, ItemViewModel.class, "1")) {
                return;
            }
            prefetchManager$delegate = LazyKt.lazy(PrefetchManagerFactory.INSTANCE);
        }

        public final ValmeDexPrefetchManager getPrefetchManager() {
            Object result = PatchProxy.apply(this, ItemViewModel.class, "2");
            if (result != PatchProxyResult.class) {
                return (ValmeDexPrefetchManager) result;
            }
            return (ValmeDexPrefetchManager) this.prefetchManager$delegate.getValue();
        }

        public final void prefetchWorkItem(@NotNull final ValmeDexWorkItem workItem) {
            if (PatchProxy.applyVoidOneRefs(workItem, this, ItemViewModel.class, "3")) {
                return;
            }
            // Preload is off by default, because a missing switch value reads as false.
            if (!ValmeDexSwitchManager.INSTANCE.getBoolean("kl_asset_video_cell_dispaly_preload", false)) {
                return;
            }
            // Only videos and images are prefetched. Audio and other items return here.
            if (!workItem.isVideo()) {
                if (!workItem.isImage()) {
                    return;
                }
            }
            ValmeDexPrefetchManager.Type workType;
            // A video wins over an image when both flags are set.
            if (workItem.isVideo()) {
                workType = ValmeDexPrefetchManager.Type.Video;
            }
            else {
                workType = ValmeDexPrefetchManager.Type.Image;
            }
            if (LogOptFlag.logOptFlag != 0) {
                workItem.getWorkId();
            }
            final ValmeDexPrefetchManager prefetchManager = this.getPrefetchManager();
            // The index must match the id that onComponentReady passes to onItemShown.
            final String index = String.valueOf(workItem.getWorkId());
            final VideoResource resource = workItem.getResource();
            String url;
            // A missing resource or a missing URL becomes an empty string rather than null.
            if (resource == null || (url = resource.getUrl()) == null) {
                url = "";
            }
            // Four parameters are passed: the manifest (empty if absent), a fixed crop width of
            // 1440, the origin width (0 without a resource) and the max-quality flag. For example,
            // a 1920-wide video gives key_origin_width 1920.
            final Pair[] params = new Pair[4];
            final String manifest = workItem.manifestContent();
            params[0] = TuplesKt.to("key_video_manifest", manifest != null ? manifest : "");
            params[1] = TuplesKt.to("key_crop_width", 1440);
            final VideoResource originResource = workItem.getResource();
            params[2] = TuplesKt.to("key_origin_width", originResource != null ? originResource.getWidth() : 0);
            params[3] = TuplesKt.to("KEY_USE_MAX_QUALITY", AssetConfig.instance.isUseMostRepEnabled());
            prefetchManager.prefetch(index, url, workType, MapsKt.mapOf(params));
        }
    }
}
