package download;

/** 用于累积下载任务更新数据的可变值 */
public class DownloadCounters {

    /** 目前，该任务已下载的百分比 */
    public volatile float percentDownloaded;

    /** 目前为止，该任务已下载的字节数 */
    public volatile long bytesDownloaded;
}
