/*
 * View model for the download dialog. It builds five child states (template, tab layout, download
 * media, template list and template button) and routes their actions to handlers that receive this
 * component. It also holds observable selected tab, template and size values. A download held back
 * for the watermark setting is resumed when a closed watermark-setting event arrives. Hiding the
 * dialog while watermarkPending is set sends one dialog-close intent, and resolveSize gives the
 * width and height used for a work item.
 */
package com.velbeno.gifshow.valmedex.assets.detail.downloadpage;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadTemplateComponent.TemplateComponentModel;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTabLayoutComponent.TabItemState;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState;
import com.velbeno.gifshow.valmedex.assets.event.ValmeDexWatermarkSettingEvent;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import app.valmedex.component.BaseViewModel;

import app.valmedex.media.DialogEvent;

import storage.KeyValueStore;

import downloadtasks.PageResetHandler;
import downloadtasks.SelectionResetHandler;
import downloadtasks.TemplateSelectHandler;
import downloadtasks.TemplateTabSwitchHandler;

import observable.ObservableValue;

import valmedex.model.VideoResource;

import org.jetbrains.annotations.NotNull;

import io.reactivex.functions.Consumer;

import kotlin.Pair;

public final class DownloadDialogComponent extends BaseViewModel {

    /**
     * Read and cleared only in setVisible: when it is true, the next hide dispatches DialogClose
     * once.
     */
    public boolean watermarkPending;

    @NotNull
    public ObservableValue<Integer> selectedTabIndex;

    @NotNull
    public ObservableValue<Integer> selectedTemplateIndex;

    /**
     * Holds a width and height pair once set.
     */
    @NotNull
    public ObservableValue<int[]> selectedSize;

    @NotNull
    public TemplateComponentModel downloadState;

    @NotNull
    public TabItemState tabLayoutState;

    @NotNull
    public DownloadMediaComponent.ViewModel2 downloadModel;

    @NotNull
    public TemplateListComponentState templateListState;

    @NotNull
    public ValmeDexDownloadTemplateBtnComponent.ValmeDexDownloadModel selectListState;

    @NotNull
    public final TemplateComponentModel getDownloadState() {
        return downloadState;
    }

    @NotNull
    public final DownloadMediaComponent.ViewModel2 getDownloadModel() {
        return downloadModel;
    }

    @NotNull
    public final TabItemState getTabLayoutState() {
        return tabLayoutState;
    }

    public DownloadDialogComponent() {
        if (PatchProxy.applyVoid(this, DownloadDialogComponent.class, "1")) {
            return;
        }
        // All three observable selections are constructed with null, so readers see no value until
        // one is set.
        selectedTabIndex = new ObservableValue<>(null);
        selectedTemplateIndex = new ObservableValue<>(null);
        selectedSize = new ObservableValue<>(null);
        // Each field keeps what addChild returns, and the getters below hand out those stored
        // children.
        downloadState = addChild(new TemplateComponentModel());
        tabLayoutState = addChild(new TabItemState());
        downloadModel = addChild(new DownloadMediaComponent.ViewModel2());
        templateListState = addChild(new TemplateListComponentState());
        selectListState = addChild(new ValmeDexDownloadTemplateBtnComponent.ValmeDexDownloadModel());

        // DialogEvent is registered as an intent type here; setVisible dispatches its DialogClose
        // value on this component.
        registerIntentType(DialogEvent.class);
        // Each onAction call routes one action class from a child to a handler built with this
        // component: item clicks from the download model, template-button markers, tab events, and
        // template list items.
        downloadModel.onAction(DownloadMediaComponent.ViewModel2.ItemClickAction.class, new SelectionResetHandler(this));
        selectListState.onAction(ValmeDexDownloadTemplateBtnComponent.ValmeDexDownloadModel.ModelMarker.class, new PageResetHandler(this));
        tabLayoutState.onAction(TabItemState.TabEvent.class, new TemplateTabSwitchHandler(this));
        templateListState.onAction(TemplateListComponentState.TemplateListItemState.class, new TemplateSelectHandler(this));

        // Resume a deferred download once the watermark setting has been closed
        downloadModel.subscribeEvent(ValmeDexWatermarkSettingEvent.class, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object obj) {
                ValmeDexWatermarkSettingEvent event = (ValmeDexWatermarkSettingEvent) obj;
                // Only a closed event acts; an open event, or one PatchProxy reports as handled,
                // is ignored.
                if (!PatchProxy.applyVoidOneRefs(event, this, getClass(), "1") && !event.isOpen()) {
                    Pair<String, Boolean> pair = getDownloadModel().getPendingSelection();
                    ValmeDexWorkItem item = getDownloadModel().getWork();
                    // Nothing resumes unless both a pending selection and a work item exist; for
                    // example, a close event with no held request does nothing.
                    if (pair != null && item != null) {
                        String key = pair.getFirst();
                        boolean value = pair.getSecond().booleanValue();
                        Activity activity = getActivity();
                        // The current activity is passed only when it is a FragmentActivity;
                        // otherwise startDownload receives null.
                        getDownloadModel().startDownload(activity instanceof FragmentActivity ? (FragmentActivity) activity : null, key, item, value);
                        // Clearing the pending selection means each held request resumes at most
                        // once. The store then records false under the model's type label key.
                        getDownloadModel().setPendingSelection(null);
                        KeyValueStore.INSTANCE.put(getDownloadModel().getTypeLabel(), false);
                    }
                }
            }
        });
    }

    @Override
    public void setVisible(boolean visible) {
        if (PatchProxy.applyVoidBoolean(DownloadDialogComponent.class, "12", this, visible)) {
            return;
        }
        super.setVisible(visible);
        // Showing the dialog never dispatches. The flag is cleared before the intent is sent, so a
        // second hide sends nothing.
        if (!visible && watermarkPending) {
            watermarkPending = false;
            this.dispatchIntent((DialogEvent) DialogEvent.DialogClose.INSTANCE);
        }
    }

    public final int[] resolveSize(ValmeDexWorkItem item) {
        Object obj = PatchProxy.applyOneRefs(item, this, DownloadDialogComponent.class, "11");
        if (obj != PatchProxyResult.class) {
            return (int[]) obj;
        }
        // Videos and audio use the cover's size, and other items use their resource's size. For
        // example, a 720 by 1280 cover gives {720, 1280}, while a missing resource gives {1, 1}.
        VideoResource resource = item.isVideo() || item.isAudio() ? item.getCover() : item.getResource();
        return resource != null
                ? new int[]{resource.getWidth(), resource.getHeight()}
                : new int[]{1, 1};
    }
}
