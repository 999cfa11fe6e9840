/*
 * Holds camera calibration arrays and an enabled flag that starts true.
 */
package app.camera4;

public class CameraCalibration {
    public float[] cameraMatrix;
    public float[] distortionCoeffs;
    public float[] rotationMatrix;
    public boolean enabled = true;
}
