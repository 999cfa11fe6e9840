package download;

/** 由 DownloadRequest 创建对应对象的转换器接口类 */
public interface RequestConverter {
    /** 转换方法 */
    androidx.media3.exoplayer.offline.DownloadRequest convert(DownloadRequest downloadRequest);
}
