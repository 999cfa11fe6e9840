package download;

/**
 * One middleware download: its id, url and file, and how long it took once it is complete.
 */
public class DownloadTask {
    public final int id;
    public final String url;
    public final String filePath;
    /** Milliseconds from the start to the end of the download; 0 until it ends. */
    public long downloadCostTime;

    public DownloadTask(int id, String url, String filePath) {
        this.id = id;
        this.url = url;
        this.filePath = filePath;
    }
}
