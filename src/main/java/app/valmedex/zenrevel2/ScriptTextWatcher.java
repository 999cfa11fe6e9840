/*
 * Follows every edit of the script text. It stores the text in the panel's model and dims the
 * confirm and preview buttons while the text is blank. It then reports each change as a
 * TEXT_TO_SPEECH_INPUT action carrying the full text.
 */
package app.valmedex.zenrevel2;

import android.text.Editable;
import android.text.TextWatcher;

import com.kwai.robust.PatchProxy;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class ScriptTextWatcher implements TextWatcher {
    public final SpeechSpeedPanel component;

    public ScriptTextWatcher(SpeechSpeedPanel component) {
        this.component = component;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(@Nullable Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
        // isSupport is tested first, so the three ints are boxed only when PatchProxy support is
        // on.
        if (PatchProxy.isSupport(ScriptTextWatcher.class) && PatchProxy.applyVoidFourRefs(charSequence, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count), this, ScriptTextWatcher.class, "1")) {
            return;
        }
        ((SpeechSpeedPanel.ZenreVelTtsModel) this.component.getViewModel()).setContent(String.valueOf(charSequence));
        // Text made only of whitespace counts as blank: "  " sets alpha 0.5, while " a " sets 1.0.
        if (!StringsKt.isBlank(String.valueOf(charSequence))) {
            this.component.getConfirmButton().setAlpha(1.0f);
            this.component.getPreviewButton().setAlpha(1.0f);
        } else {
            this.component.getConfirmButton().setAlpha(0.5f);
            this.component.getPreviewButton().setAlpha(0.5f);
        }
        this.component.sendAction("TEXT_TO_SPEECH_INPUT", MapsKt.mapOf(TuplesKt.to("content", String.valueOf(charSequence))));
    }
}
