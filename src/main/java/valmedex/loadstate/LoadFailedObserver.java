/*
 * Observer on the load-more model's error flag that switches between the failure text and the
 * loading text. On error it also arms the failure text so a tap runs the model's load action.
 */
package valmedex.loadstate;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class LoadFailedObserver<T> implements Observer<Boolean> {
    public final TextView loadFailTextView;
    public final TextView loadingTextView;
    public final LoadMoreComponent.LoadMoreModel model;

    @Override // androidx.lifecycle.Observer
    public void onChanged(Boolean bool) {
        Boolean error = bool;
        if (!PatchProxy.applyVoidOneRefs(error, this, LoadFailedObserver.class, "1")) {
            // Only an exact TRUE counts as an error. Null and FALSE both take the else branch.
            if (Intrinsics.areEqual(error, Boolean.TRUE)) {
                this.loadFailTextView.setVisibility(View.VISIBLE);
                this.loadingTextView.setVisibility(View.GONE);
                // A fresh listener is attached on each error. It reads model.selectedModel at
                // click time, not now.
                this.loadFailTextView.setOnClickListener(new LoadMoreClickListener(this.model));
            } else {
                this.loadFailTextView.setVisibility(View.GONE);
                // The loading text is shown again only while the visible flag is TRUE. Otherwise
                // its visibility is left as it was, not forced to GONE.
                if (Intrinsics.areEqual(this.model.getVisibleFlag().getValue(), Boolean.TRUE)) {
                    this.loadingTextView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The first view is the failure text and the second is the loading text.
     * LoadMoreComponent.setupViews passes them in that order.
     */
    public LoadFailedObserver(TextView view, TextView view2, LoadMoreComponent.LoadMoreModel loadMoreModel) {
        this.loadFailTextView = view;
        this.loadingTextView = view2;
        this.model = loadMoreModel;
    }
}
