package album.data;

/**
 * What the album table report carries for one album visit: the picked images and videos, whether
 * any picked file was there, and asset counts and load times (0 until set).
 */
public class AlbumReportData {
    public int imageCount;
    public int videoCount;
    public boolean exportSuccess;
    public int totalAssetsCount;
    public int totalLivePhotoCount;
    public long firstScreenLoadTimeCost;
    public long firstScreenLivePhotoLoadTimeCost;
    public long totalAssetsLoadTimeCost;
    public long totalLivePhotoLoadTimeCost;

    public boolean getExportSuccess() {
        return exportSuccess;
    }
}
