/*
 * Sets up the screen's action bar. doBindView finds the KwaiActionBar under R.id.title_root, so it
 * must run before onBind. onBind gives the bar the account icon, an empty title and a left-button
 * listener that cancels and closes the activity.
 */
package app.account3;

import util.ViewFinder;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.widget.KwaiActionBar;

public class AccountPresenter extends PresenterV2 {
    // views
    public KwaiActionBar actionBar;

    @Override
    public void doBindView(View rootView) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, AccountPresenter.class, "1")) {
            return;
        }
        actionBar = (KwaiActionBar) ViewFinder.find(rootView, R.id.title_root);
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, AccountPresenter.class, "2")) {
            return;
        }
        actionBar
                .setup(R.drawable.account, -1, "")
                .setLeftClickListener(new CancelClickListener(this));
    }
}
