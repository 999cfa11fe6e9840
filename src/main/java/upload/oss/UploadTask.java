/*
 * Uploads a list of files one at a time on the calling thread. It turns OssUploader's callback
 * into a blocking wait of up to 20 seconds per file. Each file's outcome goes to the listener's
 * success or failure callback. A final onProgress then reports the list size, the success count
 * and the bucket name, unless the last per-file callback returned true.
 */
package upload.oss;

import android.text.TextUtils;

import com.veldavan.face.config.OSSConfig;
import com.veldavan.face.network.APICallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import oss.OssUploader;

public class UploadTask implements Runnable {
    public final ArrayList<UploadManager2.UploadFile> files;
    public final UploadManager2.UploadListener listener;
    public final UploadManager2 manager;

    @Override
    public void run() {

        boolean cancel = false;

        // Every file uses the first file's OSS config. An empty list throws
        // IndexOutOfBoundsException here, which runStep prevents by never starting a task for an
        // empty list.
        UploadManager2.UploadFile firstFile = files.get(0);
        final OSSConfig ossConfig = firstFile.ossConfig;

        int uploadedCount = 0;
        final Object lock = new Object();

        // Shared with the callback thread and cleared per file, so done and msg from the previous
        // file don't carry over.
        final Map<String, Object> result = Collections.synchronizedMap(new HashMap<String, Object>());

        for (UploadManager2.UploadFile file : files) {

            result.clear();
            result.put("result", false);
            final String filename = file.fileName;

            //上传文件
            final HashMap<String, Object> params = new HashMap<>();
            params.put("fileName", filename);
            params.put("fileContent", file.content);
            params.put("ossConfig", ossConfig);
            params.put("callback", new APICallback() {
                @Override
                public void onSuccess(Object obj) {
                    Map<String, Object> map = (Map<String, Object>) obj;
                    result.put("result", true);
                    notifyWaiter();
                }

                // done is set under the lock before notifying, so a callback that fires before the
                // wait begins is caught by the done check and no wait happens.
                void notifyWaiter() {
                    synchronized (lock) {
                        result.put("done", true);
                        try {
                            lock.notifyAll();
                        } catch (Throwable ignore) {
                        }
                    }
                }

                @Override
                public void onError(String error, String errorMessage, String s1) {
                    result.put("result", false);
                    if (!TextUtils.isEmpty(errorMessage)) {
                        result.put("msg", errorMessage);
                    }
                    notifyWaiter();
                }
            });

            OssUploader.getInstance().upload(params, (APICallback) params.get("callback"));

            synchronized (lock) {
                if (!result.containsKey("done")) { //等待结果返回；
                    try {
                        // If no callback arrives within 20000 ms, result is still false and the
                        // file counts as failed.
                        lock.wait(20 * 1000);
                    } catch (Throwable ignore) {
                    }
                }
            }

            Object rt = result.get("result");
            // msg is null when the error carried an empty message.
            if (rt != null && rt instanceof Boolean && (Boolean) rt) {
                uploadedCount++;
                if (listener != null) cancel = listener.onFileSuccess(file.index, file.tag, file.fileName);
            } else {
                if (listener != null)
                    cancel = listener.onFileFailed(file.index, file.tag, file.fileName, (String) result.get("msg"));
            }
        }


        if (listener != null && !cancel) {
            // The bucket name fills the result slot and no stats array is sent.
            listener.onProgress(files.size(), uploadedCount, ossConfig.BucketName, null);
        }
    }

    public UploadTask(UploadManager2 manager, ArrayList<UploadManager2.UploadFile> files, UploadManager2.UploadListener listener) {
        this.manager = manager;
        this.files = files;
        this.listener = listener;

    }
}
