// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. The caller's answer listener of a verification.
package com.veldavan.face.api;

public interface IDTCallback {
    boolean response(DTResponse response);
}
