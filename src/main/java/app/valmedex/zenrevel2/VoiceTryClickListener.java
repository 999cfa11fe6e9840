/*
 * Handles the try-voice button of a SpeechSpeedPanel. When the view model's content is not blank,
 * it requests synthesis with true and then reports VOICE_TRY, unless a PatchProxy patch under the
 * panel's key "8" handles the step.
 */
package app.valmedex.zenrevel2;

import android.view.View;

import com.kwai.robust.PatchProxy;

import kotlin.text.StringsKt;

@SuppressWarnings("rawtypes")
public final class VoiceTryClickListener implements View.OnClickListener {

  public final SpeechSpeedPanel presenter;

  public VoiceTryClickListener(SpeechSpeedPanel presenter) {
    this.presenter = presenter;
  }

  @Override public final void onClick(View view) {
    if (PatchProxy.applyVoidOneRefs(view, this, VoiceTryClickListener.class, "1")) return;
    CharSequence content = ((SpeechSpeedPanel.ZenreVelTtsModel) presenter.getViewModel()).getContent();
    // Returns early when StringsKt.isBlank holds for the content, so neither preview mode nor the VOICE_TRY
    // log happens.
    if (StringsKt.isBlank(content)) return;
    // A handled patch skips both the synthesis request and the VOICE_TRY report.
    if (!PatchProxy.applyVoid(presenter, SpeechSpeedPanel.class, "8")) {
      ((SpeechSpeedPanel.ZenreVelTtsModel) presenter.getViewModel()).requestSynthesis(true);
      // The report follows the synthesis request and uses the panel's report parameters.
      presenter.sendAction("VOICE_TRY", presenter.getReportParams());
    }
  }
}
