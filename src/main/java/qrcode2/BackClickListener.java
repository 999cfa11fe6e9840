/*
 * Back-button click handler that forwards the tap as a back press to the activity hosting the
 * presenter's manager fragment.
 */
package qrcode2;

import android.view.View;

/**
 * 返回事件回调
 */
public final class BackClickListener implements View.OnClickListener {

    public final QrCameraPresenter presenter;

    public BackClickListener(QrCameraPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        presenter.managerFragment.getActivity().onBackPressed();
    }
}
