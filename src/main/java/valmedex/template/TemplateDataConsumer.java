/*
 * RxJava success handler for the template creative request. It caches the response data in the
 * owner's templatesByKey under the template id it was built with, then passes that data to
 * onCreateTemplate.
 */
package valmedex.template;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import app.template.model.ResourceResult;

import response.Response2;

public final class TemplateDataConsumer<T> implements Consumer<Response2<ResourceResult>> {
  public final ValmeDexTemplateViewModel owner;
  public final String templateId;

  public TemplateDataConsumer(ValmeDexTemplateViewModel owner, String templateId) {
    this.owner = owner;
    this.templateId = templateId;
  }

  @Override
  public void accept(Response2<ResourceResult> body) {
    if (!PatchProxy.applyVoidOneRefs(body, this, TemplateDataConsumer.class, "1")) {
      ResourceResult.ResourceData data = body.body().getData();
      // Null data is not cached, so the next click on this template sends a new request;
      // onCreateTemplate still receives the null.
      if (data != null) {
        owner.templatesByKey.put(templateId, data);
      }
      owner.onCreateTemplate(body.body().getData());
    }
  }
}
