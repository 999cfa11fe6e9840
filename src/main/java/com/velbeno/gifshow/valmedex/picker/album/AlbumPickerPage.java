/*
 * Builds and wires an album picker when the page is created. SelectAssetParams from the shared
 * PickedItemManager become an AlbumPreview config, with list limits, tabs, main config, preview
 * options and view binders, stored in a new fragment's arguments. The page then schedules the
 * fragment's insertion and shares the fragment's selector with both the view model and the
 * manager. Last, it observes the manager's reached-limit state. Each PatchProxy call is a hook
 * whose non-sentinel result replaces the step it guards.
 */
package com.velbeno.gifshow.valmedex.picker.album;

import albumdelegate.PreloadListener;

import album2.AlbumOptions;
import album2.AlbumParams;
import album2.AlbumPreview;
import album2.ListConfig;
import album2.MainConfig;

import app.valmedex.album.AlbumContainerInserter;
import app.valmedex.album.AlbumVisibilityObserver;

import app.preview.PreviewOptions;

import album.report.AlbumTypeMapper;

import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import album.bridge.params.SelectAssetParams;

import com.quararo.post.bridge.album.ValmeDexElveNorFragmentViewBinder;
import com.quararo.post.bridge.album.ValmeDexAlbumListFragmentViewBinder;
import com.quararo.post.bridge.album.ValmeDexAlbumListItemViewBinder;
import com.quararo.post.bridge.album.ValmeDexAlbumTakePhotoItemViewBinder;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.album.viewbinder.AbsElveNorFragmentViewBinder;
import com.velbeno.gifshow.album.viewbinder.AbsElveNorItemViewBinder;
import com.velbeno.gifshow.album.viewbinder.AbsAlbumFragmentViewBinder;
import com.velbeno.gifshow.album.viewbinder.AbsAlbumListFragmentViewBinder;
import com.velbeno.gifshow.album.viewbinder.AbsAlbumListItemViewBinder;
import com.velbeno.gifshow.album.viewbinder.AbsAlbumTakePhotoItemViewBinder;
import com.velbeno.gifshow.album.viewbinder.AbsPreviewFragmentViewBinder;
import com.velbeno.gifshow.album.viewbinder.AbsPreviewItemViewBinder;
import com.velbeno.gifshow.album.viewbinder.PreviewItemClickViewBinder;
import com.velbeno.gifshow.album.viewbinder.PreviewItemNoChoiceViewBinder;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.picker.album.custom.ValmeDexCustomAlbumFragment;
import com.velbeno.gifshow.valmedex.picker.album.custom.viewbind.ValmeDexCustomAlbumTelroNiaViewBinder;
import com.velbeno.gifshow.valmedex.picker.album.custom.viewbind.ValmeDexCustomAlbumFragmentViewBinder;

import util.StringUtils2;

import klingalbum.ValmeDexAlbumMainConfigExtensions;
import klingalbum.ValmeDexAlbumViewBinderProvider;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.picker.PickedItemManager;
import valmedex.picker.PickerResultListener;

import app.exception.AppContext;

import common.BackgroundTaskRunner;

import app.album3.ViewBinderOption;

/**
 * Page that builds a ValmeDexCustomAlbumFragment from the picked-item params and wires its selector
 * into the shared PickedItemManager.
 */
public final class AlbumPickerPage extends FenmeRexPage<ValmeDexPickerAlbumPageViewModel> {
    /**
     * Shared selection state: the params are read from it, and the album's selector plus the view
     * model's picked listener are attached to it.
     */
    @NotNull
    public final PickedItemManager pickedItemManager;
    /**
     * Handed to the fragment as its contentContainer; may be null when the hosting fragment has no
     * picker page to take it from.
     */
    @Nullable
    public final FrameLayout albumContainer;

    /**
     * Assigned only in onPageCreated, so it is null before that runs.
     */
    public ValmeDexCustomAlbumFragment albumFragment;

    public AlbumPickerPage(@NotNull LifecycleOwner owner, @NotNull PickedItemManager pickedItemManager, @Nullable FrameLayout albumContainer) {
        super(owner, ValmeDexPickerAlbumPageViewModel.class);
        this.pickedItemManager = pickedItemManager;
        this.albumContainer = albumContainer;
    }

