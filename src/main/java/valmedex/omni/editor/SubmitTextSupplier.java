/*
 * Fetches the owner component's omni_submit_btn_text view as a TextView on every invocation,
 * without caching it.
 */
package valmedex.omni.editor;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class SubmitTextSupplier implements Function0 {
  public final OmniEditComponent owner;

  public SubmitTextSupplier(OmniEditComponent omniEditInputComponent) {
    this.owner = omniEditInputComponent;
  }

  @Override
  public final Object invoke() {
    Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, OmniEditComponent.class, "36");
    if (applyOneRefsWithListener != PatchProxyResult.class) {
      return (TextView) applyOneRefsWithListener;
    }
    // Throws ClassCastException if that id resolves to a view that is not a TextView; onMethodExit
    // runs only when this lookup path is taken.
    TextView view = (TextView) this.owner.findViewById(R.id.omni_submit_btn_text);
    PatchProxy.onMethodExit(OmniEditComponent.class, "36");
    return view;
  }
}
