/*
 * Decodes a QR code from an image file picked from the album, on a background thread, and hands
 * the first result to the presenter. doInBackground turns the file into a Uri. Before Android 11
 * this is a file Uri; from Android 11 on it is a MediaStore lookup by file name. It then decodes
 * the Uri to a Bitmap, runs the synchronous QR decoder and recycles the bitmap. onPostExecute
 * receives the returned array and, only when it has at least one entry, emits a DecodeResult built
 * from element 0 on the presenter's scanResultSignal.
 */
package app.qrcode.scan;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import app.bitmap2.BitmapUriManager;
import app.bitmap2.MediaStoreHelper;
import logging.Logger;
import app.qrcode.decode.DecodeOptions;
import app.qrscan.DecodeResult;
import app.tracker.ScanTracker;

import com.kwai.sdk.kbar.qrdetection.DecodeRet;
import com.velbeno.gifshow.fragment.FragmentAsyncTask;

import java.io.File;
import java.io.IOException;

/**
 * 解析选中的图片二维码
 */
public class AlbumScanTask extends FragmentAsyncTask<Void, DecodeRet[]> {
    public final AlbumButtonPresenter presenter;
    /**
     * The file is checked for existence at the start of every background run, so a file deleted
     * after construction yields null rather than an exception.
     */
    public final File imageFile;

    public AlbumScanTask(AlbumButtonPresenter presenter, FragmentActivity fragment, File file) {
        super(fragment);
        this.presenter = presenter;
        imageFile = file;
    }


    @Override
    public void onPostExecute(Object obj) {
        // The base class passes the background result as Object. A null result (missing file or no
        // Uri) or an empty array emits nothing.
        DecodeRet[] result = (DecodeRet[]) obj;
        super.onPostExecute(result);
        if (result != null && result.length > 0) {
            presenter.scanResultSignal.onNext(new DecodeResult(result[0], true));
        }
    }

    @Override
    public DecodeRet[] doInBackground(Void... voidArr) throws IOException {
        if (!imageFile.exists()) {
            Logger.warn("QRCodeScanAlbumClickPresenter", "album doInBackground file is not exit");
            return null;
        }

        Uri imagePath = null;
        // From API level R on, the image is matched in the external images collection by file name
        // alone. The tracker is begun and marked only on this branch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            imagePath = Uri.fromFile(imageFile);
        } else {
            ScanTracker.INSTANCE.begin("search_scan");
            ScanTracker.INSTANCE.mark("MediaUriManager#queryMedia", "search_scan", true);
            imagePath = MediaStoreHelper.findMediaUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageFile.getName());
        }
        if (imagePath == null) {
            return null;
        }

        Bitmap srcBm =  BitmapUriManager.decode(imagePath);
        DecodeOptions decodeOptions = new DecodeOptions();

        DecodeRet[] decodeRets = qrcode.QrCodeDecoder.decodeSync(srcBm, null, decodeOptions);
        // A null, empty or null-first array only logs a warning and is still returned;
        // onPostExecute is what filters null and empty arrays.
        if (decodeRets == null || decodeRets.length == 0 || decodeRets[0] == null) {
            Logger.warn("QRCodeScanAlbumClickPresenter", "album image result failed");
        } else {
            DecodeRet result = decodeRets[0];
            Logger.info("QRCodeScanAlbumClickPresenter", "album bitmap result = : " + result.getDetectType().val() + " isDetected: " + result.getDetectFlag());
        }
        // The bitmap is recycled once decoding is done, on both the success and failure paths; a
        // null bitmap is skipped.
        if (srcBm != null) {
            srcBm.recycle();
        }
        return decodeRets;
    }
}
