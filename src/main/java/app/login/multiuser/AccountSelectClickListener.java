/*
 * Listener for the confirm button that logs in whichever of the two offered accounts is currently
 * highlighted.
 */
package app.login.multiuser;

import android.view.View;

public final class AccountSelectClickListener implements View.OnClickListener {
    public final MultiLoginAccountSelectPresenter presenter;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MultiLoginAccountSelectPresenter multiLoginAccountSelectPresenter = this.presenter;
        // highlightAccount keeps exactly one layout selected, so if the first is not selected, the
        // second user (index 1) is used; users needs at least two entries.
        if (multiLoginAccountSelectPresenter.avatarOneLayout.isSelected()) {
            multiLoginAccountSelectPresenter.loginAccount(multiLoginAccountSelectPresenter.users.get(0));
            return;
        }
        multiLoginAccountSelectPresenter.loginAccount(multiLoginAccountSelectPresenter.users.get(1));
    }

    public AccountSelectClickListener(MultiLoginAccountSelectPresenter presenter) {
        this.presenter = presenter;
    }
}
