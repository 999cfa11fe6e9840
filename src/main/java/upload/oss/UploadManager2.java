/*
 * Runs a staged upload of files to OSS through a single shared instance. runStep picks retryFiles
 * for step 0, requiredFiles for step 1, and optionalFiles for step 2 or any other number, then
 * starts an UploadTask on the thread pool. The task's progress callback drives stepCallback, which
 * moves step 0 to 1 and step 1 to 2. Step 2 ends with reportResult. A failed step 1 is retried
 * once with the backup bucket and endpoint taken from the first required file's config. Counts,
 * failure lists and the backup flag are shared fields; resetLists restores the lists, count and
 * flag.
 */
package upload.oss;

import android.text.TextUtils;

import app.threadpool.ThreadPoolManager;

import com.veldavan.face.config.OSSConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class UploadManager2 {

    public static UploadManager2 instance;

    public static UploadManager2 getInstance() {
        return instance;
    }

    static {
        instance = new UploadManager2();
    }

    public ArrayList<UploadFile> pendingFiles = new ArrayList<UploadFile>();
    public ArrayList<UploadFile> retryFiles = new ArrayList<UploadFile>();
    public ArrayList<UploadFile> optionalFiles = new ArrayList<UploadFile>();
    public ArrayList<UploadFile> requiredFiles = new ArrayList<UploadFile>();

    public final Object lock = new Object();

    /**
     * Starts at 1000, so the first nextId call returns 1001.
     */
    public AtomicInteger idCounter = new AtomicInteger(1000);

    public int nextId() {
        return idCounter.incrementAndGet();
    }

    /**
     * Swaps in new lists under the lock and clears the count and backup flag. The two failed-name
     * lists are cleared per step by runStep instead.
     */
    public void resetLists() {
        synchronized (lock) {
            pendingFiles = new ArrayList<UploadFile>();
            retryFiles = new ArrayList<UploadFile>();
            requiredFiles = new ArrayList<UploadFile>();
            optionalFiles = new ArrayList<UploadFile>();
            uploadedCount = 0;
            useBackup = false;
        }
    }

    public void addFile(UploadFile file) {
        if (file == null) return;
        synchronized (lock) {
            pendingFiles.add(file);
        }
        // Example: with the counter at 1000, adding index 1005 sets it to 1006, and the next
        // nextId returns 1007.
        if (file.index > idCounter.get()) {
            idCounter.set(file.index + 1); //如果添加的index 比 当前的大，就变成 index + 1作为下一个索引
        }
    }

    /**
     * Summed from task progress across steps and reported as the uploaded total.
     */
    public int uploadedCount = 0;

    public List<String> failedRequiredFiles = new ArrayList<String>();
    public List<String> failedOptionalFiles = new ArrayList<String>();
    /**
     * Set once the backup bucket is applied, so step 1 is retried at most once until resetLists.
     */
    public boolean useBackup = false;

    /**
     * Sends the pending count, the uploaded total and a flat key/value string array. An empty
     * failure list is sent as the text null; for example, two failed required files a and b give
     * "[a, b]".
     */
    public void reportResult(UploadListener listener, String result) {
        String optionalsCount = String.valueOf(optionalFiles.size());
        String requiredsCount = String.valueOf(requiredFiles.size());
        String failedRequiredStr = failedRequiredFiles.size() == 0 ? "null" : failedRequiredFiles.toString();
        String failedOptionalStr = failedOptionalFiles.size() == 0 ? "null" : failedOptionalFiles.toString();
        String backup = useBackup ? "YES" : "NO";
        listener.onProgress(pendingFiles.size(),
                uploadedCount,
                result,
                new String[]{"optionalsCount",
                        optionalsCount, "requiredsCount",
                        requiredsCount,
                        "failedRequiredFiles",
                        failedRequiredStr,
                        "failedOptionalFiles",
                        failedOptionalStr,
                        "useBackup",
                        backup});
    }


    public UploadStep stepCallback = new UploadStep() {

        @Override
        public void onStep(int step, int totalCount, int uploadedCount, UploadListener listener) {

            // Step 0 always moves on to step 1, whatever its results.
            if (step == 0) {
                runStep(1, stepCallback, listener);

            } else if (step == 1) { //尝试上传主要文件；

                // An empty required list also passes here, since 0 equals 0.
                if (totalCount == uploadedCount) {
                    runStep(2, stepCallback, listener);
                } else {
                    if (useBackup) { //已经使用过备用地址，则跳到2
                        runStep(2, stepCallback, listener);
                    } else {
                        boolean canRetry = false;
                        String backBucketName = "";
                        String backOssEndPoint = "";
                        // Only the first required file's config is checked, and both backup bucket
                        // and endpoint must be non-empty.
                        if (requiredFiles.size() > 0 && requiredFiles.get(0).ossConfig != null) {
                            //检查有无备用地址
                            backBucketName = requiredFiles.get(0).ossConfig.backupBucketName;
                            backOssEndPoint = requiredFiles.get(0).ossConfig.backupOssEndPoint;

                            if (!TextUtils.isEmpty(backBucketName) && !TextUtils.isEmpty(backOssEndPoint)) {
                                if (requiredFiles.size() > 0 && requiredFiles.get(0).ossConfig != null) {
                                    // Rewriting only the first file's config is enough, because
                                    // UploadTask uploads every file of a list with the first
                                    // file's config.
                                    requiredFiles.get(0).ossConfig.BucketName = backBucketName;
                                    requiredFiles.get(0).ossConfig.OssEndPoint = backOssEndPoint;
                                }

                                if (optionalFiles.size() > 0 && optionalFiles.get(0).ossConfig != null) {
                                    optionalFiles.get(0).ossConfig.BucketName = backBucketName;
                                    optionalFiles.get(0).ossConfig.OssEndPoint = backOssEndPoint;
                                }

                                useBackup = true;
                                canRetry = true;
                            }
                        }

                        if (canRetry) {
                            // Uploads the whole required list again, including files that
                            // succeeded on the first attempt.
                            runStep(1, stepCallback, listener);
                        } else {
                            listener.onError(new String[]{"errMsg", "backup config is null"});
                            runStep(2, stepCallback, listener); //主要文件失败且没有备用配置，继续步骤2
                        }
                    }

                }

            } else { // 步骤2结束，汇报结果
                // Reached for step 2 only when the optional list is empty; otherwise the task
                // listener reports directly.
                reportResult(listener, "");
            }
        }
    };

    public void runStep(int step, final UploadStep stepListener, final UploadListener listener) {


        // optionalFiles is the default for any step other than 0 and 1.
        ArrayList<UploadFile> files = optionalFiles;
        if (step == 0) {
            files = retryFiles;
        } else if (step == 1) {
            files = requiredFiles;
            failedRequiredFiles.clear();
        } else {
            failedOptionalFiles.clear();
        }

        if (files == null || files.size() == 0) {
            // An empty list completes the step at once with zero counts and starts no task.
            stepListener.onStep(step, 0, 0, listener);
            return;
        }

        // Only step 2 forwards per-file results to the caller's listener. Every callback returns
        // false, so UploadTask always sends its final onProgress.
        UploadListener taskListener = new UploadListener() {

            @Override
            public void onError(String[] args) {

            }

            @Override
            public boolean onFileSuccess(int index, String tag, String fileName) {
                if (step == 2) {
                    listener.onFileSuccess(index, tag, fileName);
                }
                return false;
            }

            @Override
            public boolean onFileFailed(int index, String tag, String fileName, String msg) {
                if (step == 2) {
                    listener.onFileFailed(index, tag, fileName, msg);
                    failedOptionalFiles.add(fileName);
                } else if (step == 1) {
                    failedRequiredFiles.add(fileName);
                }
                return false;
            }

            @Override
            public void onProgress(int totalCount, int current, String file, String[] tags) {
                if (step == 2) {

                    // The result string passed on is the bucket name that UploadTask sends.
                    uploadedCount += current;
                    reportResult(listener, file);

                } else if (step == 1) {
                    // Required uploads add to the total only when every file succeeded; a partial
                    // success adds nothing.
                    if (totalCount == current) {
                        uploadedCount += current;
                    }
                    stepListener.onStep(step, current, totalCount, listener);
                }else if(step ==0){
                    uploadedCount += current;
                    stepListener.onStep(step, totalCount, current, listener);
                }
            }
        };


        //async 上传任务;
        synchronized (lock) {
            // The lock covers only submission; the upload itself runs later on a pool thread.
            ThreadPoolManager.execute(new UploadTask(this, files, taskListener));
        }
    }

    /**
     * UploadTask uploads every file regardless of these return values. Only the value returned for
     * the last file decides whether onProgress is sent.
     */
    public interface UploadListener {
        boolean onFileSuccess(int index, String tag, String fileName);

        boolean onFileFailed(int index, String tag, String fileName, String msg);

        void onProgress(int total, int uploaded, String result, String[] stats);

        void onError(String[] errMsg);
    }

    public interface UploadStep {
        void onStep(int step, int all, int uploaded, UploadListener listener);
    }

    /**
     * index can push the shared id counter forward in addFile, and ossConfig is shared by all
     * files of a list when it belongs to the first file.
     */
    public static class UploadFile {
        public UploadFile(int index, String tag, String file, byte[] bytes, OSSConfig config, boolean optional) {
            this.index = index;
            this.tag = tag;
            fileName = file;
            content = bytes;
            ossConfig = config;
            this.optional = optional;
        }

        public int index;
        public String tag;
        public String fileName;
        public byte[] content;
        public OSSConfig ossConfig;
        public boolean optional;
    }
}