    @Override
    public void onPageCreated(@NotNull ValmeDexPickerAlbumPageViewModel viewModel) {
        // A handled hook returns before super.onPageCreated, so no fragment is built and nothing
        // is wired.
        if (PatchProxy.applyVoidOneRefs(viewModel, this, AlbumPickerPage.class, "2")) {
            return;
        }
        super.onPageCreated(viewModel);
        ValmeDexCustomAlbumFragment.Companion companion = ValmeDexCustomAlbumFragment.Companion;
        SelectAssetParams params = this.pickedItemManager.getParams();
        Object delegate = PatchProxy.apply(viewModel, ValmeDexPickerAlbumPageViewModel.class, "4");
        // The view model's comportmentDelegate is used unless the hook supplies another listener;
        // it becomes the fragment's albumComportmentDelegate.
        PreloadListener albumListener = (PreloadListener) (delegate == PatchProxyResult.class ? viewModel.comportmentDelegate.getValue() : delegate);
        FrameLayout container = this.albumContainer;
        // Factory hook: a non-sentinel result is used as the fragment and the whole config build
        // below is skipped.
        Object fragment = PatchProxy.applyThreeRefs(params, albumListener, container, companion, ValmeDexCustomAlbumFragment.Companion.class, "1");
        ValmeDexCustomAlbumFragment valmeDexCustomAlbumFragment;
        if (fragment != PatchProxyResult.class) {
            valmeDexCustomAlbumFragment = (ValmeDexCustomAlbumFragment) fragment;
        } else {
            ValmeDexCustomAlbumFragment newInstance = new ValmeDexCustomAlbumFragment();
            // Listener and container are set as plain fields rather than written into the
            // arguments bundle, so toBundle below does not carry them.
            newInstance.albumComportmentDelegate = albumListener;
            newInstance.contentContainer = container;
            // Hook for the config: a non-sentinel result is used as the AlbumPreview as is.
            Object albumPreview = PatchProxy.applyOneRefs(params, companion, ValmeDexCustomAlbumFragment.Companion.class, "2");
            AlbumPreview createAlbumPreviewWithParams;
            if (albumPreview != PatchProxyResult.class) {
                createAlbumPreviewWithParams = (AlbumPreview) albumPreview;
            } else {
                ListConfig.Builder listBuilder = new ListConfig.Builder();
                // Single-select caps the list at 1 whatever getMaxCount returns; with maxCount 9
                // and single-select on, the cap is 1.
                listBuilder.setMaxCount(params.isSingleSelect() ? 1 : params.getMaxCount());
                // ListConfig takes a single size limit, so the image and video limits are combined
                // through coerceAtLeast, which keeps the larger.
                listBuilder.setMaxFileSize(RangesKt.coerceAtLeast(params.getImageFileLimit().getMaxFileSize(), params.getVideoFileLimit().getMaxFileSize()));
                listBuilder.setMaxDuration(params.getVideoFileLimit().getMaxDuration());
                // The cast narrows the video minimum duration to int before it reaches the list
                // config.
                listBuilder.setMinDuration((int) params.getVideoFileLimit().getMinDuration());
                listBuilder.setMinWidth(params.getImageFileLimit().getMinWidthRequirement());
                listBuilder.setMinHeight(params.getImageFileLimit().getMinHeightRequirement());
                // The limit tip is turned on and given text from a string resource.
                listBuilder.showLimitTip = true;
                String string = AppContext.getString(2131829987);
                listBuilder.setLimitTip(string);
                listBuilder.setCustomLimitation(params.toCustomLimitation());
                listBuilder.setMaxDurationTip(params.getVideoFileLimit().getMaxDurationLimitTip());
                listBuilder.setMaxSizeTip(params.getVideoFileLimit().getMaxSizeLimitTip());
                listBuilder.setMinDurationTip(params.getVideoFileLimit().getMinDurationLimitTip());
                listBuilder.setMaxCountTip(AppContext.getStringWithInt(2131843433, params.getMaxCount()));
                ListConfig listConfig = listBuilder.build();
                // Image-and-video support picks the combined tab set. Failing that, supportVideo
                // picks the video tabs, and any other case falls back to image tabs, so a params
                // with neither flag still gets ALLOW_TYPE_IMAGE.
                int[] tabList = params.supportImageAndVideo() ? AlbumTypeMapper.ALLOW_TYPE_IMAGE_AND_VIDEO : params.supportVideo() ? AlbumTypeMapper.ALLOW_TYPE_VIDEO : AlbumTypeMapper.ALLOW_TYPE_IMAGE;
                AlbumPreview.AlbumPreviewBuilder previewBuilder = new AlbumPreview.AlbumPreviewBuilder();
                previewBuilder.setListConfig(listConfig);
                AlbumOptions.Builder gridConfigBuilder = new AlbumOptions.Builder();
                gridConfigBuilder.setTabList(tabList);
                gridConfigBuilder.setRequestPermission(true);
                gridConfigBuilder.setEnableTakePhoto(params.supportTakePhoto());
                previewBuilder.setGridConfig(gridConfigBuilder.build());
                AlbumParams.Builder toolConfigBuilder = new AlbumParams.Builder();
                // Makes a selection count as the picker's result.
                toolConfigBuilder.setSelectAsResult(true);
                previewBuilder.setToolConfig(toolConfigBuilder.build());
                MainConfig.Builder mainConfigBuilder = new MainConfig.Builder();
                // An empty title is passed as null instead of "", so the main config gets no
                // title.
                mainConfigBuilder.setTitle(StringUtils2.isEmpty(params.getTitle()) ? null : params.getTitle());
                mainConfigBuilder.setShowTitleArrow(false);
                mainConfigBuilder.setShowPickedBar(true);
                mainConfigBuilder.setShowPreviewButton(false);
                // The album's own chrome is hidden: transparent top bar, zero-height title bar, no
                // shadow, count, drag or preview mask.
                mainConfigBuilder.topBarAlpha = 0.0f;
                mainConfigBuilder.setBackgroundColor(0);
                mainConfigBuilder.showShadow = false;
                mainConfigBuilder.setTitleBarHeight(0);
                mainConfigBuilder.setShowSelectedCount(false);
                mainConfigBuilder.setEnableDrag(false);
                mainConfigBuilder.setShowPreviewMask(false);
                mainConfigBuilder.setCloseIcon(2131232694);
                mainConfigBuilder.setArrowIcon(2131232504);
                mainConfigBuilder.setNextStepText(params.getNextStepTitle());
                mainConfigBuilder.setNextStepBackground(2131232693);
                mainConfigBuilder.setSelectCountTip(params.getSelectCountTip());
                // Hook standing in for the main-config extension: a non-sentinel result replaces
                // the builder. Otherwise the grid gets 4 square columns, an empty-state icon and
                // text, and a background of -16777216, which is 0xFF000000, opaque black.
                Object mainConfig = PatchProxy.applyOneRefs(mainConfigBuilder, null, ValmeDexAlbumMainConfigExtensions.class, "1");
                if (mainConfig != PatchProxyResult.class) {
                    mainConfigBuilder = (MainConfig.Builder) mainConfig;
                } else {
                    mainConfigBuilder.setSpanCount(4);
                    mainConfigBuilder.setItemAspectRatio(1.0f);
                    // Overrides the background 0 set above; when the hook handles the call, the 0
                    // stays unless the returned builder sets another.
                    mainConfigBuilder.setBackgroundColor(-16777216);
                    mainConfigBuilder.setEmptyIcon(2131232173);
                    String string2 = AppContext.getString(2131842611);
                    mainConfigBuilder.setEmptyText(string2);
                }
                previewBuilder.setMainConfig(mainConfigBuilder.build());
                // In preview the select button and title show and editing is off.
                PreviewOptions.Builder optionsBuilder = PreviewOptions.newBuilder();
                optionsBuilder.setShowSelectButton(true);
                optionsBuilder.setEnableEdit(false);
                optionsBuilder.setShowPreviewTitle(true);
                previewBuilder.setPreviewOptions(optionsBuilder.build());
                ValmeDexAlbumViewBinderProvider viewBinderProvider = ValmeDexAlbumViewBinderProvider.INSTANCE;
                // Hook for the view-binder provider; otherwise each abstract album binder below is
                // mapped to the concrete class the album instantiates for it.
                Object binderOption = PatchProxy.apply(viewBinderProvider, ValmeDexAlbumViewBinderProvider.class, "1");
                ViewBinderOption viewBinderOption;
                if (binderOption != PatchProxyResult.class) {
                    viewBinderOption = (ViewBinderOption) binderOption;
                } else {
                    viewBinderOption = new ViewBinderOption();
                    viewBinderOption.registerViewBinder(AbsElveNorItemViewBinder.class, ValmeDexCustomAlbumTelroNiaViewBinder.class);
                    viewBinderOption.registerViewBinder(AbsAlbumListFragmentViewBinder.class, ValmeDexAlbumListFragmentViewBinder.class);
                    viewBinderOption.registerViewBinder(AbsElveNorFragmentViewBinder.class, ValmeDexElveNorFragmentViewBinder.class);
                    viewBinderOption.registerViewBinder(AbsAlbumFragmentViewBinder.class, ValmeDexCustomAlbumFragmentViewBinder.class);
                    viewBinderOption.registerViewBinder(AbsAlbumListItemViewBinder.class, ValmeDexAlbumListItemViewBinder.class);
                    viewBinderOption.registerViewBinder(AbsPreviewFragmentViewBinder.class, PreviewItemNoChoiceViewBinder.class);
                    viewBinderOption.registerViewBinder(AbsPreviewItemViewBinder.class, PreviewItemClickViewBinder.class);
                    viewBinderOption.registerViewBinder(AbsAlbumTakePhotoItemViewBinder.class, ValmeDexAlbumTakePhotoItemViewBinder.class);
                }
                previewBuilder.setViewBinderOption(viewBinderOption);
                createAlbumPreviewWithParams = previewBuilder.build();
            }
            // The full AlbumPreview is serialized into the fragment's arguments; Fragment only
            // accepts setArguments before its state is saved, so this happens before the fragment
            // is added.
            newInstance.setArguments(createAlbumPreviewWithParams.toBundle());
            valmeDexCustomAlbumFragment = newInstance;
        }
        this.albumFragment = valmeDexCustomAlbumFragment;
        // albumFragment is assigned first because the task is given this page and runs later on the
        // main thread (it commits the album fragment, which only the main thread may do).
        BackgroundTaskRunner.post(new AlbumContainerInserter(this));
        // The view model's albumListener and the manager below share this same selector, so picks
        // made in the album reach both.
        viewModel.albumListener = this.albumFragment.getSelector();
        PickedItemManager manager = this.pickedItemManager;
        // The hook may take over storing the manager on the view model; otherwise it is set
        // directly, and getPickedItemManager then returns it.
        if (!PatchProxy.applyVoidOneRefs(manager, viewModel, ValmeDexPickerAlbumPageViewModel.class, "3")) {
            viewModel.pickedItemManager = manager;
        }
        viewModel.getPickedItemManager().setSelector(this.albumFragment.getSelector());
        // The picked listener is added on every run of this method; when the hook handles the
        // call, no listener is registered.
        if (!PatchProxy.applyVoid(viewModel, ValmeDexPickerAlbumPageViewModel.class, "6")) {
            PickedItemManager pickedManager = viewModel.getPickedItemManager();
            Object listener = PatchProxy.apply(viewModel, ValmeDexPickerAlbumPageViewModel.class, "5");
            pickedManager.addListener((PickerResultListener) (listener == PatchProxyResult.class ? viewModel.pickedListener.getValue() : listener));
        }
        // Re-runs AlbumVisibilityObserver, bound to this page, whenever the manager's
        // reached-limit value changes.
        onChange(viewModel.getPickedItemManager().getReachedLimit(), new AlbumVisibilityObserver<>(this));
    }

    @Override
    public void buildPage(@NotNull ValmeDexPickerAlbumPageViewModel viewModel) {
        // All building happens in onPageCreated; apart from the hook this override does nothing.
        if (PatchProxy.applyVoidOneRefs(viewModel, this, AlbumPickerPage.class, "1")) {
            return;
        }
    }

    @Override
    public int layoutId() {
        // Layout resource this page inflates.
        return 2131558755;
    }
}
