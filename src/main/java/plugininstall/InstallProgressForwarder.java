/*
 * Reports download progress to a plugin install task at 90 percent scale with integer division; 33
 * becomes 29 (2970 / 100), and 100 becomes 90.
 */
package plugininstall;

import com.kwai.plugin.dva.install.remote.PluginInstallTask;

import app.download.Downloader;

public final class InstallProgressForwarder implements Downloader.ProgressListener {

    public final PluginInstallTask task;

    public InstallProgressForwarder(PluginInstallTask task) {
        this.task = task;
    }

    @Override // app.download.Downloader.ProgressListener
    public final void onProgress(int i) {
        this.task.updateProgress((i * 90) / 100);
    }
}
