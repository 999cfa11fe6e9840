/*
 * Sets up the password screen's title bar. doInject reads an injected title, doBindView finds the
 * bar, and onBind falls back to a string resource when the title is empty, then sets the
 * background, icon and title and routes the left button to BackClickListener.
 */
package account.password;

import util.ViewFinder;

import android.text.TextUtils;
import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.widget.KwaiActionBar;

public class SetPasswordTitlePresenter extends PresenterV2 {
    public KwaiActionBar titleBar;
    public String title;

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, SetPasswordTitlePresenter.class, "3")) {
            return;
        }
        // TextUtils.isEmpty covers both null and "", so a missing or empty injection gets the
        // default.
        if (TextUtils.isEmpty(this.title)) {
            this.title = getString(2131843627);
        }
        this.titleBar.setBackgroundResource(2131099730);
        this.titleBar.setup(2131233222, -1, this.title).setLeftClickListener(new BackClickListener(this));
    }

    @Override
    public void doInject() {
        if (PatchProxy.applyVoid(this, SetPasswordTitlePresenter.class, "1")) {
            return;
        }
        this.title = (String) inject("SET_PASSWORD_TITLE");
    }

    @Override // com.smile.gifmaker.mvps.presenter.PresenterV2
    public void doBindView(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, SetPasswordTitlePresenter.class, "2")) {
            return;
        }
        this.titleBar = (KwaiActionBar) ViewFinder.findById(view, R.id.title_root);
    }
}
