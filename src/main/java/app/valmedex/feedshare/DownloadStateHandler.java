/*
 * Reacts to template-list item states for the feed share dialog. Empty disables the dialog, shows
 * a fixed description and hides the selected-channel view. Loading enables the dialog, picks a
 * description by whether the selected asset is a video, and shows that view. Resource turns the
 * returned data into the view model's pending template: with a size it is built at once and
 * ShowDescriptionRunnable runs, otherwise a coroutine is launched with the same data and runnable.
 * Any other state throws NoWhenBranchMatchedException.
 */
package app.valmedex.feedshare;

import android.view.View;
import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadTemplateComponent;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState.ItemState;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import app.valmedex.media.ValmeDexAsset;
import app.exception.AppContext;
import app.template.model.ResourceResult;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadStateHandler implements kotlin.jvm.functions.Function1 {
    public final DetailFeedShareDialog component;
    public final TemplateDownloadViewModel state;

    public DownloadStateHandler(DetailFeedShareDialog component, TemplateDownloadViewModel state) {
        this.component = component;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        DetailFeedShareDialog detailFeedShareDialog = this.component;
        TemplateDownloadViewModel templateDownloadViewModel = this.state;
        ItemState itemState = (ItemState) obj;
        Object applyThreeRefsWithListener = PatchProxy.applyThreeRefsWithListener(detailFeedShareDialog, templateDownloadViewModel, itemState, null, DetailFeedShareDialog.class, "10");
        if (applyThreeRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyThreeRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(itemState, "it");
        if (itemState instanceof ItemState.Empty) {
            detailFeedShareDialog.setEnabled(false);
            TextView textView = detailFeedShareDialog.descView;
            // descView is required, and null throws UninitializedPropertyAccessException; a
            // missing selectedChannelView is simply skipped.
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDescView");
                textView = null;
            }
            String string2 = AppContext.getString2(2131844115);
            textView.setText(string2);
            View view = detailFeedShareDialog.selectedChannelView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        } else if (itemState instanceof ItemState.Loading) {
            detailFeedShareDialog.setEnabled(true);
            ValmeDexAsset selectedAsset = templateDownloadViewModel.getSelectedAsset();
            // A null selected asset counts as not a video and gets the second description.
            String string23 = (selectedAsset != null && selectedAsset.isVideo()) ? AppContext.getString2(2131844111) : AppContext.getString2(2131844110);
            TextView textView2 = detailFeedShareDialog.descView;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDescView");
                textView2 = null;
            }
            textView2.setText(string23);
            View view2 = detailFeedShareDialog.selectedChannelView;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
        } else if (itemState instanceof ItemState.Resource) {
            TemplateDownloadViewModel templateDownloadViewModel2 = (TemplateDownloadViewModel) detailFeedShareDialog.getViewModel();
            ResourceResult.ResourceData data = ((ItemState.Resource) itemState).getData();
            // The same runnable instance is handed to whichever of the two paths below is taken.
            Runnable showDescriptionRunnable = new ShowDescriptionRunnable(detailFeedShareDialog);
            Objects.requireNonNull(templateDownloadViewModel2);
            if (!PatchProxy.applyVoidTwoRefs(data, showDescriptionRunnable, templateDownloadViewModel2, TemplateDownloadViewModel.class, "8")) {
                Intrinsics.checkNotNullParameter(showDescriptionRunnable, "callback");
                // This branches on the size: with a size, the template is built here; without one,
                // updateTemplateMediaData is launched with the same data and callback.
                if ((data != null ? data.getResourceSize() : null) != null) {
                    int[] resourceSize = data.getResourceSize();
                    DownloadTemplateComponent.TemplateComponentModel templateComponentModel = templateDownloadViewModel2.downloadComponent;
                    String contentType = data.getContentType();
                    String resource = data.getResource();
                    int[] iArr = new int[2];
                    iArr[0] = 3;
                    iArr[1] = 4;
                    DownloadTemplateComponent.TemplateResource templateResource = new DownloadTemplateComponent.TemplateResource(contentType, resource, resourceSize == null ? iArr : resourceSize, false, data.getCover());
                    templateComponentModel.setImageItem(templateResource);
                    // pendingTemplate is what CommunityShareClickListener later copies the URL,
                    // size and cover from. tabType is set to the template id, and a non-empty
                    // value marks a template as chosen for that listener's checks.
                    templateDownloadViewModel2.pendingTemplate = templateDownloadViewModel2.downloadComponent.getImageItem();
                    templateDownloadViewModel2.tabType = data.getTemplateId();
                    // The callback runs before the LiveData is set to 2, so the dialog is already
                    // re-enabled when that value is published.
                    showDescriptionRunnable.run();
                    templateDownloadViewModel2.downloadComponent.getLiveData().setValue(2);
                } else {
                    CoroutineScope scope = templateDownloadViewModel2.getScope();
                    // Without a coroutine scope nothing is launched, so the pending template is
                    // not updated and the callback does not run from here.
                    if (scope != null) {
                        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, continuation) -> UpdateTemplateMediaDataContinuationKt.updateTemplateMediaData(templateDownloadViewModel2, data, showDescriptionRunnable, continuation));
                    }
                }
            }
        } else {
            // Any other ItemState subtype throws; onMethodExit is called before the throw, as it
            // is on the normal exit.
            NoWhenBranchMatchedException noWhenBranchMatchedException = new NoWhenBranchMatchedException();
            PatchProxy.onMethodExit(DetailFeedShareDialog.class, "10");
            throw noWhenBranchMatchedException;
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(DetailFeedShareDialog.class, "10");
        return unit;
    }
}
