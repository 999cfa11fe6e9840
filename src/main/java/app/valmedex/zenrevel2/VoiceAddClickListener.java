package app.valmedex.zenrevel2;

import android.view.View;

import com.kwai.robust.PatchProxy;

import kotlin.text.StringsKt;

@SuppressWarnings("rawtypes")
public final class VoiceAddClickListener implements View.OnClickListener {

  public final ZenreVelTtsPageComponent presenter;

  public VoiceAddClickListener(ZenreVelTtsPageComponent presenter) {
    this.presenter = presenter;
  }

  @Override public final void onClick(View view) {
    if (PatchProxy.applyVoidOneRefs(view, this, VoiceAddClickListener.class, "1")) return;
    CharSequence content = presenter.getViewModel().getContent();
    // When c0_2.w3 holds for the content the click is ignored, with no VOICE_ADD log.
    if (StringsKt.isBlank(content)) return;
    if (!PatchProxy.applyVoid(presenter, ZenreVelTtsPageComponent.class, "7")) {
      ZenreVelTtsPageComponent.ViewModel viewModel = presenter.getViewModel();
      // Preview mode is turned off unless PatchProxy supports the ViewModel and handles key "7"
      // itself; the log is written either way.
      if (!PatchProxy.isSupport(ZenreVelTtsPageComponent.ViewModel.class)
          || !PatchProxy.applyVoidFourRefs(viewModel, Boolean.FALSE, 1, null, null, ZenreVelTtsPageComponent.ViewModel.class, "7")) {
        viewModel.setPreviewMode(false);
      }
      presenter.logClick("VOICE_ADD", presenter.getLogParams());
    }
  }
}
