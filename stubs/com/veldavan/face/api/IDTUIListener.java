// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. The app's hooks into its pages' words and close button (none is set here).
package com.veldavan.face.api;

public interface IDTUIListener {
    String onAlertTitle(String title);

    String onAlertMessage(String message);

    String onAlertCancelButton(String cancel);

    String onAlertOKButton(String ok);

    boolean onIsPageScanCloseImageLeft();

    int onPageScanCloseImage();
}
