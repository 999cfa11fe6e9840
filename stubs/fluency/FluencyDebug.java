// Stands in for the fluency monitor's debug switch (fluency), which is not here: off, so no debug
// float window is asked for.
package fluency;

public final class FluencyDebug {
    private FluencyDebug() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
