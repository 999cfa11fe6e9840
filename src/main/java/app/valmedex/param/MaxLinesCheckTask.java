/*
 * Decides whether the laid-out prompt text is cut off and reports the answer to the model as a
 * TextLayoutComplete intent. MaxLinesObserver posts it on the prompt view after changing the line
 * limit, so the reading happens after the call that set the limit has returned rather than inside
 * it.
 */
package app.valmedex.param;

import android.text.Layout;
import android.widget.TextView;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class MaxLinesCheckTask implements Runnable {

    public final PromptDescription description;

    public final PromptDescription.PromptModel model;

    @Override
    public final void run() {
        // True when the last laid-out line shows an ellipsis, or otherwise when the line count
        // exceeds maxLines.
        boolean ellipsized;
        if (!PatchProxy.applyVoid(this, MaxLinesCheckTask.class, "1")) {
            int ellipsisStart = 0;
            boolean overflow = true;
            TextView textView = this.description.mPromptContent;
            TextView maxLinesView = null;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPromptContent");
                textView = null;
            }
            Layout layout = textView.getLayout();
            // With no layout yet, ellipsisStart stays 0 and the result falls to the line-count
            // comparison. getEllipsisStart is read for the last line, and a value above 0 means an
            // ellipsis begins inside that line.
            if (layout != null) {
                TextView lineCountView = this.description.mPromptContent;
                if (lineCountView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPromptContent");
                    lineCountView = null;
                }
                ellipsisStart = layout.getEllipsisStart(lineCountView.getLineCount() - 1);
            }
            if (ellipsisStart > 0) {
                ellipsized = true;
            } else {
                TextView lineCountView = this.description.mPromptContent;
                if (lineCountView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPromptContent");
                    lineCountView = null;
                }
                int lineCount = lineCountView.getLineCount();
                TextView contentView = this.description.mPromptContent;
                if (contentView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPromptContent");
                } else {
                    maxLinesView = contentView;
                }
                // Example: maxLines 3 with 5 laid-out lines gives true, while exactly 3 lines
                // gives false, since an equal count is not treated as overflow.
                if (lineCount <= maxLinesView.getMaxLines()) {
                    overflow = false;
                }
                ellipsized = overflow;
            }
            this.model.dispatchIntent(new PromptDescription.PromptModel.PromptIntent.TextLayoutComplete(ellipsized));
        }
    }

    public MaxLinesCheckTask(PromptDescription promptDescription, PromptDescription.PromptModel promptModel) {
        this.description = promptDescription;
        this.model = promptModel;
    }
}
