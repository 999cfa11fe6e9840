/*
 * Turns values on the scanner-on subject into scanner start and stop calls for QRScanPresenter.
 * When the delegate has a camera and the value is true, it gives that camera to the scan manager
 * and starts it if the fragment is active, logging a camera event. A false value stops the scan
 * manager. Nothing happens when the delegate has no camera.
 */
package app.qrcode.scan;

import app.context.AppContextHolder;

import com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail;
import com.velbeno.gifshow.log.utils.ExceptionHandler;

import app.log.report.EventLogUtils;

import io.reactivex.functions.Consumer;

import stat.StatLogger;

public final class CameraReadyConsumer implements Consumer<Boolean> {
    public final QRScanPresenter presenter;

    @Override
    public final void accept(Boolean isReady) {
        QRScanPresenter presenter = this.presenter;
        if (presenter.qrCodeManagerDelegate.getCamera() != null) {
            if (isReady) {
                if (presenter.scanFragment.isActive()) {
                    try {
                        // The camera is read from the delegate again on each start, so the manager
                        // uses the delegate's current camera rather than the one passed at
                        // construction.
                        presenter.scanBox.camera = presenter.qrCodeManagerDelegate.getCamera();
                        presenter.scanBox.start();
                        // event log
                        ClientTaskDetail.TaskDetailPackage taskDetailPackage = new ClientTaskDetail.TaskDetailPackage();
                        taskDetailPackage.qrcodeDetailPackage = new ClientTaskDetail.QRCodeDetailPackage();
                        taskDetailPackage.qrcodeDetailPackage.media = 1;
                        StatLogger.create(1, 44).log(taskDetailPackage);
                        float sampleRatio = EventLogUtils.randomFloat;
                    } catch (Exception e) {
                        // Start failures go to ExceptionHandler instead of escaping accept, which
                        // in RxJava would end the subscription to the signal.
                        ExceptionHandler.handleException(AppContextHolder.appContext, e);
                    }
                }
            } else {
                // Stopping does not check whether the fragment is active, so false stops the
                // manager whenever a camera exists.
                presenter.scanBox.stop();
            }
        }
    }

    public CameraReadyConsumer(QRScanPresenter presenter) {
        this.presenter = presenter;
    }
}
