/*
 * Answers each visibility value by calling setVisible on the view model with the opposite value.
 */
package app.valmedex.mine;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class InviteVisibilityObserver<T> implements Observer<Boolean> {
    public final InviteComponent.InviteViewModel viewModel;

    public InviteVisibilityObserver(InviteComponent.InviteViewModel inviteViewModel) {
        this.viewModel = inviteViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Boolean value) {
        if (PatchProxy.applyVoidOneRefs(value, this, InviteVisibilityObserver.class, "1")) {
            return;
        }
        // true leads to setVisible(false) and false to setVisible(true); a null value fails when
        // it is unboxed.
        if (value) {
            this.viewModel.setVisible(false);
        } else {
            this.viewModel.setVisible(true);
        }
    }
}
