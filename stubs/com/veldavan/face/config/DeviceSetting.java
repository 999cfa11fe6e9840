// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. The camera setting of a device (the SDK's init checks that it loads).
package com.veldavan.face.config;

public class DeviceSetting {
    public boolean isRotate;
    public int rotate;
}
