/*
 * Serves plugin delete, install and download requests and reports each outcome to a
 * DvaGetPluginCallback, whose methods may throw RemoteException; every such exception is printed
 * and dropped. Install and download requests are shared by key. md5Key hashes the name, version
 * and streaming URL, and a running Task is stored under that key in installTasks or downloadTasks.
 * A repeat request attaches one more listener to the same task instead of starting another, and
 * the task's listeners remove its entry on success or failure. Both maps are read and changed only
 * while their own lock is held, and one instance is kept in a static field created lazily by
 * getInstance.
 */
package plugininstall;

import android.app.Application;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.kwai.plugin.dva.Dva;
import com.kwai.plugin.dva.install.error.PluginInstallException;
import com.kwai.plugin.dva.install.remote.PluginDeleteTask;
import com.kwai.plugin.dva.install.remote.PluginDownloadTask;
import com.kwai.plugin.dva.install.remote.PluginInstallTask;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import app.download.Downloader;
import ipc.DvaGetPluginCallback;
import app.logging.Log2;
import plugin.PluginDispatcher;
import report.InstallReporter;
import app.startup2.LogOptFlag;
import app.task.DvaExecutors;
import app.task.Task;

public class PluginInstallService {

    /**
     * Volatile, so a thread that sees a non-null value in the unlocked first check of getInstance
     * also sees the fully constructed service.
     */
    public static volatile PluginInstallService instance = null;

    public final Context context;
    public final PluginDispatcher fileWatcher;
    /**
     * The downloader and reporter are taken from Dva once, when the service is built, and handed
     * to every install or download task it creates.
     */
    public final Downloader downloader = Dva.instance().getDownloader();
    public final InstallReporter installReporter = Dva.instance().getInstallReporter();

    /**
     * Maps md5Key values to submitted install tasks whose listeners have not yet removed them on
     * success or failure.
     */
    public final Map<String, Task<String>> installTasks = new HashMap<>();
    public final Map<String, Task<String>> downloadTasks = new HashMap<>();

    public PluginInstallService(Context context) {
        // Only the application context is kept, since this object is held in a static field that
        // nothing here clears; a null context throws NullPointerException here.
        this.context = (context instanceof Application) ? context : context.getApplicationContext();
        this.fileWatcher = Dva.instance().getFileWatcher();
    }

    /**
     * The context matters only on the first call; later calls return the existing instance and
     * ignore the argument.
     */
    public static PluginInstallService getInstance(Context context) {
        if (instance == null) {
            synchronized (PluginInstallService.class) {
                if (instance == null) {
                    instance = new PluginInstallService(context);
                }
            }
        }
        return instance;
    }

