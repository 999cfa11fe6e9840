/*
 * Mutable pair of an integer code and its text.
 */
package app.model3;

public class PageEntry {
    public int code;
    public String text;

    public PageEntry(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
