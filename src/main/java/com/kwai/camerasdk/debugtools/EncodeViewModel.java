/*
 * Shows encoder details on the encode debug page and can copy the finished recording into the
 * device gallery. update enables the save-album button once recording has finished and toasts each
 * new video path once. If a save is pending and recording has finished, it copies the file into
 * DCIM/Camera, registers it with MediaStore and clears the request. It then reads codec types and
 * the prepare flag from the encodeInfo JSON and prints them next to a legend of codec numbers.
 * Saving runs copyFile, then saveToSystemAlbum, which builds its MediaStore row with
 * buildVideoValues.
 */
package com.kwai.camerasdk.debugtools;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import debuginfo.DebugInfo;
import debuginfo.SaveAlbumClickListener;
import debuginfo.SaveRecordFullClickListener;

import com.kwai.camerasdk.log.Log;
import com.kwai.kling.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class EncodeViewModel extends CameraViewModel {

    public TextView videoText;
    public TextView audioText;
    public Button saveAlbumButton;
    public Button saveRecordFullButton;
    /**
     * Request for one save; update clears it after a single attempt whether the copy and the
     * insert succeed or fail.
     */
    public boolean pendingSave;
    /**
     * Last path announced in a toast, and the source file that a save copies.
     */
    public String lastVideoPath;

    public static String TAG = "SubEncodeCameraVewModel";

    @Override
    public PageType getPageType() {
        return PageType.ENCODE;
    }

    @Override
    public void reset() {
        videoText.setText("---");
        audioText.setText("---");
    }

    /**
     * Returns the text after the last slash, dropping one trailing slash first: "/a/b/v.mp4" gives
     * "v.mp4" and "/a/dir/" gives "dir". A name whose only slash is at index 0, such as "/v.mp4",
     * comes back unchanged because start must be above 0.
     */
    public static String getFileName(String pathandname) {
        if(pathandname.endsWith("/")){
            pathandname = pathandname.substring(0,pathandname.length()-1);
        }
        int start=pathandname.lastIndexOf("/");
        if(start>0 && start<(pathandname.length()-1)){
            pathandname=pathandname.substring(start+1);
        }
        return pathandname;
    }

    @Override
    public void update(DebugInfo debugInfo) {
        saveAlbumButton.setEnabled(debugInfo.recordFinished);

        // Comparing against lastVideoPath makes each path toast once even though update runs on
        // every refresh.
        if (debugInfo.videoPath != null && debugInfo.videoPath.equals(lastVideoPath) == false) {
            lastVideoPath = debugInfo.videoPath;

            Toast.makeText(context, "录制视频地址:" + debugInfo.videoPath, Toast.LENGTH_LONG).show();
            Log.i(TAG, "录制视频地址" + debugInfo.videoPath);
        }

        if (pendingSave && debugInfo.recordFinished == true && lastVideoPath != null) {
            File publicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File dstFile = new File(publicDirectory, "Camera/" + getFileName(lastVideoPath));
            if (copyFile(new File(lastVideoPath), dstFile) == false) {
                Log.e(TAG, "record full saved copied failed");
            }
            // The album insert runs even when the copy returned false.
            if (saveToSystemAlbum(context, dstFile) == false) {
                Log.e(TAG, "record full saved album failed");
            }

            pendingSave = false;
        }

        // -1 stays when encodeInfo is null or not valid JSON. Once it parses, a missing codec key
        // reads as 0 through optInt and a missing flag as false.
        int videoCodecType = -1;
        int audioCodecType = -1;
        boolean preparedInBackground = false;
        if (debugInfo.encodeInfo != null) {
            try {
                JSONObject encodeInfo = new JSONObject(debugInfo.encodeInfo);
                preparedInBackground = encodeInfo.optBoolean("prepare_media_recorder");
                videoCodecType = encodeInfo.optInt("video_codec_type");
                audioCodecType = encodeInfo.optInt("audio_codec_type");
            } catch (JSONException ex) {
                Log.e(TAG, "exception is " + ex);
            }
        }

        // A legend of codec numbers comes first, then the current values; the audio block below
        // uses the same layout.
        String text = String.format(Locale.US, "软编264(0), 软编265(1)\niOS 硬编H264(3), 硬编H265(4)\nAndroid 硬编MediaCodec(4), MediaCodecHevc(5)\n未初始化(-1) \n" +
                "视频编码格式: %d \n是否提前初始化编码器: %s\n", videoCodecType, preparedInBackground);
        videoText.setText(text);

        text = String.format(Locale.US, "opus(0), Aac(1), iOS Aac(2)\n未初始化(-1)\n音频编码方式: %d\n", audioCodecType);
        audioText.setText(text);
    }


    public EncodeViewModel(final Context context, View view) {
        super(context, view.findViewById(R.id.kwai_camera_debug_info_encode));
        videoText = (TextView) view.findViewById(R.id.sub_encode_video_content);
        audioText = (TextView) view.findViewById(R.id.sub_encode_audio_content);
        saveAlbumButton = (Button) view.findViewById(R.id.save_album);
        saveRecordFullButton = (Button) view.findViewById(R.id.recordfull_save_album);

        // Both listeners get this model and the root view.
        saveAlbumButton.setOnClickListener(new SaveAlbumClickListener(this, view));
        saveRecordFullButton.setOnClickListener(new SaveRecordFullClickListener(this, view));
    }

    /**
     * The same timestamp is used for the taken, modified and added columns; modified and added
     * take it in seconds.
     */
    public final ContentValues buildVideoValues(File videoFile, long timestamp){

        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, videoFile.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, videoFile.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // DATE_TAKEN keeps milliseconds, while the next two columns divide by 1000, e.g. 5000 ms
        // becomes 5.
        values.put(MediaStore.Video.Media.DATE_TAKEN, timestamp);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, timestamp / 1000);
        values.put(MediaStore.MediaColumns.DATE_ADDED, timestamp / 1000);
        // The row points at the copied file by absolute path. SIZE is read now, so the copy has to
        // finish before this runs.
        values.put(MediaStore.MediaColumns.DATA, videoFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.SIZE, videoFile.length());

        // Hidden from other apps until the entry is finished
        values.put(MediaStore.Files.FileColumns.IS_PENDING,1);
        return values;
    }

    public boolean copyFile(File srcFile,File dstFile) {
        // Only an existing regular source file is copied; otherwise the method returns false
        // without touching the destination.
        if ((srcFile.exists()) && (srcFile.isFile())) {
            if (dstFile.isDirectory()) {
                Log.e(TAG, "copyFile dstFile isDirectory :" + dstFile.getAbsolutePath());
                return false;
            }
            if (dstFile.exists()) {
                Log.e(TAG, "copyFile dstFile delete:" + dstFile.getAbsolutePath());
                // An existing destination file is deleted first so the copy replaces it.
                dstFile.delete();
            }
            try {
                int byteread = 0 ;
                byte [] buffer = new byte[1024 * 2] ;
                // Try-with-resources closes both streams even when a read or write throws. The
                // IOException is then logged and the method returns false.
                try (BufferedInputStream bis = new BufferedInputStream(new FileInputStream(srcFile));
                     BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(dstFile))) {

                    while ((byteread = bis.read(buffer)) != -1){
                        bos.write(buffer,0, byteread);
                    }
                    bis.close();
                    bos.flush();
                    bos.close();
                    return true;
                }
            } catch (IOException e){
                Log.e(TAG, "copyFile dstFile exception e" + e.getMessage());
                e.printStackTrace();
            }
        }
        return false;
    }

    public final boolean saveToSystemAlbum(Context context, File record) {
        Log.i(TAG, "saveVideoToSystemAlbum");
        try {
            ContentResolver localContentResolver = context.getContentResolver();
            ContentValues localContentValues = buildVideoValues(record, System.currentTimeMillis());
            // insert returns the new row's Uri, or null if the provider does not create one.
            Uri localUri = localContentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, localContentValues);

            // The scan runs asynchronously; its callback only logs the path.
            MediaScannerConnection.scanFile(context, new String[] {record.getAbsolutePath()}, new String[] {"video/mp4"},
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i(TAG,  "scanFile onScanCompleted path is " + path);
                        }
                    });
            if (localUri != null) {
                ContentValues clearContentValues = new ContentValues();
                // Setting IS_PENDING back to 0 makes the entry visible now that the row exists.
                clearContentValues.put(MediaStore.Files.FileColumns.IS_PENDING, 0);
                context.getContentResolver().update(localUri, clearContentValues, null, null);
            } else {
                Log.e(TAG, "localUri is null");
            }
            // true is returned whenever nothing throws, including when localUri was null.
            return true;
        } catch (Exception e) {
            Log.e(TAG, "saveVideoToSystemAlbum exception:" + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }
}
