/*
 * Copies each new title from the title LiveData into the PublishTitleComponent's text view.
 */
package valmedex.publish2;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class TitleObserver<T> implements Observer {
    public final PublishTitleComponent component;

    public TitleObserver(PublishTitleComponent publishTitleComponent) {
        this.component = publishTitleComponent;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        // A null title passes through to setText.
        String title = (String) obj;
        if (PatchProxy.applyVoidOneRefs(title, this, TitleObserver.class, "1")) {
            return;
        }
        // titleView is read on each change, so setupViews must have run before the first value
        // arrives or this throws naming mTitle.
        TextView textView = this.component.titleView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTitle");
            textView = null;
        }
        textView.setText(title);
    }
}
