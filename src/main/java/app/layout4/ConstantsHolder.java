/*
 * Holds a shared ConstantsHolder instance and a default SizeInfo that is set to null.
 */
package app.layout4;

public final class ConstantsHolder {

    public static final ConstantsHolder instance = new ConstantsHolder();

    public static final SizeInfo defaultSize = null;

    public ConstantsHolder() {
    }
}
