/*
 * Passes each download progress value unchanged to a plugin download task through its ProgressTask
 * type, with no scaling, unlike the forwarders that feed install tasks.
 */
package plugininstall;

import com.kwai.plugin.dva.install.remote.PluginDownloadTask;

import app.download.Downloader;
import task.ProgressTask;

public final class DownloadTaskProgressForwarder implements Downloader.ProgressListener {

    public final PluginDownloadTask task;

    public DownloadTaskProgressForwarder(PluginDownloadTask task) {
        this.task = task;
    }

    @Override // app.download.Downloader.ProgressListener
    public final void onProgress(int i) {
        ProgressTask owner = this.task;
        owner.updateProgress(i);
    }
}
