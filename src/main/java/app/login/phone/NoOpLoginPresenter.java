/*
 * A presenter that does nothing on bind: both overrides only call PatchProxy and ignore its
 * answer, so no views are found or changed.
 */
package app.login.phone;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

public class NoOpLoginPresenter extends PresenterV2 {

    @Override
    public void onBind() {
        PatchProxy.applyVoid(this, NoOpLoginPresenter.class, "2");
    }

    @Override
    public void doBindView(View view) {
        PatchProxy.applyVoidOneRefs(view, this, NoOpLoginPresenter.class, "1");
    }
}
