/*
 * Shows or hides the bottom container and the back button from Booleans on the
 * "KEY_QRCODE_MANAGER_VIEW" subject, applied by QrCodeVisibilityConsumer. doBindView must have
 * found both views before any value arrives.
 */
package qrcode2;

import android.view.View;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import util.ViewFinder;

public class QrCodeBottomPresenter extends PresenterV2 {

    public io.reactivex.subjects.Subject<Boolean> visibleSubject;

    public View backButton;

    public View bottomContainer;

    @Override
    public void onBind() {
        addToAutoDisposes(visibleSubject.subscribe(new QrCodeVisibilityConsumer(this)));
    }

    @Override
    public void doInject() {
        visibleSubject = (io.reactivex.subjects.Subject<Boolean>) injectByKey("KEY_QRCODE_MANAGER_VIEW");
    }

    @Override
    public void doBindView(View rootView) {
        bottomContainer = ViewFinder.findViewById(rootView, R.id.bottom_container);
        backButton = ViewFinder.findViewById(rootView, R.id.back_iv);
    }
}
