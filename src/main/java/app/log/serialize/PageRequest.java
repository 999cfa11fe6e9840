/*
 * Mutable holder pairing an integer page number with a string tag.
 */
package app.log.serialize;

public class PageRequest {
    public int page;
    public String tag;

    public PageRequest(int page, String tag) {
        this.page = page;
        this.tag = tag;
    }
}
