/*
 * Empty singleton whose INSTANCE is read by KrnLifecycleBridge during its static setup.
 */
package elvoto;

public final class KrnInitHolder {
    public static final KrnInitHolder INSTANCE =
            new KrnInitHolder();


}