    /**
     * Deletion is not shared like install and download: each call submits its own PluginDeleteTask
     * on the IO dispatcher, reports failure with code 51000 and the exception message, and ignores
     * progress.
     */
    public void deletePlugin(final String pluginName, int version, final DvaGetPluginCallback dvaGetPluginCallback) {
        new PluginDeleteTask(context, pluginName, version)
                .submit(DvaExecutors.getIoDispatcher(), null)
                .addListener(new Task.TaskListener<Void, Exception>() {

                    @Override
                    public void onSuccess(Void v) {
                        try {
                            dvaGetPluginCallback.onSuccess();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        try {
                            dvaGetPluginCallback.onFail(51000, e.getMessage());
                        } catch (RemoteException remoteException) {
                            remoteException.printStackTrace();
                        }
                    }

                    @Override
                    public void onProgress(float progress) {

                    }
                });
    }

    /**
     * Builds the key by plain concatenation, so name a, version 3 and URL u hash the string a3u;
     * the digest's 16 bytes become 32 lowercase hex characters.
     */
    public final String md5Key(String pluginName, int version, String downloadUrl) {
        String string = pluginName + version + downloadUrl;
        if (string == null || string.length() == 0) {
            throw new IllegalArgumentException("String to encript cannot be null or zero length");
        }
        StringBuffer hexString = new StringBuffer();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(string.getBytes());
            byte[] hash = md.digest();
            for (int i = 0; i < hash.length; i++) {
                // Bytes below 0x10 get a leading zero so that each byte takes two characters; for
                // example, 0x0a becomes 0a rather than a.
                if ((0xff & hash[i]) < 0x10) {
                    hexString.append("0" + Integer.toHexString((0xFF & hash[i])));
                } else {
                    hexString.append(Integer.toHexString(0xFF & hash[i]));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hexString.toString();
    }

    public void installPlugin(
            final String installPluginName
            , final int installPluginVersion
            , final String streamingUrl
            , final String fullUrl
            , final DvaGetPluginCallback dvaGetPluginCallback) {
        // The full URL is not part of the key, so two requests that differ only in fullUrl share
        // one task.
        final String key = md5Key(installPluginName, installPluginVersion, streamingUrl);
        Task<String> installTask;
        // The lookup and the insert happen under one lock, so two concurrent callers with the same
        // key cannot both create a task.
        synchronized (installTasks) {
            installTask = installTasks.get(key);
            if (installTask == null) {
                Log2.info("PluginInstallService: new install task for " + installPluginName);
                // Install tasks run on the CPU dispatcher and download tasks on the IO dispatcher;
                // submit returns the Task that later callers with the same key reuse.
                installTask = new PluginInstallTask(
                        context
                        , installPluginName
                        , installPluginVersion
                        , streamingUrl
                        , fullUrl
                        , downloader
                        , installReporter
                        , fileWatcher)
                        .submit(DvaExecutors.getCpuDispatcher(), installPluginName);
                installTasks.put(key, installTask);
            } else {
                Log2.info("PluginInstallService: reuse install task for " + installPluginName);
            }
        }

        DvaExecutors executors = DvaExecutors.INSTANCE;
        // Each caller adds its own listener, so every caller sharing a task receives the progress
        // and the final result through its own callback.
        installTask.addListenerOn(new DvaExecutors.DirectExecutor(), new Task.TaskListener<String, Exception>() {

            @Override
            public void onProgress(float progress) {
                try {
                    dvaGetPluginCallback.onProgress(progress);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String path) {
                synchronized (installTasks) {
                    // Dropping the entry lets a later request with the same key start a new task
                    // rather than attach to one that has already finished.
                    installTasks.remove(key);
                }

                try {
                    // Debug logging runs only when LogOptFlag.logOptFlag is nonzero.
                    if (LogOptFlag.logOptFlag != 0) {
                        Log2.debug(Thread.currentThread().getName() + " inner install task " + installPluginName + " success");
                    }
                    dvaGetPluginCallback.onSuccess();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                synchronized (installTasks) {
                    installTasks.remove(key);
                }

                if (LogOptFlag.logOptFlag != 0) {
                    Log2.debug("inner install task " + installPluginName + " failed " + Log.getStackTraceString(e));
                }

                String errorMsg;
                // 20500 is used for any failure other than PluginInstallException, which supplies
                // its own code. For that exception the message is prefixed with "message:" and
                // followed by the stack trace; other failures send only the stack trace.
                int errorCode = 20500;
                if (e instanceof PluginInstallException) {
                    errorCode = ((PluginInstallException) e).getCode();
                    errorMsg = "message:" + e.getMessage() + "\n" +  Log.getStackTraceString(e);
                } else {
                    errorMsg = Log.getStackTraceString(e);
                }
                try {
                    dvaGetPluginCallback.onFail(errorCode, errorMsg);
                } catch (RemoteException remoteException) {
                    remoteException.printStackTrace();
                }
            }

        });
    }

    public void downloadPlugin(
            final String installPluginName
            , final int installPluginVersion
            , final String streamingUrl
            , final String fullUrl
            , final DvaGetPluginCallback dvaGetPluginCallback) {
        final String key = md5Key(installPluginName, installPluginVersion, streamingUrl);
        Task<String> downloadTask;
        synchronized (downloadTasks) {
            downloadTask = downloadTasks.get(key);
            if (downloadTask == null) {
                Log2.info("PluginInstallService: new download task for " + installPluginName);
                downloadTask = new PluginDownloadTask(
                        context
                        , installPluginName
                        , installPluginVersion
                        , streamingUrl
                        , fullUrl
                        , downloader)
                        .submit(DvaExecutors.getIoDispatcher(), installPluginName);
                downloadTasks.put(key, downloadTask);
            } else {
                Log2.info("PluginInstallService: reuse download task for " + installPluginName);
            }
        }

        // Unlike installPlugin, this listener is added without an explicit executor.
        downloadTask.addListener(new Task.TaskListener<String, Exception>() {
            @Override
            public void onProgress(float progress) {
                try {
                    dvaGetPluginCallback.onProgress(progress);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                synchronized (downloadTasks) {
                    downloadTasks.remove(key);
                }

                // Download failures are always logged as errors, unlike install failures, which
                // are logged only when LogOptFlag.logOptFlag is nonzero.
                Log2.error("inner download task " + installPluginName + " failed", e);
                try {
                    // Download failures use the fixed code 52100 and pass only the exception
                    // message, without the stack trace.
                    dvaGetPluginCallback.onFail(52100, e.getMessage());
                } catch (RemoteException remoteException) {
                    remoteException.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String path) {
                synchronized (downloadTasks) {
                    downloadTasks.remove(key);
                }

                try {
                    if (LogOptFlag.logOptFlag != 0) {
                        Log2.debug("inner download task " + installPluginName + " success");
                    }
                    dvaGetPluginCallback.onSuccess();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
