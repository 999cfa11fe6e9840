/*
 * Receives the album picker result that ScanRunnable asked for, re-enables the album button
 * ScanRunnable disabled, and logs a QR task event with media 2. When the picker returns OK and the
 * first item has a non-empty path, it builds a File from that path and runs AlbumScanTask on the
 * hosting activity. Otherwise it logs a warning. The presenter and view are fixed at construction.
 */
package app.qrcode.scan;

import app.callback5.ActivityResultListener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.models.AlbumMedia;

import app.log.report.EventLogUtils;

import fileutil.FileUtils2;

import qrlog.QrLog;

import stat.StatLogger;

import util.CollectionUtils;
import util.IntentExtras;
import util.StringUtils2;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;

public final class AlbumClickListener implements ActivityResultListener {
    public final AlbumButtonPresenter presenter;
    public final View view;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        AlbumButtonPresenter presenter = this.presenter;
        View view = this.view;
        ClientTaskDetail.TaskDetailPackage taskDetailPackage = new ClientTaskDetail.TaskDetailPackage();
        taskDetailPackage.qrcodeDetailPackage = new ClientTaskDetail.QRCodeDetailPackage();
        // Media 2 marks the album route; CameraReadyConsumer logs the same package with media 1
        // for the camera route.
        taskDetailPackage.qrcodeDetailPackage.media = 2;
        StatLogger.create(1, 44).log(taskDetailPackage);
        float sampleRatio = EventLogUtils.randomFloat;
        // The button is re-enabled before any result check, so it comes back even on cancel or a
        // different request code.
        view.setEnabled(true);
        // Request code 0 matches the code ScanRunnable passes.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            List list = (List) IntentExtras.getSerializableExtra(data, "album_data_list");
            // Only the first selected item is used; an empty list, a null first item or an empty
            // path falls through to the warning.
            if (!CollectionUtils.isEmpty(list) && list.get(0) != null
                    && !StringUtils2.isEmpty(((AlbumMedia) list.get(0)).path)) {
                String[] pathParts = {((AlbumMedia) list.get(0)).path};
                Charset charset = FileUtils2.DEFAULT_CHARSET;
                File file = null;
                for (int i = 0; i < 1; i++) {
                    String part = pathParts[i];
                    if (file == null) {
                        file = new File(part);
                    } else {
                        file = new File(file, part);
                    }
                }
                GifshowActivity activity = (GifshowActivity) presenter.getActivity();
                // A null activity skips the scan task without any log.
                if (activity != null && file != null) {
                    new AlbumScanTask(presenter, activity, file).execute(new Void[0]);
                }
            } else {
                QrLog.warn("QRCodeScanAlbumClickPresenter", "album medialist is not valid");
            }
        }
    }

    public AlbumClickListener(AlbumButtonPresenter presenter, View view) {
        this.presenter = presenter;
        this.view = view;
    }
}
