/*
 * A Function0 that backs a Kotlin lazy delegate for a SpeechSpeedPanel's prompt field.
 */
package app.valmedex.zenrevel2;

import android.widget.EditText;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

/**
 * Lazy lookup of et_prompt in SpeechSpeedPanel under patch key "41"; a patch may return its
 * own EditText.
 */
public final class PromptEditTextProvider implements Function0 {
   public final SpeechSpeedPanel component;

   public PromptEditTextProvider(SpeechSpeedPanel component) {
      this.component = component;
   }

   @Override
   public final Object invoke() {
      com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent base = this.component;
      Object patched = PatchProxy.applyOneRefsWithListener(base, null, SpeechSpeedPanel.class, "41");
      EditText text;
      // Only the PatchProxyResult.class marker means "no patch". Any other value is cast to
      // EditText.
      if (patched != PatchProxyResult.class) {
         text = (EditText)patched;
      } else {
         // On the default path, the view is looked up in the panel's layout and PatchProxy is told
         // the method has exited. onMethodExit is reached only on this path.
         text = (EditText)base.findViewById(com.kwai.kling.R.id.et_prompt);
         PatchProxy.onMethodExit(SpeechSpeedPanel.class, "41");
      }
      return text;
   }
}
