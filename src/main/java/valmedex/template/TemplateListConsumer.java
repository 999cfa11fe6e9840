/*
 * RxJava success handler for the template list request. It records the request time and the
 * outcome in TemplateListReporter and fills the owner's selectForm with the templates and the
 * selected id.
 */
package valmedex.template;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import valmedex.report.TemplateListReporter;
import app.template.model.TemplateListResult;

import kotlin.jvm.internal.Intrinsics;

import response.Response2;

public final class TemplateListConsumer<T> implements Consumer<Response2<TemplateListResult>> {
  public final ValmeDexTemplateViewModel owner;

  public TemplateListConsumer(ValmeDexTemplateViewModel owner) {
    this.owner = owner;
  }

  @Override
  public void accept(Response2<TemplateListResult> body) {
    if (!PatchProxy.applyVoidOneRefs(body, this, TemplateListConsumer.class, "1")) {
      Object value = body.body();
      // This Kotlin null check throws NullPointerException naming "body(...)" when the response
      // has no body.
      Intrinsics.checkNotNullExpressionValue(value, "body(...)");
      TemplateListResult result = (TemplateListResult) value;
      // A second PatchProxy check, this one on the view model, can replace the whole handling
      // below.
      if (!PatchProxy.applyVoidOneRefs(result, owner, ValmeDexTemplateViewModel.class, "3")) {
        TemplateListReporter reporter = TemplateListReporter.INSTANCE;
        reporter.setRequestTime(System.currentTimeMillis());
        // Missing data clears the list and the selected id and reports code -1 with "data is
        // null". Present data reports 1 with "success".
        if (result.getData() == null) {
          owner.selectForm.templates = null;
          owner.selectForm.getSelectedIdData().setValue("");
          reporter.setResultCode(-1);
          reporter.setResultMessage("data is null");
        } else {
          reporter.setResultCode(1);
          reporter.setResultMessage("success");
          TemplateListResult.TemplateList data = result.getData();
          // getData is read again here. The list becomes the usable templates, and the selected id
          // becomes the recommended one.
          if (data != null) {
            owner.selectForm.templates = data.getUsableTemplates();
            owner.selectForm.getSelectedIdData().setValue(data.getRecommendTemplateId());
          }
        }
      }
    }
  }
}
