// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. Its check that its classes kept their names; all are here.
package app.export;

public final class ProguardChecker {
    private ProguardChecker() {
    }

    public static String checkClasses() {
        return "";
    }
}
