/*
 * Mutable holder of a content type, payload bytes, file path and key; every field starts null.
 */
package app.util2;

public class ContentRecord {
    public String contentType;
    public byte[] payload;
    public String filePath;
    public String key;
}
