package qrscan;

/**
 * The presenters' controller of one scan page, made when the page's view is created.
 */
public class ScanPageController {
    public final ScanPageProvider provider;

    public ScanPageController(ScanPageProvider provider) {
        this.provider = provider;
    }
}
