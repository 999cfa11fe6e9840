/*
 * Applies one visibility flag to both the bottom container and the back button. true shows them;
 * false sets GONE, which also takes them out of layout instead of leaving blank space.
 */
package qrcode2;

import android.view.View;

/**
 * 消费者
 */
public final class QrCodeVisibilityConsumer implements io.reactivex.functions.Consumer {

    public final QrCodeBottomPresenter presenter;

    public QrCodeVisibilityConsumer(QrCodeBottomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object t) {
        Boolean visible = (Boolean) t;
        if (visible) {
            presenter.bottomContainer.setVisibility(View.VISIBLE);
            presenter.backButton.setVisibility(View.VISIBLE);
        } else {
            presenter.bottomContainer.setVisibility(View.GONE);
            presenter.backButton.setVisibility(View.GONE);
        }
    }
}
