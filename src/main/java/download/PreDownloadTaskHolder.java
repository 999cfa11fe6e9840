package download;

import com.velbeno.gifshow.valmedex.predownload.ValmeDexPreDownloadTask;

/** Holds the pre-download task the ValmeDex init module creates, for the JS bridge to query. */
public final class PreDownloadTaskHolder {

    public static final PreDownloadTaskHolder INSTANCE = new PreDownloadTaskHolder();

    public static ValmeDexPreDownloadTask task;

    private PreDownloadTaskHolder() {
    }
}
