// Stands in for the float tools SDK's entry (the debug float tools window); the SDK is not here,
// so it shows nothing.

package floattools;

public final class FloatToolsEntry {

    public FloatToolsEntry(FloatToolsDelegate delegate) {
    }
}
