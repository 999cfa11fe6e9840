/*
 * LiveData observer that applies each Float posted to the model's titleAlpha as the alpha of the
 * component's titleBgView. The Float is unboxed for setAlpha, so a null value would throw
 * NullPointerException.
 */
package result;

import android.view.View;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class TitleBgAlphaObserver<T> implements Observer {
    public final ResultTopBarComponent component;

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object f) {
        Float f2 = (Float) f;
        if (PatchProxy.applyVoidOneRefs(f2, this, TitleBgAlphaObserver.class, "1")) {
            return;
        }
        View view = this.component.titleBgView;
        view.setAlpha(f2);
    }

    public TitleBgAlphaObserver(ResultTopBarComponent resultTopBarComponent) {
        this.component = resultTopBarComponent;
    }
}
