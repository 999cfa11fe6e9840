/*
 * Pushes non-empty prompt text from the model into the prompt view: each such value replaces the
 * text, makes the view visible and sets its colour from a fixed colour resource. Empty text leaves
 * the view exactly as it was, so this observer never clears or hides the prompt.
 */
package app.valmedex.param;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class PromptTextObserver<T> implements Observer {

    public final PromptDescription description;

    public PromptTextObserver(PromptDescription promptDescription) {
        this.description = promptDescription;
    }

    @Override
    public void onChanged(Object value) {
        String str = (String) value;
        if (!PatchProxy.applyVoidOneRefs(str, this, PromptTextObserver.class, "1")) {
            // A null value throws NullPointerException before any view is read.
            Intrinsics.checkNotNull(str);
            if (str.length() > 0) {
                TextView textView = this.description.mPromptContent;
                TextView colorTarget = null;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPromptContent");
                    textView = null;
                }
                textView.setText(str);
                TextView visibilityTarget = this.description.mPromptContent;
                if (visibilityTarget == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPromptContent");
                    visibilityTarget = null;
                }
                visibilityTarget.setVisibility(View.VISIBLE);
                TextView contentView = this.description.mPromptContent;
                if (contentView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPromptContent");
                } else {
                    colorTarget = contentView;
                }
                // The colour is reapplied on every non-empty change, not only the first.
                colorTarget.setTextColor(this.description.getColorValue(2131102802));
            }
        }
    }
}
