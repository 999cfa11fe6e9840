package emailregister;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import io.reactivex.disposables.Disposable;

/** The email register page's request holder: its requests end with the page's presenters. */
public class AssetsTabConfig extends PresenterV2 {

    public void addToAutoDisposes(Disposable disposable) {
        autoDispose(disposable);
    }
}
