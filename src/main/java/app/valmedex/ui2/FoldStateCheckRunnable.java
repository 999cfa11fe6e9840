/*
 * Decides from the measured height of the component's scroll content whether the fold icon is
 * needed. Content taller than one item height plus 16dp shows the icon and hides the unfold text
 * while keeping its space. Shorter content removes both from layout. getMeasuredHeight is 0 before
 * a measure pass, so running earlier takes the short branch.
 */
package app.valmedex.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwai.robust.PatchProxy;

import app.exception.AppContext;

import kotlin.jvm.internal.Intrinsics;

public final class FoldStateCheckRunnable implements Runnable {
    public final FoldableInfoComponent component;

    public FoldStateCheckRunnable(FoldableInfoComponent foldableInfoComponent) {
        this.component = foldableInfoComponent;
    }

    @Override
    public final void run() {
        // When PatchProxy reports the call as handled, the whole check is skipped.
        if (PatchProxy.applyVoid(this, FoldStateCheckRunnable.class, "1")) {
            return;
        }
        View view = this.component.scrollContent;
        TextView textView = null;
        if (view == null) {
            // The throw helper never returns, so a missing view ends the run with an exception and
            // the null assignment after it is never used.
            Intrinsics.throwUninitializedPropertyAccessException("mScrollContent");
            view = null;
        }
        int measuredHeight = view.getMeasuredHeight();
        DetailFeedAssetInfoViewModel viewModel = (DetailFeedAssetInfoViewModel) this.component.getViewModel();
        // Example: if dpToPx(16) gives 48 and the item height is 200, content taller than 248
        // pixels gets the fold icon, and 248 or less gets the short branch.
        if (measuredHeight > AppContext.dpToPx(16.0f) + viewModel.getItemHeight()) {
            ImageView imageView = this.component.mFoldIcon;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFoldIcon");
                imageView = null;
            }
            // INVISIBLE keeps its space and GONE does not.
            imageView.setVisibility(View.VISIBLE);
            TextView textView2 = this.component.mUnfoldText;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mUnfoldText");
            } else {
                textView = textView2;
            }
            textView.setVisibility(View.INVISIBLE);
            return;
        }
        ImageView imageView2 = this.component.mFoldIcon;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFoldIcon");
            imageView2 = null;
        }
        // Nothing to fold, so neither control takes space.
        imageView2.setVisibility(View.GONE);
        TextView textView3 = this.component.mUnfoldText;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUnfoldText");
        } else {
            textView = textView3;
        }
        textView.setVisibility(View.GONE);
    }
}
