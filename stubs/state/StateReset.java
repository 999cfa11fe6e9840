// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. The reset of its capture state after a verification.
package state;

import com.veldavan.face.api.DTFacadeFaceExt;

public final class StateReset {
    private StateReset() {
    }

    public static void reset() {
        DTFacadeFaceExt.initWorkState();
    }
}
