package app.previewmodel;

/**
 * The video shown by a video page of the media preview, with its cover and size in pixels
 * (0 when unknown).
 */
public class PreviewVideoInfo {
    public String url;
    public String coverUrl;
    public int width;
    public int height;

    public PreviewVideoInfo(String url, String coverUrl, int width, int height) {
        this.url = url;
        this.coverUrl = coverUrl;
        this.width = width;
        this.height = height;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
