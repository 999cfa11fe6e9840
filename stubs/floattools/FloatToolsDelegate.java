// Stands in for the float tools SDK's delegate to the app; the SDK is not here, so it is asked
// nothing.

package floattools;

public final class FloatToolsDelegate {
}
