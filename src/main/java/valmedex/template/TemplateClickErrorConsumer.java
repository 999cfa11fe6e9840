/*
 * RxJava error handler for the template creative request that TemplateClickHandler starts. It
 * records the failure in TemplateDetailReporter with result code -1, the current time and the
 * throwable's message, then sets the template form status and the title visibility to 1. When
 * PatchProxy handles the call, none of this runs.
 */
package valmedex.template;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import valmedex.report.TemplateDetailReporter;

public final class TemplateClickErrorConsumer<T> implements Consumer<Throwable> {
  public final ValmeDexTemplateViewModel owner;

  public TemplateClickErrorConsumer(ValmeDexTemplateViewModel owner) {
    this.owner = owner;
  }

  @Override
  public void accept(Throwable throwable) {
    if (PatchProxy.applyVoidOneRefs(throwable, this, TemplateClickErrorConsumer.class, "1")) {
      return;
    }
    TemplateDetailReporter reporter = TemplateDetailReporter.INSTANCE;
    reporter.setRequestTime(System.currentTimeMillis());
    reporter.setResultCode(-1);
    String message = throwable.getMessage();
    // A null message becomes "", so the reporter never receives null.
    reporter.setResultMessage(message == null ? "" : message);
    owner.templateForm.getStatusLiveData().setValue(1);
    owner.pageState.getTitleVisibility().setValue(1);
  }
}
