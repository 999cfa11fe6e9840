// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. Its read-aloud (wish) part, which is not here.
package com.veldavan.face.api;

public final class DTFacadeWishExt {
    private DTFacadeWishExt() {
    }

    public static void init() {
    }
}
