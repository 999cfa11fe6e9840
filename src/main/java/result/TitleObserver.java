/*
 * LiveData observer that writes each String posted to the model's title into the component's
 * titleView. It reads titleView on every change, so setupViews must have assigned that view before
 * the first emission.
 */
package result;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class TitleObserver<T> implements Observer {
    public final ResultTopBarComponent component;

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object str) {
        String str2 = (String) str;
        if (PatchProxy.applyVoidOneRefs(str2, this, TitleObserver.class, "1")) {
            return;
        }
        TextView textView = this.component.titleView;
        textView.setText(str2);
    }

    public TitleObserver(ResultTopBarComponent resultTopBarComponent) {
        this.component = resultTopBarComponent;
    }
}
