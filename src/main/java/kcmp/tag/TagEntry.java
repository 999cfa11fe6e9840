/*
 * Pairs a string tag with the value it marks; both fields are public and mutable.
 */
package kcmp.tag;

public class TagEntry {
    /**
     * value 的标识
     */
    public String tag;
    /**
     * 实际的值
     */
    public Object value;

    public TagEntry(String tag, Object value) {
        this.tag = tag;
        this.value = value;
    }
}
