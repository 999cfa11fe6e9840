/*
 * Copies each new title value from the model's LiveData into the owning TitleBarComponent's mTitle
 * view.
 */
package valmedex.imageedit.panel;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class TitleObserver<T> implements Observer {
    public final TitleBarComponent owner;

    public TitleObserver(TitleBarComponent titleBarComponent) {
        this.owner = titleBarComponent;
    }

    @Override
    public void onChanged(Object value) {
        // The cast expects the String values of TitleBarModel.title.
        String str = (String) value;
        if (PatchProxy.applyVoidOneRefs(str, this, TitleObserver.class, "1")) {
            return;
        }
        // mTitle is read on each change, so setupViews must have assigned it before the first
        // value arrives.
        TextView textView = owner.mTitle;
        if (textView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTitle");
            textView = null;
        }
        textView.setText(str);
    }
}
