/*
 * Binds a title bar: doBindView looks up the KwaiActionBar by its layout id, and onBind sets it up
 * with fixed arguments and no injected data.
 */
package app.login.multiuser;

import util.ViewFinder;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.widget.KwaiActionBar;

public class TitleBarPresenter extends PresenterV2 {
    public KwaiActionBar titleBar;


    @Override
    public void doBindView(View rootView) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, TitleBarPresenter.class, "1")) {
            return;
        }
        titleBar = (KwaiActionBar) ViewFinder.findView(rootView, R.id.title_root_layout);
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, TitleBarPresenter.class, "2")) {
            return;
        }
        // This needs doBindView to have run first; otherwise titleBar is still null.
        titleBar.setup(2131233222, -1, null);
    }
}
