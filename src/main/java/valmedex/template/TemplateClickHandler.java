/*
 * Handles a template-select action for ValmeDexTemplateViewModel, as a Kotlin Function1 that
 * returns Unit. For SelectTemplate it cancels the running request, resets the video and template
 * forms, emits a TEMPLATE_CHOICE event and updates the click counters. It then either builds from
 * a template cached in templatesByKey or asks the API to create one; TemplateDataConsumer and
 * TemplateClickErrorConsumer take the result on the main thread. For EmptyTemplate it cancels the
 * request, restores the work's own media in the video form and clears the template form. Other
 * action types change nothing.
 */
package valmedex.template;

import app.valmedex.ValmeDexApiFactory;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import valmedex.report.TemplateDetailReporter;
import valmedex.report.TemplateListReporter;
import valmedex.model.VideoResource;
import valmedex.template2.TemplatePreviewComponent;
import valmedex.template2.TemplateSelectComponent;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateClickHandler implements Function1<Object, Unit> {
  public final ValmeDexTemplateViewModel owner;

  public TemplateClickHandler(ValmeDexTemplateViewModel owner) {
    this.owner = owner;
  }

  @Override
  public final Unit invoke(Object action) {
    final ValmeDexTemplateViewModel viewModel = this.owner;
    // The cast throws ClassCastException for an action of another type, and it runs before
    // PatchProxy is asked.
    final TemplateSelectComponent.TemplateSelectModel.TemplateSelectAction it =
        (TemplateSelectComponent.TemplateSelectModel.TemplateSelectAction) action;
    Object patchResult =
        PatchProxy.applyTwoRefsWithListener(
            viewModel, it, null, ValmeDexTemplateViewModel.class, "11");
    // Any result other than the sentinel is returned in place of the whole body, and onMethodExit
    // is then skipped.
    if (patchResult != PatchProxyResult.class) {
      return (Unit) patchResult;
    }
    Intrinsics.checkNotNullParameter(it, "it");
    if (it instanceof TemplateSelectComponent.TemplateSelectModel.TemplateSelectAction.SelectTemplate) {
      TemplateSelectComponent.TemplateSelectModel.TemplateSelectAction.SelectTemplate selectTemplate =
          (TemplateSelectComponent.TemplateSelectModel.TemplateSelectAction.SelectTemplate) it;
      // Disposing the previous request stops a slow response for an earlier template from reaching
      // the consumers after this selection.
      Disposable disposable = viewModel.currentRequest;
      if (disposable != null) {
        disposable.dispose();
      }

      viewModel.loaded = true;
      viewModel.videoForm.setAutoFit(false);
      viewModel.videoForm.setMediaType("");
      viewModel.videoForm.setPlayUrl("");
      viewModel.videoForm.setSize(null);
      viewModel.templateForm.setInputText(selectTemplate.getTemplateInfo().getId());
      viewModel.templateForm.setResolution(null);
      viewModel.templateForm.getStatusLiveData().setValue(0);
      viewModel.pageState.getTitleVisibility().setValue(0);
      Pair[] pairs = new Pair[2];
      ValmeDexWorkItem workItem = viewModel.videoForm.getValmedexModel();
      // A missing work item gives the string "null", because String.valueOf receives a null Long;
      // a work id of 42 gives "42".
      pairs[0] =
          TuplesKt.to(
              "creative_id",
              String.valueOf(workItem != null ? Long.valueOf(workItem.getWorkId()) : null));
      pairs[1] = TuplesKt.to("template_id", selectTemplate.getTemplateInfo().getId());
      viewModel.emitEvent("TEMPLATE_CHOICE", MapsKt.mapOf(pairs));
      TemplateListReporter listReporter = TemplateListReporter.INSTANCE;
      listReporter.setTemplateId(selectTemplate.getTemplateInfo().getId());
      // Counts template clicks unless a patch handles it.
      if (!PatchProxy.applyVoid(listReporter, TemplateListReporter.class, "6")) {
        // The counter is stored as a string, and a missing value counts as 0. The first click
        // therefore stores 1, and a stored "3" becomes 4. A non-numeric value makes parseInt
        // throw.
        String count = listReporter.get("templateClickCount");
        listReporter.put("templateClickCount", (count != null ? Integer.parseInt(count) : 0) + 1);
      }
      TemplateDetailReporter detailReporter = TemplateDetailReporter.INSTANCE;
      // The detail record is cleared before the time and cache fields are written, so each
      // selection starts a fresh record.
      detailReporter.clear();
      long currentTimeMillis = System.currentTimeMillis();
      if (!PatchProxy.applyVoidLong(
          TemplateDetailReporter.class, "1", detailReporter, currentTimeMillis)) {
        detailReporter.put("time", currentTimeMillis);
      }
      // TemplateDataConsumer caches only non-null data, so a hit here skips the network call and
      // reuses the earlier result.
      if (viewModel.templatesByKey.containsKey(selectTemplate.getTemplateInfo().getId())) {
        if (!PatchProxy.applyVoidInt(TemplateDetailReporter.class, "5", detailReporter, 1)) {
          detailReporter.put("cache", 1);
        }
        viewModel.onCreateTemplate(
            viewModel.templatesByKey.get(selectTemplate.getTemplateInfo().getId()));
      } else {
        viewModel.videoForm.getStateData().setValue(0);
        ValmeDexWorkItem currentItem = viewModel.videoForm.getValmedexModel();
        String workId =
            String.valueOf(currentItem != null ? Long.valueOf(currentItem.getWorkId()) : null);
        String templateId = selectTemplate.getTemplateInfo().getId();
        if (!PatchProxy.applyVoidTwoRefs(
            workId, templateId, viewModel, ValmeDexTemplateViewModel.class, "5")) {
          // Runs the request on the io scheduler and delivers the result on the main thread. The
          // subscription is kept both as currentRequest, so it can be cancelled, and in
          // pendingItems.
          Disposable request =
              viewModel.currentRequest =
                  ValmeDexApiFactory.getService()
                      .createTemplateCreative(workId, templateId)
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(
                          new TemplateDataConsumer(viewModel, templateId),
                          new TemplateClickErrorConsumer(viewModel));
          viewModel.pendingItems.add(request);
        }
      }
    } else if (it
        instanceof TemplateSelectComponent.TemplateSelectModel.TemplateSelectAction.EmptyTemplate) {
      viewModel.loaded = false;
      Disposable disposable = viewModel.currentRequest;
      if (disposable != null) {
        disposable.dispose();
      }

      viewModel.videoForm.setAutoFit(true);
      TemplatePreviewComponent.TemplateModel videoForm = viewModel.videoForm;
      ValmeDexWorkItem workItem = videoForm.getValmedexModel();
      String contentType;
      // The assignment inside the condition reads the content type once; a null item or a null
      // type gives "".
      if (workItem == null || (contentType = workItem.getContentType()) == null) {
        contentType = "";
      }
      videoForm.setMediaType(contentType);
      videoForm = viewModel.videoForm;
      workItem = videoForm.getValmedexModel();
      VideoResource resource;
      String url;
      // The same chain applies to the play URL: a null item, resource or URL each gives "".
      if (workItem == null
          || (resource = workItem.getResource()) == null
          || (url = resource.getUrl()) == null) {
        url = "";
      }
      videoForm.setPlayUrl(url);
      viewModel.videoForm.setSize(null);
      viewModel.videoForm.getStateData().setValue(1);
      viewModel.templateForm.setInputText("");
      viewModel.templateForm.setCoverUrl("");
      viewModel.templateForm.setVideoUrl("");
      viewModel.templateForm.setResolution(null);
      // A status and title visibility of 1 match what TemplateClickErrorConsumer sets.
      viewModel.templateForm.getStatusLiveData().setValue(1);
      viewModel.pageState.getTitleVisibility().setValue(1);
      TemplateListReporter listReporter = TemplateListReporter.INSTANCE;
      listReporter.setTemplateId("");
      // Counts empty template clicks unless a patch handles it.
      if (!PatchProxy.applyVoid(listReporter, TemplateListReporter.class, "5")) {
        String count = listReporter.get("emptyClickCount");
        listReporter.put("emptyClickCount", (count != null ? Integer.parseInt(count) : 0) + 1);
      }
    }

    PatchProxy.onMethodExit(ValmeDexTemplateViewModel.class, "11");
    return Unit.INSTANCE;
  }
}
