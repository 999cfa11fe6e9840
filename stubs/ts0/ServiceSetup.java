// Stands in for the KDS services setup object (the engine's entry that KcmpInitModule.initKdsSup
// builds AppServices for), which no registry serves; the build itself is done by the caller.
package ts0;

public final class ServiceSetup {

    public static final ServiceSetup INSTANCE = new ServiceSetup();

    private ServiceSetup() {
    }
}
