/*
 * Keeps the camera in step with the manager fragment's lifecycle. On RESUME, if nothing is
 * previewing, it opens a camera when none is held or restarts preview on the held one. On PAUSE it
 * releases the camera, and other events are ignored.
 */
package qrcode2;

import com.trello.rxlifecycle3.android.FragmentEvent;

/**
 * 生命周期消费者
 */
public final class FragmentLifecycleConsumer implements io.reactivex.functions.Consumer {

    public final QrCameraPresenter presenter;

    public FragmentLifecycleConsumer(QrCameraPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object t) {
        FragmentEvent event = (FragmentEvent) t;
        if (event == FragmentEvent.RESUME) {
            if (!presenter.cameraPreview.isPreviewing()) {
                if (presenter.managerFragment.getCamera() == null) {
                    presenter.openCamera();
                } else {
                    presenter.cameraPreview.startPreview();
                }
            }
        } else if (event == FragmentEvent.PAUSE) {
            presenter.releaseCamera();
        }
    }
}
