/*
 * Observer on the load-more loading flag. It clears the loading text while loading and shows a
 * string resource when loading stops. Each time it also reapplies the text's visibility from the
 * model's visible flag.
 */
package valmedex.loadstate;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingTextObserver<T> implements Observer<Boolean> {
    public final LoadMoreComponent component;
    public final LoadMoreComponent.LoadMoreModel model;
    public final TextView textView;

    @Override // androidx.lifecycle.Observer
    public void onChanged(Boolean bool) {
        Boolean loading = bool;
        if (!PatchProxy.applyVoidOneRefs(loading, this, LoadingTextObserver.class, "1")) {
            // A null flag throws NullPointerException when unboxed.
            if (loading.booleanValue()) {
                this.textView.setText("");
            } else {
                // The string is read through the component each time, not cached.
                this.textView.setText(this.component.getString(2131832033));
            }
            // Visibility depends only on the visible flag, not on the loading value. A null or
            // FALSE flag hides the text.
            this.textView.setVisibility(Intrinsics.areEqual(this.model.getVisibleFlag().getValue(), Boolean.TRUE) ? View.VISIBLE : View.GONE);
        }
    }

    public LoadingTextObserver(TextView view, LoadMoreComponent loadMoreComponent, LoadMoreComponent.LoadMoreModel loadMoreModel) {
        this.textView = view;
        this.component = loadMoreComponent;
        this.model = loadMoreModel;
    }
}
