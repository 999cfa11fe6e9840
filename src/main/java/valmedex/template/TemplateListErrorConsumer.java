/*
 * RxJava error handler for the template list request. It reports code -1 with the throwable's
 * message, or "" when the message is null, then clears the selection as the null-data path does.
 */
package valmedex.template;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import valmedex.report.TemplateListReporter;

public final class TemplateListErrorConsumer<T> implements Consumer<Throwable> {
  public final ValmeDexTemplateViewModel owner;

  public TemplateListErrorConsumer(ValmeDexTemplateViewModel owner) {
    this.owner = owner;
  }

  @Override
  public void accept(Throwable throwable) {
    if (PatchProxy.applyVoidOneRefs(throwable, this, TemplateListErrorConsumer.class, "1")) {
      return;
    }
    TemplateListReporter reporter = TemplateListReporter.INSTANCE;
    reporter.setRequestTime(System.currentTimeMillis());
    reporter.setResultCode(-1);
    String message = throwable.getMessage();
    reporter.setResultMessage(message == null ? "" : message);
    // The clearing has its own PatchProxy guard, so the report above is written even when that
    // guard replaces the clearing.
    if (!PatchProxy.applyVoid(owner, ValmeDexTemplateViewModel.class, "4")) {
      owner.selectForm.templates = null;
      owner.selectForm.getSelectedIdData().setValue("");
    }
  }
}
