/*
 * Handles the add-voice button of a SpeechSpeedPanel. It does nothing when the view model's
 * content is blank. Otherwise it asks the view model to synthesise with false and then reports
 * VOICE_ADD with the panel's report parameters. PatchProxy can replace the whole step under the
 * panel's key "7", or only the synthesis call under the view model's key "7".
 */
package app.valmedex.zenrevel2;

import android.view.View;

import com.kwai.robust.PatchProxy;

import kotlin.text.StringsKt;

@SuppressWarnings("rawtypes")
public final class VoiceAddClickListener implements View.OnClickListener {

  public final SpeechSpeedPanel presenter;

  public VoiceAddClickListener(SpeechSpeedPanel presenter) {
    this.presenter = presenter;
  }

  @Override public final void onClick(View view) {
    if (PatchProxy.applyVoidOneRefs(view, this, VoiceAddClickListener.class, "1")) return;
    CharSequence content = ((SpeechSpeedPanel.ZenreVelTtsModel) presenter.getViewModel()).getContent();
    // When StringsKt.isBlank holds for the content the click is ignored, with no VOICE_ADD log.
    if (StringsKt.isBlank(content)) return;
    // A patch that handles the panel's step skips both the synthesis request and the VOICE_ADD
    // report.
    if (!PatchProxy.applyVoid(presenter, SpeechSpeedPanel.class, "7")) {
      SpeechSpeedPanel.ZenreVelTtsModel viewModel = (SpeechSpeedPanel.ZenreVelTtsModel) presenter.getViewModel();
      // Synthesis runs when patching is unsupported or no model patch handled it. If a model patch
      // handled it, synthesis is skipped but VOICE_ADD is still reported below.
      if (!PatchProxy.isSupport(SpeechSpeedPanel.ZenreVelTtsModel.class)
          || !PatchProxy.applyVoidFourRefs(viewModel, Boolean.FALSE, 1, null, null, SpeechSpeedPanel.ZenreVelTtsModel.class, "7")) {
        viewModel.requestSynthesis(false);
      }
      // Sent only after the synthesis request has been made or patched.
      presenter.sendAction("VOICE_ADD", presenter.getReportParams());
    }
  }
}
