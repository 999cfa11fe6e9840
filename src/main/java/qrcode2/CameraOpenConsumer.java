/*
 * Opens the camera through QrCameraPresenter whenever the permission subject emits; the emitted
 * value itself is ignored.
 */
package qrcode2;

/**
 * 相机打开消费者
 */
public final class CameraOpenConsumer implements io.reactivex.functions.Consumer {

    public final QrCameraPresenter presenter;

    public CameraOpenConsumer(QrCameraPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object t) {
        presenter.openCamera();
    }
}
