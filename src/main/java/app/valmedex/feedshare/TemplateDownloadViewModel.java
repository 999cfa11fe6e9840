/*
 * Holds the state of a download dialog with a template list. The constructor adds the download and
 * template-list child components and routes the list's tab events to TemplateTabClickHandler,
 * which edits pendingTemplate, tabType and the download component. Template choices flow through
 * onTemplateSelected, which hands off either to applyTemplateInfo or to a coroutine. setSelection
 * records an index and pings refreshTrigger. Hiding the dialog while closeOnHide is set turns into
 * a single DialogClose intent.
 */
package app.valmedex.feedshare;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadTemplateComponent;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTemplateListComponent;
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import app.valmedex.dialog.ValmeDexDialogModel;
import app.valmedex.media.DialogEvent;
import app.valmedex.media.ValmeDexAsset;

import app.template.model.ResourceResult;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import observable.ObservableValue;

import valmedex.model.VideoResource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TemplateDownloadViewModel extends ValmeDexDialogModel {
    @NotNull
    public DownloadTemplateComponent.TemplateComponentModel downloadComponent;
    @Nullable
    public ValmeDexAsset selectedAsset;
    @Nullable
    public ValmeDexShareUtil.SharedItem shareInfo;
    @NotNull
    public ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState templateListComponent;
    @Nullable
    public Integer selectedIndex;
    @Nullable
    public DownloadTemplateComponent.TemplateResource pendingTemplate;
    public boolean keepSelection;
    /**
     * Set to TRUE on every setSelection call, even when the index is the same as before.
     */
    @NotNull
    public ObservableValue<Boolean> refreshTrigger;
    public boolean loaded;
    public boolean visible;
    public boolean closeOnHide;
    /**
     * Starts as "", the state in which TemplateTabClickHandler reports an original-tab switch; a
     * null value suppresses that report.
     */
    @Nullable
    public String tabType;

    @NotNull
    public final DownloadTemplateComponent.TemplateComponentModel getDownloadComponent() {
        return this.downloadComponent;
    }

    @Nullable
    public final ValmeDexAsset getSelectedAsset() {
        return this.selectedAsset;
    }

    @Nullable
    public final ValmeDexShareUtil.SharedItem getShareInfo() {
        return this.shareInfo;
    }

    @Nullable
    public final DownloadTemplateComponent.TemplateResource getPendingTemplate() {
        return this.pendingTemplate;
    }

    @Nullable
    public final String getTabType() {
        return this.tabType;
    }

    public final boolean getKeepSelection() {
        return this.keepSelection;
    }

    @NotNull
    public final ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState getTemplateListComponent() {
        return this.templateListComponent;
    }

    public TemplateDownloadViewModel() {
        // If PatchProxy handles the constructor, no child components are added and the tab handler
        // is not wired.
        if (!PatchProxy.applyVoid(this, TemplateDownloadViewModel.class, "1")) {
            this.downloadComponent = addChild(new DownloadTemplateComponent.TemplateComponentModel());
            this.templateListComponent = addChild(new ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState());
            this.refreshTrigger = new ObservableValue<>(null);
            this.tabType = "";
            registerIntentType(DialogEvent.class);
            this.templateListComponent.onAction(ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState.TabEvent.class, new TemplateTabClickHandler(this));
        }
    }

    @Override
    public void setVisible(boolean z) {
        if (!PatchProxy.applyVoidBoolean(TemplateDownloadViewModel.class, "10", this, z)) {
            super.setVisible(z);
            // closeOnHide is cleared before dispatching, so a second hide does not close again;
            // showing the dialog leaves the flag as it is.
            if (!z && this.closeOnHide) {
                this.closeOnHide = false;
                dispatchIntent(DialogEvent.DialogClose.INSTANCE);
            }
        }
    }

    public final int[] getPreviewSize(ValmeDexWorkItem workItem) {
        Object result = PatchProxy.applyOneRefs(workItem, this, TemplateDownloadViewModel.class, "9");
        if (result != PatchProxyResult.class) {
            return (int[]) result;
        }
        // Worked example: an image with a 1080x1920 resource gives {1080, 1920}; a video whose
        // cover is missing gives {1, 1}.
        boolean video = workItem.isVideo();
        boolean audio = workItem.isAudio();
        VideoResource resource;
        // Video and audio items are measured by their cover
        if (!video && !audio) {
            resource = workItem.getResource();
        } else {
            resource = workItem.getCover();
        }
        if (resource != null) {
            return new int[]{resource.getWidth(), resource.getHeight()};
        }
        return new int[]{1, 1};
    }

    /**
     * The template picked in the list. With a known size it is applied at once, otherwise the size
     * is read first in the model's scope; the callback runs once pendingTemplate is set.
     */
    public final void onTemplateSelected(@Nullable ResourceResult.ResourceData data, @NotNull Runnable callback) {
        // Null data, or data without a resource size, takes the coroutine path with the data
        // passed as is.
        if (data != null && data.getResourceSize() != null) {
            ApplyTemplateInfoContinuationKt.applyTemplateInfo(this, data, data.getResourceSize(), callback);
            return;
        }
        CoroutineScope scope = getScope();
        // With no scope, nothing is launched and the callback is not run.
        if (scope != null) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (s, continuation) -> UpdateTemplateMediaDataContinuationKt.updateTemplateMediaData(this, data, callback, continuation));
        }
    }

    /**
     * Both fields are written before refreshTrigger changes, so anything reacting to it sees the
     * new index and flag.
     */
    public final void setSelection(Integer num, boolean keepSelection) {
        if (!PatchProxy.applyVoidObjectBoolean(TemplateDownloadViewModel.class, "6", this, num, keepSelection)) {
            this.selectedIndex = num;
            this.keepSelection = keepSelection;
            this.refreshTrigger.setValue(Boolean.TRUE);
        }
    }

    /**
     * Bit value 2 of i forces keepSelection to false: i = 2 with z = true gives setSelection(num,
     * false), while i = 0 with z = true keeps true. Runs under patch id "7" when PatchProxy
     * supports the class.
     */
    public static void setSelectionDefault(TemplateDownloadViewModel templateDownloadViewModel, Integer num, boolean z, int i, Object obj) {
        if (PatchProxy.isSupport(TemplateDownloadViewModel.class) && PatchProxy.applyVoid(new Object[]{templateDownloadViewModel, num, Boolean.valueOf(z), Integer.valueOf(i), null}, null, TemplateDownloadViewModel.class, "7")) {
            return;
        }
        templateDownloadViewModel.setSelection(num, (i & 2) != 0 ? false : z);
    }
}
