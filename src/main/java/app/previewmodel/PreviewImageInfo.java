package app.previewmodel;

/**
 * The image shown by an image page of the media preview.
 */
public class PreviewImageInfo {
    public String url;

    public PreviewImageInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
