/*
 * Applies a template-list selection to the download dialog. An Empty state marks the download
 * result false and sets the download state to 0. A Selected state marks it true and copies the
 * resource name, content type and template id into the selection model. It then either shows the
 * resource at once or loads its media in a coroutine. Other state types change nothing.
 */
package downloadtasks;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadDialogComponent;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadTemplateComponent;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState.TemplateListItemState;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadTemplateBtnComponent;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.TemplateMediaUpdaterKt;

import app.template.model.ResourceResult;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateSelectHandler implements Function1 {
    public final DownloadDialogComponent viewModel;

    public TemplateSelectHandler(DownloadDialogComponent downloadDialogComponent) {
        this.viewModel = downloadDialogComponent;
    }

    @Override
    public final Object invoke(Object obj) {
        DownloadDialogComponent downloadDialogComponent = this.viewModel;
        TemplateListItemState templateListItemState = (TemplateListItemState) obj;
        // A patched result replaces the whole handler, including the exit call.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(downloadDialogComponent, templateListItemState, null, DownloadDialogComponent.class, "16");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(templateListItemState, "it");
        if (templateListItemState instanceof TemplateListItemState.Empty) {
            downloadDialogComponent.selectListState.getDownloadResult().setValue(Boolean.FALSE);
            downloadDialogComponent.downloadState.getLiveData().setValue(0);
        } else if (templateListItemState instanceof TemplateListItemState.Selected) {
            downloadDialogComponent.selectListState.getDownloadResult().setValue(Boolean.TRUE);
            ValmeDexDownloadTemplateBtnComponent.ValmeDexDownloadModel valmeDexDownloadModel = downloadDialogComponent.selectListState;
            TemplateListItemState.Selected selected = (TemplateListItemState.Selected) templateListItemState;
            ResourceResult.ResourceData data = selected.getData();
            // Each copied field becomes null when the selection carries no data, so values from an
            // earlier selection are overwritten rather than kept.
            valmeDexDownloadModel.templateName = data != null ? data.getResource() : null;
            ResourceResult.ResourceData data2 = selected.getData();
            valmeDexDownloadModel.mediaType = data2 != null ? data2.getContentType() : null;
            ResourceResult.ResourceData data3 = selected.getData();
            valmeDexDownloadModel.templateId = data3 != null ? data3.getTemplateId() : null;
            ResourceResult.ResourceData resourceData = selected.getData();
            // A second patch hook guards the display step. When it handles the call, the model
            // fields above stay updated, but nothing is shown or loaded here.
            if (!PatchProxy.applyVoidOneRefs(resourceData, downloadDialogComponent, DownloadDialogComponent.class, "10")) {
                // With a known size the template is shown right away, otherwise it is loaded first
                if ((resourceData != null ? resourceData.getResourceSize() : null) != null) {
                    int[] resourceSize = resourceData.getResourceSize();
                    // The size array falls back to {3, 4} when null; the remaining arguments are
                    // fixed values passed to the TemplateResource constructor.
                    downloadDialogComponent.downloadState.setImageItem(new DownloadTemplateComponent.TemplateResource(resourceData.getContentType(),
                            resourceData.getResource(), resourceSize == null ? new int[]{3, 4} : resourceSize, false, null,
                            16, null));
                    // Download state 2 is set only on this immediate path; the coroutine branch
                    // does not set it here.
                    downloadDialogComponent.downloadState.getLiveData().setValue(2);
                } else {
                    CoroutineScope coroutineScope = downloadDialogComponent.getScope();
                    // A null resourceData also reaches this branch and is passed to the loader as
                    // null. Without a scope, no load is started and the display stays as it was.
                    if (coroutineScope != null) {
                        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> TemplateMediaUpdaterKt.updateTemplateMediaData(downloadDialogComponent, resourceData, continuation));
                    }
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(DownloadDialogComponent.class, "16");
        return unit;
    }
}
