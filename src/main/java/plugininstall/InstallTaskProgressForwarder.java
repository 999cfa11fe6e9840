/*
 * Hands each progress value straight to a plugin download task, typed as ProgressTask. It takes a
 * PluginDownloadTask and forwards values unscaled, the same as DownloadTaskProgressForwarder.
 */
package plugininstall;

import com.kwai.plugin.dva.install.remote.PluginDownloadTask;

import app.download.Downloader;
import task.ProgressTask;

public final class InstallTaskProgressForwarder implements Downloader.ProgressListener {

    public final PluginDownloadTask task;

    public InstallTaskProgressForwarder(PluginDownloadTask task) {
        this.task = task;
    }

    @Override // app.download.Downloader.ProgressListener
    public final void onProgress(int progress) {
        ProgressTask owner = this.task;

        owner.updateProgress(progress);
    }
}
