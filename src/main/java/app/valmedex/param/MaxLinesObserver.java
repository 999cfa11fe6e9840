/*
 * Applies each new line limit from the prompt model to the prompt text view, then posts a
 * MaxLinesCheckTask on that view so the model learns whether the text is now cut off. It reads
 * mPromptContent from the description at each change, so setupViews must already have run.
 */
package app.valmedex.param;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class MaxLinesObserver<T> implements Observer {

    public final PromptDescription description;

    public final PromptDescription.PromptModel model;

    public MaxLinesObserver(PromptDescription promptDescription, PromptDescription.PromptModel promptModel) {
        this.description = promptDescription;
        this.model = promptModel;
    }

    @Override
    public void onChanged(Object value) {
        Integer num = (Integer) value;
        if (!PatchProxy.applyVoidOneRefs(num, this, MaxLinesObserver.class, "1")) {
            TextView textView = this.description.mPromptContent;
            TextView postTarget = null;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPromptContent");
                textView = null;
            }
            // A null limit throws NullPointerException here, before the view is touched.
            Intrinsics.checkNotNull(num);
            textView.setMaxLines(num.intValue());
            TextView contentView = this.description.mPromptContent;
            if (contentView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPromptContent");
            } else {
                postTarget = contentView;
            }
            // A new check is posted on every change, so each limit update leads to its own
            // TextLayoutComplete intent.
            postTarget.post(new MaxLinesCheckTask(this.description, this.model));
        }
    }
}
