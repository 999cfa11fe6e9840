/*
 * Mutable holder bundling a DeleteConfirmListener payload with a string key and an integer
 * version.
 */
package app.log.serialize;

public class NsrDataEntry {
    public DeleteConfirmListener payload;
    public String key;
    public int version;

    public NsrDataEntry(DeleteConfirmListener payload, String key, int version) {
        this.payload = payload;
        this.key = key;
        this.version = version;
    }
}
