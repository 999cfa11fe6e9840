/*
 * Describes a source of presenters keyed by an int. It can create one for an optional fragment,
 * look one up, or return a non-null default.
 */
package app.photo.callback;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PresenterProvider {
    @NotNull
    Holder holder = Holder.instance;

    @Nullable
    PresenterV2 createPresenter(int i, @Nullable BaseFragment baseFragment);

    @NotNull
    PresenterV2 defaultPresenter();

    @Nullable
    PresenterV2 findPresenter(int i);

    /**
     * The holder constant on the interface always points at this single shared instance, which has
     * no other members.
     */
    final class Holder {
        public static final Holder instance = new Holder();
    }
}
