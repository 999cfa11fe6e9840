package app.previewmodel;

/**
 * One page of the media preview: type 1 carries a PreviewImageInfo, type 2 a PreviewVideoInfo.
 */
public class PreviewItem {
    public int type;
    public Object data;

    public PreviewItem(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
